package io.element.android.libraries.htmlrenderer.api

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.PersistentMap

/**
 * The display names that mentions in messages render with, keyed by the mentioned id: of users,
 * of rooms and of room aliases.
 */
class MentionDisplayNames(
    val users: MutableState<PersistentMap<String, String>>,
    val rooms: MutableState<PersistentMap<String, String>>,
    val roomAliases: MutableState<PersistentMap<String, String>>,
)
