package io.element.android.libraries.preferences.impl

/** Makes the preference data stores. */
class DefaultPreferencesDataStoreFactory
