package io.element.android.libraries.mediaviewer.impl.gallery.di

/**
 * The presenter factories for the gallery's media items, by item type.
 */
class MediaItemPresenterFactories(val factories: Map<Class<*>, Any>)
