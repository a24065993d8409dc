package io.element.android.features.login.impl.classic

/**
 * The state of the connection to a classic app's session on the device.
 */
sealed interface ElementClassicConnectionState {
    /** A classic session is ready; [error] is the last failure to use it, if any. */
    data class ElementClassicReady(
        val elementClassicSession: String,
        val displayName: String?,
        val error: Throwable?,
    ) : ElementClassicConnectionState
}
