/*
 * Converts the media engine's types to and from what native calls exchange. Booleans, Longs, UInt
 * bits and object handles pass as plain values, and every other type is serialized big-endian into
 * a RustBuffer. Record converters chain their fields' converters, so nested values lie inline with
 * no header of their own; sequences prefix a 4-byte count, optionals a tag byte and enums a 4-byte
 * index. A buffer-passed value is lifted by reading the whole buffer, checking that nothing is
 * left and freeing it. It is lowered by writing to a byte array that is then copied into a
 * library-allocated buffer.
 */
package org.gallarel.rtc

import com.sun.jna.Pointer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer

/**
 * Moves one type across the native boundary: lift/lower convert to and from the type passed in
 * a call, read/write to and from the big-endian form inside a RustBuffer.
 */
interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType

    fun lower(value: KotlinType): FfiType

    /**
     * Starts at the buffer's current position and must consume exactly the bytes that write emits
     * for the same value, since record and sequence converters read their parts back to back from
     * one buffer.
     */
    fun read(buf: ByteBuffer): KotlinType

    fun write(value: KotlinType, buf: DataOutputStream)
}

/** A type passed as a whole RustBuffer; lift frees the buffer it reads. */
interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): KotlinType {
        try {
            val buf = value.asByteBuffer()
            // The check fails if read stopped short of the end, e.g. a converter that reads fewer
            // fields than were written; either way the finally below frees the native buffer, also
            // when read throws.
            return read(buf).also { check(!buf.hasRemaining()) { "junk remaining in buffer after lifting" } }
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun lower(value: KotlinType): RustBuffer.ByValue {
        val bytes = ByteArrayOutputStream()
        write(value, DataOutputStream(bytes))
        // RustBuffer.of allocates through the library, copies the serialized bytes in and sets len
        // to their count.
        return RustBuffer.of(bytes.toByteArray())
    }
}

/** Passed alone, a string is its UTF-8 bytes; inside a buffer they follow their length. */
object FfiConverterString : FfiConverter<String, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): String =
        try {
            // Passed alone there is no length prefix: the whole buffer is the text, so a buffer of
            // length 0 lifts to an empty string.
            Charsets.UTF_8.decode(value.asByteBuffer()).toString()
        } finally {
            RustBuffer.free(value)
        }

    override fun lower(value: String) = RustBuffer.of(value.toByteArray())

    /**
     * Reads a 4-byte big-endian length, then that many bytes; e.g. "ab" occupies 6 bytes, 0, 0, 0,
     * 2 followed by its two characters.
     */
    override fun read(buf: ByteBuffer): String = ByteArray(buf.getInt()).also { buf.get(it) }.toString(Charsets.UTF_8)

    override fun write(value: String, buf: DataOutputStream) {
        // The length written is the UTF-8 byte count, not the character count, so read takes back
        // exactly these bytes.
        val bytes = value.toByteArray()
        buf.writeInt(bytes.size)
        buf.write(bytes)
    }
}

object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    override fun lift(value: Byte) = value.toInt() != 0

    override fun lower(value: Boolean): Byte = if (value) 1 else 0

    override fun read(buf: ByteBuffer) = lift(buf.get())

    override fun write(value: Boolean, buf: DataOutputStream) = buf.writeByte(lower(value).toInt())
}

object FfiConverterLong : FfiConverter<Long, Long> {
    override fun lift(value: Long) = value

    override fun lower(value: Long) = value

    /**
     * Eight bytes, big-endian on both sides, matching the order that asByteBuffer sets.
     */
    override fun read(buf: ByteBuffer) = buf.getLong()

    override fun write(value: Long, buf: DataOutputStream) = buf.writeLong(value)
}

/** A UInt is passed in an Int's bits. */
object FfiConverterUInt {
    /**
     * Keeps the 32 bits unchanged: 4_000_000_000u becomes the Int -294_967_296, which carries the
     * same bit pattern.
     */
    fun lower(value: UInt): Int = value.toInt()
}

open class FfiConverterSequence<T>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<List<T>> {
    /**
     * A 4-byte count, then that many elements read one after another by the element converter;
     * e.g. [AUDIO, VIDEO] takes 12 bytes: count 2, then indexes 1 and 2.
     */
    override fun read(buf: ByteBuffer) = List(buf.getInt()) { inner.read(buf) }

    override fun write(value: List<T>, buf: DataOutputStream) {
        buf.writeInt(value.size)
        value.forEach { inner.write(it, buf) }
    }
}

open class FfiConverterOptional<T : Any>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<T?> {
    /**
     * A tag byte of 0 means null; any other tag is followed by the value itself.
     */
    override fun read(buf: ByteBuffer) = if (buf.get().toInt() == 0) null else inner.read(buf)

    override fun write(value: T?, buf: DataOutputStream) {
        buf.writeByte(if (value == null) 0 else 1)
        // A null writes only the tag, so an absent value takes one byte and a present one takes
        // one byte more than its own encoding.
        value?.let { inner.write(it, buf) }
    }
}

