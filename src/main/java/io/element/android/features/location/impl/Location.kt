package io.element.android.features.location.impl

import kotlinx.coroutines.CoroutineScope

/** The device's location, for sharing and showing it. */
class DefaultLocationService(val input1: DefaultLocationServiceInput1, val sessionCoroutineScope: CoroutineScope)

/** DefaultLocationService's first input, which takes no dependencies. */
class DefaultLocationServiceInput1
