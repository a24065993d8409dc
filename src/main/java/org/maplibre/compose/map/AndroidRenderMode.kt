package org.maplibre.compose.map

/** How the map's frames reach the screen on Android. */
public enum class AndroidRenderMode {
    Surface,
}
