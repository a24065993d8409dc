package io.element.android.libraries.indicator.impl

import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService

/** Tells whether to show the indicator that the session needs attention (verification, backup). */
class DefaultIndicatorService(
    val sessionVerificationService: RustSessionVerificationService,
    val encryptionService: RustEncryptionService,
)
