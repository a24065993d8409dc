package io.element.android.libraries.matrix.impl.auth

/**
 * Signs the user in through the Matrix SDK.
 */
class RustMatrixAuthenticationService
