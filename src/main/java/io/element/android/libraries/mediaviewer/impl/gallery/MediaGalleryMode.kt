package io.element.android.libraries.mediaviewer.impl.gallery

/**
 * The tabs of a room's media gallery.
 */
enum class MediaGalleryMode {
    Images, Files
}
