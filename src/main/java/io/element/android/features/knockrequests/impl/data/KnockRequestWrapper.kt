package io.element.android.features.knockrequests.impl.data

/** A request to join the room, and whether it was seen. */
data class KnockRequestWrapper(val userId: String, val isSeen: Boolean)
