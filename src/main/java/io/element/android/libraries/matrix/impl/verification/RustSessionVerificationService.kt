package io.element.android.libraries.matrix.impl.verification

import org.gallarel.rustcomponents.sdk.SessionVerificationController

/** Verifies this session with the user's other sessions, through the SDK's [controller]. */
class RustSessionVerificationService(val controller: SessionVerificationController)
