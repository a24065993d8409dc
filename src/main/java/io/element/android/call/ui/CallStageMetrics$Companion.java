package io.element.android.call.ui;

/**
 * The companion object of {@link CallStageMetrics}.
 */
public final class CallStageMetrics$Companion {
}
