package io.element.android.features.call.impl

/** Controls the calls in progress. */
class DefaultElementCallControllers
