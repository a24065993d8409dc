package org.maplibre.compose.camera.internal

/** Decides whether camera commands reach the live map. */
public class CameraCommandGuard
