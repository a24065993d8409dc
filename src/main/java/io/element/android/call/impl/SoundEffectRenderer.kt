package io.element.android.call.impl

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.SystemClock
import io.element.android.x.R

/**
 * Plays the call's sound effects (join, reactions) at [volume]. Callers changing the volume hold
 * this object's monitor while they walk [effectStreams].
 */
class SoundEffectRenderer(context: Context, var volume: Float) {
    /** A playing stream and when it ends. */
    class EffectStream(val streamId: Int, val endsAtMs: Long)

    val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(4)
        .setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING).build(),
        )
        .build()

    /** Effect streams that may still be playing. */
    val effectStreams = mutableListOf<EffectStream>()

    /** The reaction sound that may still be playing. */
    private var reactionStream: EffectStream? = null

    /** Whether the join sample has loaded, and whether [playJoin] waits for it to. */
    private var isJoinLoaded = false
    private var isJoinPending = false

    init {
        // Set before loading: SoundPool loads asynchronously and reports each sample here.
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            synchronized(this) {
                if (sampleId == joinSound && status == 0) {
                    isJoinLoaded = true
                    if (isJoinPending) playJoin()
                }
            }
        }
    }

    private val joinSound = soundPool.load(context, R.raw.element_call_join, 1)
    private val reactionSound = soundPool.load(context, R.raw.element_call_reaction, 1)

    /** Plays the join sound, or once its sample has loaded. */
    @Synchronized
    fun playJoin() {
        isJoinPending = !isJoinLoaded
        if (isJoinLoaded) play(joinSound)?.let { effectStreams += it }
    }

    /** Plays the sound of the reaction [kind]; every kind shares the generic sound. */
    @Synchronized
    fun playReaction(@Suppress("UNUSED_PARAMETER") kind: String) {
        reactionStream = play(reactionSound)
    }

    /** Moves the reaction sound still playing at [now] to the current volume. */
    fun applyReactionVolume(now: Long) {
        val stream = reactionStream ?: return
        if (stream.endsAtMs > now) soundPool.setVolume(stream.streamId, volume, volume) else reactionStream = null
    }

    fun release() = soundPool.release()

    private fun play(soundId: Int): EffectStream? {
        val streamId = soundPool.play(soundId, volume, volume, 1, 0, 1f)
        return if (streamId == 0) null else EffectStream(streamId, SystemClock.elapsedRealtime() + SOUND_MS)
    }

    private companion object {
        /** Both sounds last 150 ms. */
        const val SOUND_MS = 150L
    }
}
