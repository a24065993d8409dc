/*
 * Models a picked suggestion as a closed set of four cases, so a when over it needs no else: the
 * whole room, a member, an alias carrying a room id, or a slash command.
 */
package io.element.android.libraries.textcomposer.mentions

import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.slashcommands.api.SlashCommandSuggestion

/**
 * A suggestion the user picked in the composer.
 */
sealed interface ResolvedSuggestion {
    data object AtRoom : ResolvedSuggestion

    data class Member(val roomMember: RoomMember) : ResolvedSuggestion

    data class Alias(val roomId: String) : ResolvedSuggestion

    data class Command(val command: SlashCommandSuggestion) : ResolvedSuggestion
}
