// Stand-in for the Matrix SDK's native library (org.gallarel.rustcomponents.sdk): the content of a
// timeline event.
package org.gallarel.rustcomponents.sdk

sealed class TimelineItemContent {
    data class Message(val body: String) : TimelineItemContent()
}
