package io.element.android.features.rageshake.impl.crash

import android.content.Context

/** Remembers whether the app crashed on its last run. */
class PreferencesCrashDataStore(val context: Context)
