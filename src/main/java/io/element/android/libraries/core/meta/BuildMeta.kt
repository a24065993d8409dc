package io.element.android.libraries.core.meta

/** What the running build is: its application name and version. */
data class BuildMeta(val applicationName: String, val versionName: String)
