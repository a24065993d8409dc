package io.element.android.features.call.impl

/** Opens a call. */
class DefaultElementCallEntryPoint

/** Controls the calls in progress. */
class DefaultElementCallControllers
