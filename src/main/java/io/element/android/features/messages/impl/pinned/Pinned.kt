/*
 * Declares the pinned events timeline provider type, with no members.
 */
package io.element.android.features.messages.impl.pinned

class DefaultPinnedEventsTimelineProvider
