package org.maplibre.nativeffi.camera

/** Options of a native camera transition. */
public class AnimationOptions
