package io.element.android.features.networkmonitor.impl

import io.element.android.features.networkmonitor.api.NetworkMonitor

/** The app's network monitor. */
class DefaultNetworkMonitor : NetworkMonitor
