package io.element.android.libraries.matrix.impl.encryption

import org.gallarel.rustcomponents.sdk.Encryption

/** The session's encryption: backups, recovery and identity reset, through the SDK's [encryption]. */
class RustEncryptionService(val encryption: Encryption)
