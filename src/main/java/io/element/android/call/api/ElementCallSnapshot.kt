package io.element.android.call.api

/** One moment of the running call. */
data class ElementCallSnapshot(
    val roomName: String,
    val hasVideo: Boolean,
    val startedAtMs: Long,
    val isMaximized: Boolean = true,
    val isCameraPermissionGranted: Boolean = false,
    val isCameraEnabled: Boolean = false,
    val isMicrophoneMuted: Boolean = false,
    val isScreenSharing: Boolean = false,
    val isAudioTestToneEnabled: Boolean = false,
    val isTileStatsVisible: Boolean = false,
    val tiles: List<CallTileState> = emptyList(),
    /** Why the last raise or lower of the hand failed, until dismissed. */
    val handRequestFailure: String? = null,
) {
    /** The local member's tile. */
    val ownTile: CallTileState? get() = tiles.firstOrNull { it.isOwn }
}

/** One member's tile on the stage. */
data class CallTileState(
    val id: String,
    val displayName: String,
    val isOwn: Boolean,
    val hasVideo: Boolean = false,
    val handRaisedAtMs: Long? = null,
)

/** A rectangle of the window, in pixels. */
data class PictureInPictureSource(val left: Int, val top: Int, val width: Int, val height: Int) {
    /** This rectangle grown about its centre, keeping its aspect, until it fills [windowWidth] x [windowHeight]. */
    fun grownToFill(windowWidth: Int, windowHeight: Int): PictureInPictureSource? {
        if (width <= 0 || height <= 0 || windowWidth <= 0 || windowHeight <= 0) return null
        val scale = maxOf(windowWidth.toFloat() / width, windowHeight.toFloat() / height)
        val w = (width * scale).toInt()
        val h = (height * scale).toInt()
        return PictureInPictureSource((windowWidth - w) / 2, (windowHeight - h) / 2, w, h)
    }
}
