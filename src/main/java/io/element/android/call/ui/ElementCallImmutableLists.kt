/*
 * Returns a new immutable list from a DefaultElementCallController each time it is invoked. A
 * classId of 0 gives the reaction catalogue. Any other value gives AUTO followed by the RTC
 * client's video codecs.
 */
package io.element.android.call.ui

import io.element.android.call.api.ElementCallController
import io.element.android.call.api.rtc.MatrixRtcVideoCodec
import io.element.android.call.impl.DefaultElementCallController
import kotlinx.collections.immutable.toImmutableList

class ElementCallImmutableLists(
    private val controller: ElementCallController,
    private val classId: Int,
) : () -> Any? {
    /**
     * If the controller is not a DefaultElementCallController, either branch's cast throws.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> (controller as DefaultElementCallController).reactionCatalogue.toImmutableList()
        else -> with(controller as DefaultElementCallController) {
            (listOf(MatrixRtcVideoCodec.AUTO) + rtcClient.videoCodecs).toImmutableList()
        }
    }
}
