// Stand-in for the Matrix SDK's native library (org.gallarel.rustcomponents.sdk): the details of the
// event a message replies to, as the SDK hands them over.
package org.gallarel.rustcomponents.sdk

class InReplyToDetails(private val eventId: String, private val event: EmbeddedEventDetails) {
    fun eventId(): String = eventId

    fun event(): EmbeddedEventDetails = event
}
