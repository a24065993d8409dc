package uniffi.matrix_sdk_ui;

import kotlin.reflect.KClasses;

/**
 * Declares nothing beyond the FfiConverterRustBuffer contract for KClasses values.
 */
public abstract class FfiConverterTypeTimelineEventFilter implements FfiConverterRustBuffer<KClasses> {
}
