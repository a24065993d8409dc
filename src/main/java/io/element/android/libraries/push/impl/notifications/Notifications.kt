/*
 * Declares the notification types. The call event resolver holds the string provider, foreground
 * state service and client provider it is built from; the drawer manager, channels, enabled-state
 * provider, creator, displayer and click handler have no members.
 */
package io.element.android.libraries.push.impl.notifications

import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** Resolves the call events that notifications announce. */
class DefaultCallNotificationEventResolver(
    val stringProvider: AndroidStringProvider,
    val appForegroundStateService: DefaultAppForegroundStateService,
    val matrixClientProvider: MatrixClientProvider,
)

/** Shows and clears the message notifications. */
class DefaultNotificationDrawerManager

class DefaultNotificationChannels

class DefaultSystemNotificationsEnabledProvider

class DefaultNotificationCreator

class DefaultNotificationDisplayer

class NotificationClickHandler
