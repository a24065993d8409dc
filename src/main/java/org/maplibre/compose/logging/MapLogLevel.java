package org.maplibre.compose.logging;

/** Severity of a map log record. */
public enum MapLogLevel {
    Debug,
    Info,
    Warn,
    Error
}
