package io.element.android.features.logout.impl

/** What the logout screen asks for. */
sealed interface LogoutEvent

data object `LogoutEvent$CloseDialogs` : LogoutEvent

data class `LogoutEvent$Logout`(val ignoreSdkError: Boolean) : LogoutEvent
