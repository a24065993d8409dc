package io.element.android.features.logout.api.direct

/** What the direct logout asks for. */
sealed interface DirectLogoutEvent

data object `DirectLogoutEvent$CloseDialogs` : DirectLogoutEvent

data class `DirectLogoutEvent$Logout`(val ignoreSdkError: Boolean, val skipConfirmation: Boolean) : DirectLogoutEvent
