package io.element.android.services.toolbox.impl.strings

import android.content.Context

/** Reads the app's strings. */
class AndroidStringProvider(val context: Context)
