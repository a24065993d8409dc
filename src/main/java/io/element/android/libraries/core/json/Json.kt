package io.element.android.libraries.core.json

/** The app's JSON settings, for the readers that parse JSON. */
class DefaultJsonProvider
