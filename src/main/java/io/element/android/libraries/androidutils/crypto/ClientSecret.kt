package io.element.android.libraries.androidutils.crypto

/**
 * The secret that encrypts a session's stored data.
 */
sealed interface ClientSecret {
    /** A secret given as raw key bytes. */
    class RawKey(val value: ByteArray) : ClientSecret
}
