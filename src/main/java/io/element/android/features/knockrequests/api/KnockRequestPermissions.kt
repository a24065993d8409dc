package io.element.android.features.knockrequests.api

/** What the own user may do with knock requests. */
data class KnockRequestPermissions(val canAccept: Boolean, val canDecline: Boolean, val canBan: Boolean)
