package org.maplibre.compose.logging;

/** Where a map log record comes from: the Compose layer or the native engine. */
public enum MapLogSource {
    Compose,
    Native
}
