/*
 * Holds one slash command suggestion: its command text, an optional parameters string and a
 * description.
 */
package io.element.android.libraries.slashcommands.api

data class SlashCommandSuggestion(
    val command: String,
    val parameters: String?,
    val description: String,
)
