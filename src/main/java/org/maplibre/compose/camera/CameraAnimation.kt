package org.maplibre.compose.camera

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** How the camera moves to a new position. */
public sealed interface CameraAnimation {
    /** A flight to the new position. */
    public class Fly : CameraAnimation {
        public class Builder {
            public var duration: Duration = 1.seconds
        }
    }
}
