package io.element.android.libraries.designsystem.utils.snackbar

/**
 * Queues snackbar messages for the screen that shows them.
 */
class SnackbarDispatcher
