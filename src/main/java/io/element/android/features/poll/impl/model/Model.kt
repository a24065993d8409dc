package io.element.android.features.poll.impl.model

/** Makes the content states of polls. */
class DefaultPollContentStateFactory
