package io.element.android.libraries.matrix.impl.encryption

/**
 * The session's end-to-end encryption through the Matrix SDK.
 */
class RustEncryptionService
