/*
 * Turns one untyped argument into a result, chosen by classId, after casting it to the type that
 * branch expects. Some branches derive a value from the argument: permissions, joined members, a
 * pin digit's text, a suggestion's key, or a timeline item's identifier and content type. Others
 * set Compose semantics properties on the receiver. Many only check the argument's type and return
 * Unit.
 */
package io.element.android.features.messages.impl

import android.net.Uri
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.traversalIndex
import io.element.android.features.location.impl.show.LocationShareItem
import io.element.android.features.lockscreen.impl.pin.model.PinDigit
import io.element.android.features.lockscreen.impl.unlock.keypad.PinKeypadModel
import io.element.android.features.login.impl.classic.ElementClassicConnectionState
import io.element.android.features.login.impl.login.LoginModeEvent
import io.element.android.features.messages.impl.timeline.TimelineEvent
import io.element.android.features.messages.impl.timeline.model.TimelineItem
import io.element.android.features.messages.impl.timeline.protection.TimelineProtectionEvent
import io.element.android.libraries.matrix.api.accountprovider.AccountProvider
import io.element.android.libraries.matrix.api.room.RoomMembersState
import io.element.android.libraries.matrix.api.room.RoomMembershipState
import io.element.android.libraries.matrix.api.room.roomMembers
import io.element.android.libraries.matrix.impl.room.powerlevels.RustRoomPermissions
import io.element.android.libraries.matrix.impl.room.powerlevels.userEventPermissions
import io.element.android.libraries.textcomposer.mentions.ResolvedSuggestion
import io.element.android.libraries.textcomposer.model.Suggestion
import io.element.android.libraries.textcomposer.model.VoiceMessagePlayerEvent
import io.element.android.libraries.textcomposer.model.VoiceMessageRecorderEvent

/**
 * Bodies of several single-argument lambdas sharing one class; [classId] selects which body runs.
 */
class MessagesOneArgLambdas(val classId: Int) : (Any?) -> Any? {
    /**
     * Every branch casts arg before using it, so a value of the wrong type for a given id throws
     * ClassCastException instead of returning Unit. This includes the else branch, which expects a
     * TimelineProtectionEvent for any id above 28.
     */
    override fun invoke(arg: Any?): Any? {
        when (classId) {
            0 -> {
                // Ids 0 and 24 run the same permission conversion.
                return (arg as RustRoomPermissions).userEventPermissions()
            }
            1 -> {
                // When roomMembers() gives null, the filter runs on an empty list and returns an
                // empty list. Otherwise only members whose membership is JOIN are kept, so invited
                // or departed members drop out.
                return ((arg as RoomMembersState).roomMembers() ?: emptyList()).filter {
                    it.membership == RoomMembershipState.JOIN
                }
            }
            // Branches such as this one only check the argument's type; the value itself is not
            // read.
            2 -> {
                (arg as LocationShareItem)
                return Unit
            }
            3 -> {
                val pinDigit = (arg as PinDigit)
                // An empty digit gives an empty string and a filled digit gives its value as text.
                // For example, Filled holding 7 gives "7".
                return when (pinDigit) {
                    is PinDigit.Empty -> ""
                    is PinDigit.Filled -> pinDigit.value.toString()
                }
            }
            4 -> {
                (arg as PinKeypadModel)
                return Unit
            }
            5 -> {
                return (arg as AccountProvider).serverNameOrBaseUrl()
            }
            6 -> {
                return (arg as LoginModeEvent.Submit).homeserverUrl
            }
            7 -> {
                // Only the ElementClassicReady case is rebuilt. It keeps the session and display
                // name and passes null as the third field. Every other state is returned
                // unchanged.
                var state = (arg as ElementClassicConnectionState)
                if (state is ElementClassicConnectionState.ElementClassicReady) {
                    val elementClassicReady = state
                    state = ElementClassicConnectionState.ElementClassicReady(
                        elementClassicReady.elementClassicSession,
                        elementClassicReady.displayName,
                        null
                    )
                }
                return state
            }
            8 -> {
                (arg as Unit)
                return Unit
            }
            9 -> {
                (arg as SemanticsPropertyReceiver).contentType = ContentType.Username
                return Unit
            }
            10 -> {
                (arg as SemanticsPropertyReceiver).contentType = ContentType.Password
                return Unit
            }
            11 -> {
                (arg as SemanticsPropertyReceiver).traversalIndex = 1.0f
                return Unit
            }
            12 -> {
                (arg as SemanticsPropertyReceiver)
                return Unit
            }
            13 -> {
                (arg as Suggestion?)
                return Unit
            }
            14 -> {
                (arg as Uri)
                return Unit
            }
            15 -> {
                (arg as VoiceMessageRecorderEvent)
                return Unit
            }
            16 -> {
                (arg as VoiceMessagePlayerEvent)
                return Unit
            }
            17 -> {
                (arg as Throwable)
                return Unit
            }
            18 -> {
                (arg as Boolean)
                return Unit
            }
            19 -> {
                (arg as SemanticsPropertyReceiver).heading()
                return Unit
            }
            20 -> {
                (arg as SemanticsPropertyReceiver).heading()
                return Unit
            }
            21 -> {
                // A null suggestion yields null through the safe call; otherwise the branch
                // returns the suggestion's type.
                return (arg as Suggestion?)?.type
            }
            22 -> {
                (arg as Unit)
                return Unit
            }
            23 -> {
                val resolvedSuggestion = (arg as ResolvedSuggestion)
                // Maps each suggestion kind to a string: the literal "@room", the member's user
                // id, the alias's room id, or the command text. The when must cover every subtype
                // to compile as an expression.
                return when (resolvedSuggestion) {
                    is ResolvedSuggestion.AtRoom -> "@room"
                    is ResolvedSuggestion.Member -> resolvedSuggestion.roomMember.userId
                    is ResolvedSuggestion.Alias -> resolvedSuggestion.roomId
                    is ResolvedSuggestion.Command -> resolvedSuggestion.command.command
                }
            }
            24 -> {
                return (arg as RustRoomPermissions).userEventPermissions()
            }
            25 -> {
                // Ids 25 and 26 read the identifier and the content type from the same
                // TimelineItem input.
                return (arg as TimelineItem).identifier()
            }
            26 -> {
                return (arg as TimelineItem).contentType()
            }
            27 -> {
                (arg as TimelineEvent.TimelineItemEvent)
                return Unit
            }
            28 -> {
                (arg as TimelineItem.Event)
                return Unit
            }
            else -> {
                (arg as TimelineProtectionEvent)
                return Unit
            }
        }
    }
}
