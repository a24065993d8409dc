package io.element.android.libraries.matrix.ui.room

import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Makes the flows of rooms' loading states. */
class LoadingRoomStateFlowFactory(val matrixClient: RustMatrixClient)
