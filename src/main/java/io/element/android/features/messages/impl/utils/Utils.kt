package io.element.android.features.messages.impl.utils

import io.element.android.libraries.matrix.api.permalink.PermalinkBuilder
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.textcomposer.mentions.MentionSpanProvider

/** Turns permalinks in a message's text into pills. */
class DefaultTextPillificator(
    val mentionSpanProvider: MentionSpanProvider,
    val permalinkParser: DefaultPermalinkParser,
    val permalinkBuilder: PermalinkBuilder,
)
