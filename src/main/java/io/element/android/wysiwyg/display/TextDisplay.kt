package io.element.android.wysiwyg.display

/**
 * How the rich text editor displays a piece of text such as a mention.
 */
sealed interface TextDisplay {
    /** Shown as a pill. */
    data object Pill : TextDisplay
}
