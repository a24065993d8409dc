package io.element.android.libraries.preferences.impl.store

/**
 * The preferences of one session.
 */
class DefaultSessionPreferencesStore
