package io.element.android.features.location.impl.show

/**
 * One shared location in the list of a room's location shares.
 */
class LocationShareItem
