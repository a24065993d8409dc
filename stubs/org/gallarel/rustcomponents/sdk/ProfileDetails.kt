// Stand-in for the Matrix SDK's native library (org.gallarel.rustcomponents.sdk): the profile of an
// event's sender, once loaded.
package org.gallarel.rustcomponents.sdk

sealed class ProfileDetails {
    object Unavailable : ProfileDetails()

    data class Ready(val displayName: String?, val avatarUrl: String?) : ProfileDetails()
}
