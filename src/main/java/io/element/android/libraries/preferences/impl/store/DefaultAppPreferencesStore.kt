package io.element.android.libraries.preferences.impl.store

/**
 * The app-wide preferences.
 */
class DefaultAppPreferencesStore
