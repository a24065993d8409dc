package io.element.android.libraries.preferences.impl.store

/** Makes each session's preferences store. */
class DefaultSessionPreferencesStoreFactory