/**
 * A native object, passed as its handle. Lowering hands over the held handle itself; only
 * lifting is used, for objects the engine returns.
 */
open class FfiConverterHandle<T : FfiHandle>(private val wrap: (Pointer) -> T) : FfiConverter<T, Pointer> {
    /**
     * For the handle types here, wrap is the class constructor, whose FfiHandle base registers the
     * handle's free with the cleaner, so the returned object owns the handle from then on.
     */
    override fun lift(value: Pointer) = wrap(value)

    override fun lower(value: T) = value.pointer

    override fun read(buf: ByteBuffer) = lift(Pointer(buf.getLong()))

    override fun write(value: T, buf: DataOutputStream) = buf.writeLong(Pointer.nativeValue(value.pointer))
}

/** Enum cases travel as their 1-based index. */
object FfiConverterTypeFfiStreamKind : FfiConverterRustBuffer<FfiStreamKind> {
    /**
     * E.g. 2 reads VIDEO (entries[1]); a 0, or an index past the last entry, throws an index
     * exception.
     */
    override fun read(buf: ByteBuffer) = FfiStreamKind.entries[buf.getInt() - 1]

    override fun write(value: FfiStreamKind, buf: DataOutputStream) = buf.writeInt(value.ordinal + 1)
}

object FfiConverterTypeFfiCallEvent : FfiConverterRustBuffer<FfiCallEvent> {
    override fun read(buf: ByteBuffer) =
        when (buf.getInt()) {
            // Tag 1 is followed inline by the participant's fields; tag 2 carries nothing after
            // it.
            1 -> FfiCallEvent.ParticipantJoined(FfiConverterTypeFfiParticipant.read(buf))
            2 -> FfiCallEvent.Disconnected
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }

    /**
     * The when is an expression over the sealed FfiCallEvent, so a new subclass stops this from
     * compiling until it gets a tag.
     */
    override fun write(value: FfiCallEvent, buf: DataOutputStream) =
        when (value) {
            is FfiCallEvent.ParticipantJoined -> {
                buf.writeInt(1)
                FfiConverterTypeFfiParticipant.write(value.participant, buf)
            }
            FfiCallEvent.Disconnected -> buf.writeInt(2)
        }
}

object FfiConverterTypeFfiPublishOptions : FfiConverterRustBuffer<FfiPublishOptions> {
    override fun read(buf: ByteBuffer) = FfiPublishOptions(FfiConverterTypeFfiStreamKind.read(buf))

    override fun write(value: FfiPublishOptions, buf: DataOutputStream) = FfiConverterTypeFfiStreamKind.write(value.kind, buf)
}

object FfiConverterTypeFfiLocalState : FfiConverterRustBuffer<FfiLocalState> {
    /**
     * published comes before muted on the wire; read and write must keep this same field order.
     */
    override fun read(buf: ByteBuffer) =
        FfiLocalState(FfiConverterSequenceTypeFfiStreamKind.read(buf), FfiConverterSequenceTypeFfiStreamKind.read(buf))

    override fun write(value: FfiLocalState, buf: DataOutputStream) {
        FfiConverterSequenceTypeFfiStreamKind.write(value.published, buf)
        FfiConverterSequenceTypeFfiStreamKind.write(value.muted, buf)
    }
}

object FfiConverterTypeFfiInterruptions : FfiConverterRustBuffer<FfiInterruptions> {
    override fun read(buf: ByteBuffer) = FfiInterruptions(FfiConverterSequenceTypeFfiStreamKind.read(buf))

    override fun write(value: FfiInterruptions, buf: DataOutputStream) =
        FfiConverterSequenceTypeFfiStreamKind.write(value.interrupted, buf)
}

object FfiConverterTypeFfiParticipant : FfiConverterRustBuffer<FfiParticipant> {
    override fun read(buf: ByteBuffer) =
        FfiParticipant(FfiConverterString.read(buf), FfiConverterSequenceTypeFfiStreamKind.read(buf), FfiConverterBoolean.read(buf))

    /**
     * Fields follow each other with no separators: memberId "ab", published [AUDIO] and verified
     * true take 6 + 8 + 1 = 15 bytes.
     */
    override fun write(value: FfiParticipant, buf: DataOutputStream) {
        FfiConverterString.write(value.memberId, buf)
        FfiConverterSequenceTypeFfiStreamKind.write(value.published, buf)
        FfiConverterBoolean.write(value.verified, buf)
    }
}

object FfiConverterTypeFfiTileId : FfiConverterRustBuffer<FfiTileId> {
    override fun read(buf: ByteBuffer) = FfiTileId(FfiConverterString.read(buf))

    override fun write(value: FfiTileId, buf: DataOutputStream) = FfiConverterString.write(value.memberId, buf)
}

