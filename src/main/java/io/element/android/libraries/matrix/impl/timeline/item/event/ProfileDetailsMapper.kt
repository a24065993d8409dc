/*
 * Converts the SDK's sender profile into the app's timeline profile, case by case.
 */
package io.element.android.libraries.matrix.impl.timeline.item.event

import io.element.android.libraries.matrix.api.timeline.item.event.ProfileTimelineDetails
import org.gallarel.rustcomponents.sdk.ProfileDetails

/**
 * The app's form of the SDK's sender profile.
 */
fun ProfileDetails.map(): ProfileTimelineDetails = when (this) {
    // Unavailable maps to Unavailable, and Ready keeps both nullable fields as they are.
    ProfileDetails.Unavailable -> ProfileTimelineDetails.Unavailable
    is ProfileDetails.Ready -> ProfileTimelineDetails.Ready(displayName, avatarUrl)
}
