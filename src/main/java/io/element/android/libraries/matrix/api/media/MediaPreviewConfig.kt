package io.element.android.libraries.matrix.api.media

/**
 * The account's choice of when media in the timeline shows a preview.
 */
class MediaPreviewConfig(val mediaPreviewValue: MediaPreviewValue)

/**
 * Media previews on, in private rooms only, or off.
 */
enum class MediaPreviewValue {
    On, Private, Off
}
