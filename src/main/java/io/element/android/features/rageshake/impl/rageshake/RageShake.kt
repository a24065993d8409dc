package io.element.android.features.rageshake.impl.rageshake

/** Detects the device being shaken. */
class DefaultRageShake