object FfiConverterTypeFfiTileRoster : FfiConverterRustBuffer<FfiTileRoster> {
    /**
     * Two sequences of tile ids, tiles then detail; each id is a length-prefixed memberId string.
     */
    override fun read(buf: ByteBuffer) = FfiTileRoster(FfiConverterSequenceTypeFfiTileId.read(buf), FfiConverterSequenceTypeFfiTileId.read(buf))

    override fun write(value: FfiTileRoster, buf: DataOutputStream) {
        FfiConverterSequenceTypeFfiTileId.write(value.tiles, buf)
        FfiConverterSequenceTypeFfiTileId.write(value.detail, buf)
    }
}

object FfiConverterTypeFfiMediaConstraints : FfiConverterRustBuffer<FfiMediaConstraints> {
    /**
     * Nine bytes in all: the enabled byte, then maxHeight as 8 bytes.
     */
    override fun read(buf: ByteBuffer) = FfiMediaConstraints(FfiConverterBoolean.read(buf), FfiConverterLong.read(buf))

    override fun write(value: FfiMediaConstraints, buf: DataOutputStream) {
        FfiConverterBoolean.write(value.enabled, buf)
        FfiConverterLong.write(value.maxHeight, buf)
    }
}

object FfiConverterTypeFfiReceiveStats : FfiConverterRustBuffer<FfiReceiveStats> {
    override fun read(buf: ByteBuffer) = FfiReceiveStats(FfiConverterLong.read(buf), FfiConverterLong.read(buf))

    override fun write(value: FfiReceiveStats, buf: DataOutputStream) {
        FfiConverterLong.write(value.packetsReceived, buf)
        FfiConverterLong.write(value.packetsLost, buf)
    }
}

object FfiConverterTypeFfiStreamRef : FfiConverterRustBuffer<FfiStreamRef> {
    override fun read(buf: ByteBuffer) = FfiStreamRef(FfiConverterString.read(buf), FfiConverterTypeFfiStreamKind.read(buf))

    override fun write(value: FfiStreamRef, buf: DataOutputStream) {
        FfiConverterString.write(value.memberId, buf)
        FfiConverterTypeFfiStreamKind.write(value.kind, buf)
    }
}

object FfiConverterTypeFfiStreamStats : FfiConverterRustBuffer<FfiStreamStats> {
    /**
     * The stats follow the stream ref behind a tag byte, so a ref with no stats ends right after
     * that 0 tag.
     */
    override fun read(buf: ByteBuffer) = FfiStreamStats(FfiConverterTypeFfiStreamRef.read(buf), FfiConverterOptionalTypeFfiReceiveStats.read(buf))

    override fun write(value: FfiStreamStats, buf: DataOutputStream) {
        FfiConverterTypeFfiStreamRef.write(value.stream, buf)
        FfiConverterOptionalTypeFfiReceiveStats.write(value.stats, buf)
    }
}

object FfiConverterTypeFfiLocalTrack : FfiConverterHandle<FfiLocalTrack>(::FfiLocalTrack)

object FfiConverterTypeAudioFrameStream : FfiConverterHandle<AudioFrameStream>(::AudioFrameStream)

object FfiConverterTypeVideoFrameStream : FfiConverterHandle<VideoFrameStream>(::VideoFrameStream)

/**
 * Shared instances that nest element converters; a List<FfiStreamStats> reads each element with
 * the stream ref and optional stats converters in turn.
 */
object FfiConverterSequenceString : FfiConverterSequence<String>(FfiConverterString)

object FfiConverterSequenceTypeFfiStreamKind : FfiConverterSequence<FfiStreamKind>(FfiConverterTypeFfiStreamKind)

object FfiConverterSequenceTypeFfiParticipant : FfiConverterSequence<FfiParticipant>(FfiConverterTypeFfiParticipant)

object FfiConverterSequenceTypeFfiTileId : FfiConverterSequence<FfiTileId>(FfiConverterTypeFfiTileId)

object FfiConverterSequenceTypeFfiStreamRef : FfiConverterSequence<FfiStreamRef>(FfiConverterTypeFfiStreamRef)

object FfiConverterSequenceTypeFfiStreamStats : FfiConverterSequence<FfiStreamStats>(FfiConverterTypeFfiStreamStats)

object FfiConverterOptionalTypeFfiReceiveStats : FfiConverterOptional<FfiReceiveStats>(FfiConverterTypeFfiReceiveStats)

object FfiConverterOptionalTypeFfiLocalState : FfiConverterOptional<FfiLocalState>(FfiConverterTypeFfiLocalState)

/**
 * Inside a buffer an optional stream is a tag byte, followed by the 8-byte handle address when
 * present.
 */
object FfiConverterOptionalTypeAudioFrameStream : FfiConverterOptional<AudioFrameStream>(FfiConverterTypeAudioFrameStream)

object FfiConverterOptionalTypeVideoFrameStream : FfiConverterOptional<VideoFrameStream>(FfiConverterTypeVideoFrameStream)
