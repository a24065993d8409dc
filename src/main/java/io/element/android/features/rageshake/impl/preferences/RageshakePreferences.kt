/*
 * Declares the rageshake preferences presenter, built from the rageshake, its preferences data
 * store and feature availability, in the order labs factory id 1 reads p1 to p3.
 */
package io.element.android.features.rageshake.impl.preferences

import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake

class DefaultRageshakePreferencesPresenter(
    val rageShake: DefaultRageShake,
    val rageshakeDataStore: PreferencesRageshakeDataStore,
    val rageshakeFeatureAvailability: DefaultRageshakeFeatureAvailability,
)

class PreferencesRageshakeDataStore
