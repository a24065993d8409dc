package io.element.android.features.deactivation.impl

/** What the account deactivation screen asks for. */
sealed interface AccountDeactivationEvent

data object `AccountDeactivationEvent$CloseDialogs` : AccountDeactivationEvent

data class `AccountDeactivationEvent$DeactivateAccount`(val isRetry: Boolean) : AccountDeactivationEvent
