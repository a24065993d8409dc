package io.element.android.features.callnative.impl

import io.element.android.features.call.impl.DefaultElementCallControllers
import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Hosts the session's calls in the system's call service. */
class DefaultNativeCallHost(val matrixClient: RustMatrixClient, val callControllers: DefaultElementCallControllers)
