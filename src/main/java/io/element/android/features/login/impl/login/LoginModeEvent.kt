package io.element.android.features.login.impl.login

/**
 * Events of the login mode screen.
 */
sealed interface LoginModeEvent {
    data class Submit(val homeserverUrl: String) : LoginModeEvent
}
