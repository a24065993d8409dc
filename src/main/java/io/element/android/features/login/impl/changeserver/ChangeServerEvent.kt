/*
 * Three payload-free data objects implement the sealed event interface, and each is a single
 * shared instance.
 */
package io.element.android.features.login.impl.changeserver

/** What the change-server step asks for. */
sealed interface ChangeServerEvent

data object `ChangeServerEvent$ClearError` : ChangeServerEvent

data object `ChangeServerEvent$DismissLocalNetworkPermission` : ChangeServerEvent

data object `ChangeServerEvent$RequestLocalNetworkPermission` : ChangeServerEvent
