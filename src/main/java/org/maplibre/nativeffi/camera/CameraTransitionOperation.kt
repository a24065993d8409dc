package org.maplibre.nativeffi.camera

/** The camera move that a native camera transition performs. */
public class CameraTransitionOperation
