package io.element.android.libraries.matrix.impl.media

import io.element.android.libraries.matrix.impl.RustMatrixClient

/** The session's media preview settings. */
class RustMediaPreviewService(val client: RustMatrixClient)
