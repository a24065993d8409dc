/*
 * Declares a call's media session as suspending calls and immediate ones. connectMediaSession
 * lowers the identity into a library buffer, calls the engine's constructor and wraps the returned
 * handle in a MediaSession; an error status or panic surfaces as InternalException.
 */
package org.gallarel.rtc

/** A call's media session: its local tracks, the members' streams and the tile roster. */
interface MediaSessionInterface {
    suspend fun disconnect()

    suspend fun nextEvent(): FfiCallEvent

    suspend fun nextInterruptions(): FfiInterruptions

    suspend fun nextLocalState(): FfiLocalState

    suspend fun nextRoster(): FfiTileRoster

    /**
     * The returned track holds a native handle of its own: close() or destroy() frees it at once,
     * otherwise it is freed only after the object is collected.
     */
    suspend fun publish(options: FfiPublishOptions): FfiLocalTrack

    suspend fun receiveStats(memberId: String, kind: FfiStreamKind): FfiReceiveStats?

    suspend fun receiveStatsFor(streams: List<FfiStreamRef>): List<FfiStreamStats>

    suspend fun setLocalMuted(kind: FfiStreamKind, muted: Boolean)

    suspend fun unpublish(kind: FfiStreamKind)

    /**
     * A non-null result likewise holds a native handle that close() or destroy() frees.
     */
    fun audioStream(memberId: String, kind: FfiStreamKind): AudioFrameStream?

    fun interruptions(): FfiInterruptions

    fun localIdentity(): String

    fun localState(): FfiLocalState?

    fun participants(): List<FfiParticipant>

    fun roster(): FfiTileRoster

    fun setConstraints(memberId: String, kind: FfiStreamKind, constraints: FfiMediaConstraints)

    fun setDetailWindow(offset: UInt, len: UInt, also: List<FfiTileId>)

    fun setRankingThreshold(tiles: UInt)

    fun unverifiedParticipants(): List<String>

    fun videoStream(memberId: String, kind: FfiStreamKind): VideoFrameStream?
}

/** Opens a media session on the RTC engine for the local participant [localIdentity]. */
fun connectMediaSession(localIdentity: String): MediaSession = MediaSession(
    uniffiRustCall { status ->
        UniffiLib.INSTANCE.uniffi_matrix_rtc_ffi_fn_constructor_mediasession_connect(FfiConverterString.lower(localIdentity), status)
    },
)
