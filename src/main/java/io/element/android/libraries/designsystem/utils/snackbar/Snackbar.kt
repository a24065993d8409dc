package io.element.android.libraries.designsystem.utils.snackbar

/** Queues the messages the app shows in snackbars. */
class SnackbarDispatcher
