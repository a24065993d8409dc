package io.element.android.services.toolbox.impl.sdk

/** The Android SDK level the app runs on. */
class DefaultBuildVersionSdkIntProvider
