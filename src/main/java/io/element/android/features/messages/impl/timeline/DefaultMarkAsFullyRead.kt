package io.element.android.features.messages.impl.timeline

/**
 * Marks a room as fully read up to an event.
 */
class DefaultMarkAsFullyRead
