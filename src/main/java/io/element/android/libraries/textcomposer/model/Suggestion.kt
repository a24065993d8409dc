package io.element.android.libraries.textcomposer.model

/**
 * What the composer suggests completing while the user types a mention, room or command.
 */
class Suggestion(val type: SuggestionType)

enum class SuggestionType {
    Mention, Room, Command
}
