/*
 * Checks FfiConverterTypeMessageLikeEventType's tag codec. Tags 1 to 39 each read to a type that
 * takes 4 bytes and writes back the same tag. Tag 40 is Custom and carries its string, and tag 41
 * is refused.
 */
package uniffi.ruma_events

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import java.nio.ByteBuffer

class MessageLikeEventTypeTest {
    @Test
    fun `every tag reads back to the type that writes it`() {
        for (tag in 1..39) {
            // flip() is declared on Buffer, so its result is cast back to ByteBuffer.
            val buf = ByteBuffer.allocate(4).putInt(tag).flip() as ByteBuffer
            val type = FfiConverterTypeMessageLikeEventType.readEventType(buf)
            assertEquals(4L, FfiConverterTypeMessageLikeEventType.allocationSize(type))
            val out = ByteBuffer.allocate(4)
            FfiConverterTypeMessageLikeEventType.write(type, out)
            assertEquals("tag of $type", tag, out.getInt(0))
        }
        // For these fixed tags readEventType returns the same shared instance, checked by identity
        // for tags 7 and 37.
        assertSame(`MessageLikeEventType$CallReject`, read(7))
        assertSame(`MessageLikeEventType$CallNotify`, read(37))
    }

    @Test
    fun `a custom type travels with its string`() {
        val custom = `MessageLikeEventType$Custom`(PrivateString("org.example.custom"))
        val buf = ByteBuffer.allocate(FfiConverterTypeMessageLikeEventType.allocationSize(custom).toInt())
        FfiConverterTypeMessageLikeEventType.INSTANCE.write(custom, buf)
        buf.flip()
        // getInt(0) reads the tag without moving the position, so read below still starts at the
        // tag.
        assertEquals(40, buf.getInt(0))
        val back = FfiConverterTypeMessageLikeEventType.INSTANCE.read(buf) as `MessageLikeEventType$Custom`
        assertEquals("org.example.custom", back.v1.toString())
        assertEquals(custom, back)
    }

    @Test
    fun `an unknown tag fails`() {
        assertThrows(RuntimeException::class.java) { read(41) }
    }

    private fun read(tag: Int) = FfiConverterTypeMessageLikeEventType.readEventType(ByteBuffer.allocate(4).putInt(tag).flip() as ByteBuffer)
}
