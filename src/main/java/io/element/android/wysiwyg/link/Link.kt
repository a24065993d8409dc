package io.element.android.wysiwyg.link

/**
 * A link in the rich text editor's content.
 */
class Link
