package io.element.android.libraries.core.meta

/**
 * Facts about the running build.
 */
class BuildMeta
