package io.element.android.features.announcement.impl

/** Shows the app's announcements once each. */
class DefaultAnnouncementService
