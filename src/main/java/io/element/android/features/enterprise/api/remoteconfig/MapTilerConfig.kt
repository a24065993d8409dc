package io.element.android.features.enterprise.api.remoteconfig

/** The map tiles' server and key, as the remote config gives them. */
data class MapTilerConfig(val baseUrl: String, val apiKey: String)
