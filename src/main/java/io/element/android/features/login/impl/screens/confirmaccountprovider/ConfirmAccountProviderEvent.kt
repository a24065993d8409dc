package io.element.android.features.login.impl.screens.confirmaccountprovider

/** What the account provider confirmation asks for. */
sealed interface ConfirmAccountProviderEvent

data object `ConfirmAccountProviderEvent$ClearError` : ConfirmAccountProviderEvent
