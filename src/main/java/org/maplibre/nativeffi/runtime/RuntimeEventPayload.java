package org.maplibre.nativeffi.runtime;

/** The data a runtime event carries. */
public interface RuntimeEventPayload {
}
