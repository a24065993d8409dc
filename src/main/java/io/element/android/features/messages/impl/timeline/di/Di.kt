/*
 * Declares the timeline item presenter factories type, with no members.
 */
package io.element.android.features.messages.impl.timeline.di

class TimelineItemPresenterFactories
