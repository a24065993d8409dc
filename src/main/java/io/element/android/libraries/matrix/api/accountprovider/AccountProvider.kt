package io.element.android.libraries.matrix.api.accountprovider

/**
 * A homeserver the user can sign in to, at its base [url].
 */
class AccountProvider(val url: String, val serverName: String?) {
    fun serverNameOrBaseUrl(): String = serverName ?: url
}
