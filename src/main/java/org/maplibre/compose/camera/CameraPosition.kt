package org.maplibre.compose.camera

/** Where the map camera stands. */
public class CameraPosition
