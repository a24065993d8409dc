package io.element.android.features.ftue.impl.state

/** The first-time-use flow's own state. */
sealed interface InternalFtueState {
    data object Unknown : InternalFtueState
    data object Incomplete : InternalFtueState
    data object Complete : InternalFtueState
}
