package io.element.android.features.poll.impl.data

import dev.zacsweers.metro.Provider

/** A room's polls. */
class PollRepository {
    typealias MetroFactory = `PollRepository$MetroFactory`
}

/** Holds the provider of the client, for the factory built on it. */
class `PollRepository$MetroFactory`(val matrixClient: Provider<*>)
