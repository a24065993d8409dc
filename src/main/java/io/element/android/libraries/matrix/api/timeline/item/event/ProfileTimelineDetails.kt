package io.element.android.libraries.matrix.api.timeline.item.event

/**
 * The profile of an event's sender, once loaded.
 */
sealed interface ProfileTimelineDetails {
    data object Unavailable : ProfileTimelineDetails

    data class Ready(val displayName: String?, val avatarUrl: String?) : ProfileTimelineDetails
}
