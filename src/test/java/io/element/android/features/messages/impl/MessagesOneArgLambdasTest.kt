/*
 * Calls MessagesOneArgLambdas bodies by index with one argument each and checks the branch rules
 * inside them. The rules covered are power-level filtering, member filtering, pin digit text,
 * provider names and URLs, clearing an error, suggestion keys and types, event item values, and
 * semantics written onto a configuration.
 */
package io.element.android.features.messages.impl

import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import io.element.android.features.lockscreen.impl.pin.model.PinDigit
import io.element.android.features.login.impl.classic.ElementClassicConnectionState.ElementClassicReady
import io.element.android.features.login.impl.login.LoginModeEvent
import io.element.android.features.messages.impl.timeline.model.TimelineItem
import io.element.android.libraries.matrix.api.accountprovider.AccountProvider
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.room.RoomMembersState
import io.element.android.libraries.matrix.api.room.RoomMembershipState
import io.element.android.libraries.matrix.impl.room.powerlevels.RustRoomPermissions
import io.element.android.libraries.slashcommands.api.SlashCommandSuggestion
import io.element.android.libraries.textcomposer.mentions.ResolvedSuggestion
import io.element.android.libraries.textcomposer.model.Suggestion
import io.element.android.libraries.textcomposer.model.SuggestionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class MessagesOneArgLambdasTest {
    private fun run(id: Int, arg: Any?) = MessagesOneArgLambdas(id).invoke(arg)

    @Test
    fun `each body with a rule gives what its branch says`() {
        val permissions = RustRoomPermissions(
            RustRoomPermissions.PowerLevels(50, events = mapOf("m.room.message" to 0L, "m.room.redaction" to 50L, "m.room.power_levels" to 100L)),
        )
        // Against the first PowerLevels value, 50, the events needing 0 and 50 are kept and the
        // one needing 100 is dropped, so the bound is inclusive.
        assertEquals(setOf("m.room.message", "m.room.redaction"), run(0, permissions))
        // Body 24 applies the same rule.
        assertEquals(run(0, permissions), run(24, permissions))

        val alice = RoomMember("@alice:server", RoomMembershipState.JOIN)
        val bob = RoomMember("@bob:server", RoomMembershipState.INVITE)
        // Only joined members are kept, in input order; bob, who is invited, is dropped.
        assertEquals(listOf(alice), run(1, RoomMembersState.Ready(listOf(bob, alice))))
        // A state that is not Ready gives an empty list, not null.
        assertEquals(emptyList<RoomMember>(), run(1, RoomMembersState.Unknown))

        assertEquals("", run(3, PinDigit.Empty))
        assertEquals("7", run(3, PinDigit.Filled('7')))
        // An empty digit gives an empty string and a filled one its character; an argument of any
        // other type throws ClassCastException.
        assertThrows(ClassCastException::class.java) { run(3, "7") }

        assertEquals("matrix.org", run(5, AccountProvider("https://matrix-client.matrix.org", "matrix.org")))
        // Body 5 returns the provider's second value when it is set and falls back to the URL when
        // it is null; body 6 returns a Submit event's URL.
        assertEquals("https://example.org", run(5, AccountProvider("https://example.org", null)))
        assertEquals("https://example.org", run(6, LoginModeEvent.Submit("https://example.org")))
        val ready = ElementClassicReady("session", "Alice", Exception())
        // The result is a copy of the ready state with its third value cleared to null.
        assertEquals(ElementClassicReady("session", "Alice", null), run(7, ready))

        // A null argument gives null instead of throwing.
        assertNull(run(21, null))
        assertEquals(SuggestionType.Room, run(21, Suggestion(SuggestionType.Room)))
        assertEquals("@room", run(23, ResolvedSuggestion.AtRoom))
        assertEquals("@alice:server", run(23, ResolvedSuggestion.Member(alice)))
        assertEquals("!room:server", run(23, ResolvedSuggestion.Alias("!room:server")))
        // Each ResolvedSuggestion kind maps to a string: @room, the member's id, the alias, or the
        // command's first value.
        assertEquals("/shrug", run(23, ResolvedSuggestion.Command(SlashCommandSuggestion("/shrug", null, "Shrugs"))))

        val item = TimelineItem.Event("\$event", "message")
        assertEquals("\$event", run(25, item))
        // Body 25 returns the event item's first value and body 26 its second.
        assertEquals("message", run(26, item))

        val semantics = SemanticsConfiguration()
        // These bodies are checked through what they write into the configuration: content type
        // Username, then Password replacing it, then traversal index 1, then the Heading flag.
        run(9, semantics)
        assertEquals(ContentType.Username, semantics[SemanticsProperties.ContentType])
        run(10, semantics)
        assertEquals(ContentType.Password, semantics[SemanticsProperties.ContentType])
        run(11, semantics)
        assertEquals(1f, semantics[SemanticsProperties.TraversalIndex])
        run(19, semantics)
        assertTrue(SemanticsProperties.Heading in semantics)
    }
}
