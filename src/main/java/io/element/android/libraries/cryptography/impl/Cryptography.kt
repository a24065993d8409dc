package io.element.android.libraries.cryptography.impl

/** Keeps secret keys in the Android key store. */
class KeyStoreSecretKeyRepository

/** Encrypts and decrypts with AES. */
class AESEncryptionDecryptionService
