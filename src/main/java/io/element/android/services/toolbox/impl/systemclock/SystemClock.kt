package io.element.android.services.toolbox.impl.systemclock

/** The system's clock. */
class DefaultSystemClock
