/*
 * Declares the media viewer and gallery entry points, which have no members, and the session's
 * media preview config store, which holds the session scope, preview service and snackbar
 * dispatcher it is built from.
 */
package io.element.android.libraries.mediaviewer.impl

import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.matrix.impl.media.RustMediaPreviewService
import kotlinx.coroutines.CoroutineScope

class DefaultMediaViewerEntryPoint

class DefaultMediaGalleryEntryPoint

/** The session's media preview config and its changes. */
class DefaultMediaPreviewConfigStateStore(
    val sessionCoroutineScope: CoroutineScope,
    val mediaPreviewService: RustMediaPreviewService,
    val snackbarDispatcher: SnackbarDispatcher,
)
