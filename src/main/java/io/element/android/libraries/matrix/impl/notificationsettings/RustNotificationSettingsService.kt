package io.element.android.libraries.matrix.impl.notificationsettings

import org.gallarel.rustcomponents.sdk.NotificationSettings

/** The session's notification settings, through the SDK's [notificationSettings]. */
class RustNotificationSettingsService(val notificationSettings: NotificationSettings)
