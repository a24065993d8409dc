// Stand-in for the Matrix SDK's native library (org.gallarel.rustcomponents.sdk): an event embedded in
// another one (such as a replied-to event) and how far it is loaded.
package org.gallarel.rustcomponents.sdk

sealed class EmbeddedEventDetails {
    object Unavailable : EmbeddedEventDetails()

    object Pending : EmbeddedEventDetails()

    data class Ready(
        val content: TimelineItemContent,
        val sender: String,
        val senderProfile: ProfileDetails,
    ) : EmbeddedEventDetails()

    data class Error(val message: String) : EmbeddedEventDetails()
}
