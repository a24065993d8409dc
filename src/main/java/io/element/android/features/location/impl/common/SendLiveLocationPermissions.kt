package io.element.android.features.location.impl.common

/** Whether the own user may send beacons and start a live location share. */
data class SendLiveLocationPermissions(val canSendBeacon: Boolean, val canStartLiveLocation: Boolean)
