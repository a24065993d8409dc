package io.element.android.libraries.matrixmedia.impl

/** Holds the image loaders of the sessions. */
class DefaultImageLoaderHolder
