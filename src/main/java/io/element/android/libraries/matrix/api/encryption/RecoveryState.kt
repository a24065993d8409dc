package io.element.android.libraries.matrix.api.encryption

/** Whether key recovery is set up. */
enum class RecoveryState { UNKNOWN, WAITING_FOR_SYNC, DISABLED, INCOMPLETE, ENABLED }
