package io.element.android.features.lockscreen.impl.pin

import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.libraries.cryptography.impl.AESEncryptionDecryptionService
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository

/** Keeps the PIN, encrypted with a key from the key store. */
class DefaultPinCodeManager(
    val secretKeyRepository: KeyStoreSecretKeyRepository,
    val encryptionDecryptionService: AESEncryptionDecryptionService,
    val lockScreenStore: PreferencesLockScreenStore,
)
