/*
 * Drives MediaSession over a handle opened on MediaEngineStandIn, covering publishing, muting,
 * roster and event queries, stream lookup, lifetime and error mapping. One test awaits a
 * local-state future while a publish completes it. Another checks that destroying a session while
 * a call holds its pointer defers freeing until that call ends.
 */
package org.gallarel.rtc

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class MediaSessionTest {
    private fun session() = MediaSession(MediaEngineStandIn.open("@me:x"))

    @Test
    fun publishMuteAndRosterComeBackFromTheEngine() = runBlocking {
        session().use { session ->
            val bob = FfiParticipant("@bob:x", listOf(FfiStreamKind.AUDIO), verified = false)
            // bob joins directly on the engine through the session's pointer, so he shows up in
            // the roster and the event queue without any MediaSession call.
            MediaEngineStandIn.join(session.pointer, bob)
            // Waits on a future that the publish below completes.
            val nextState = async { session.nextLocalState() }
            // yield lets the async block start and begin waiting on runBlocking's single thread
            // before publish runs. Without it, publish could finish before anyone awaits the
            // state.
            yield()

            assertNotNull(session.publish(FfiPublishOptions(FfiStreamKind.VIDEO)))
            assertEquals(FfiLocalState(listOf(FfiStreamKind.VIDEO), emptyList()), nextState.await())
            session.setLocalMuted(FfiStreamKind.VIDEO, true)
            // Local state lists published kinds, then muted kinds. Muting VIDEO keeps it published
            // and adds it to the muted list.
            assertEquals(FfiLocalState(listOf(FfiStreamKind.VIDEO), listOf(FfiStreamKind.VIDEO)), session.localState())

            // After this setDetailWindow call, the roster's first list holds both participants in
            // join order and its second list only @bob:x.
            session.setDetailWindow(1u, 1u, emptyList())
            assertEquals(
                FfiTileRoster(listOf(FfiTileId("@me:x"), FfiTileId("@bob:x")), listOf(FfiTileId("@bob:x"))),
                session.roster(),
            )
            assertEquals(FfiCallEvent.ParticipantJoined(bob), session.nextEvent())
            assertEquals(listOf("@bob:x"), session.unverifiedParticipants())
            assertNotNull(session.audioStream("@bob:x", FfiStreamKind.AUDIO))
            // bob joined with only AUDIO, so a VIDEO lookup returns null instead of throwing.
            assertNull(session.videoStream("@bob:x", FfiStreamKind.VIDEO))
        }
    }

    @Test
    fun destroyDuringACallFreesOnlyAfterItOnceAndRefusesLaterCalls() {
        val session = session()
        // callWithPointer holds the pointer for the whole block, so the two destroys and the close
        // inside it must not free the handle yet.
        session.callWithPointer {
            session.destroy()
            session.destroy()
            session.close()
            assertTrue(MediaEngineStandIn.holds(session.pointer))
        }
        // Once the block returns, the handle is freed and any later call throws
        // IllegalStateException.
        assertFalse(MediaEngineStandIn.holds(session.pointer))
        assertThrows(IllegalStateException::class.java) { session.roster() }
    }

    @Test
    fun aSessionWithoutHandleFailsOnUse() {
        // With NoPointer, any use throws NullPointerException, while destroy still completes
        // without error.
        val session = MediaSession(NoPointer)
        assertThrows(NullPointerException::class.java) { session.localIdentity() }
        session.destroy()
    }

    @Test
    fun aFailingNativeCallThrowsMediaFfiException() {
        session().use { session ->
            val e = assertThrows(MediaFfiException::class.java) { runBlocking { session.unpublish(FfiStreamKind.AUDIO) } }
            assertEquals("AUDIO is not published", e.message)
        }
    }
}
