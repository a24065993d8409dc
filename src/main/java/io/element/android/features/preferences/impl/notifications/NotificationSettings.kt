/*
 * Declares the notification settings screen, its fourteen-dependency presenter and a factory that
 * builds that presenter from a vararg of providers. The factory reads providers by index and casts
 * each value, so the array's order must match the constructor's parameter order exactly. Two small
 * input classes of identical shape carry the context and dispatchers.
 */
package io.element.android.features.preferences.impl.notifications

import android.content.Context
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.notificationsettings.RustNotificationSettingsService
import io.element.android.libraries.permissions.impl.FullScreenIntentPermissionsPresenter
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.push.api.PushService
import io.element.android.libraries.push.impl.notifications.DefaultNotificationChannels
import io.element.android.libraries.push.impl.notifications.DefaultSystemNotificationsEnabledProvider
import io.element.android.libraries.push.impl.store.DefaultUserPushStoreFactory
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import kotlinx.coroutines.CoroutineScope

class NotificationSettingsNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: NotificationSettingsPresenter) :
    Node(buildContext, plugins = plugins)

/**
 * input9 and input10 have the same fields but distinct types, so swapping their providers fails
 * with ClassCastException instead of silently mixing them.
 */
class NotificationSettingsPresenter(
    val notificationSettingsService: RustNotificationSettingsService,
    val userPushStoreFactory: DefaultUserPushStoreFactory,
    val matrixClient: RustMatrixClient,
    val pushService: PushService,
    val systemNotificationsEnabledProvider: DefaultSystemNotificationsEnabledProvider,
    val fullScreenIntentPermissionsPresenter: FullScreenIntentPermissionsPresenter,
    val appPreferencesStore: DefaultAppPreferencesStore,
    val notificationChannels: DefaultNotificationChannels,
    val input9: NotificationSettingsPresenterInput9,
    val input10: NotificationSettingsPresenterInput10,
    val stringProvider: AndroidStringProvider,
    val sessionCoroutineScope: CoroutineScope,
    val featureFlagService: DefaultFeatureFlagService,
    val dispatchers: CoroutineDispatchers,
) {
    /**
     * Alias so the factory can be named NotificationSettingsPresenter.MetroFactory.
     */
    typealias MetroFactory = `NotificationSettingsPresenter$MetroFactory`
}

/**
 * The vararg isn't checked at construction; fewer than fourteen providers only fail when invoke
 * reaches the absent index, with ArrayIndexOutOfBoundsException.
 */
class `NotificationSettingsPresenter$MetroFactory`(private vararg val p: Provider<*>) : Factory<NotificationSettingsPresenter> {
    /**
     * Each call pulls a fresh value from every provider and builds a new presenter; for example
     * p[8] must yield a NotificationSettingsPresenterInput9 and p[11] the CoroutineScope, or the
     * cast at that slot throws.
     */
    override fun invoke() = NotificationSettingsPresenter(
        p[0]() as RustNotificationSettingsService,
        p[1]() as DefaultUserPushStoreFactory,
        p[2]() as RustMatrixClient,
        p[3]() as PushService,
        p[4]() as DefaultSystemNotificationsEnabledProvider,
        p[5]() as FullScreenIntentPermissionsPresenter,
        p[6]() as DefaultAppPreferencesStore,
        p[7]() as DefaultNotificationChannels,
        p[8]() as NotificationSettingsPresenterInput9,
        p[9]() as NotificationSettingsPresenterInput10,
        p[10]() as AndroidStringProvider,
        p[11]() as CoroutineScope,
        p[12]() as DefaultFeatureFlagService,
        p[13]() as CoroutineDispatchers,
    )
}

// Each class below is NotificationSettingsPresenter's input of that number, built from the context
// and the dispatchers.
class NotificationSettingsPresenterInput9(val context: Context, val dispatchers: CoroutineDispatchers)

/**
 * Same two fields as Input9; only the type differs.
 */
class NotificationSettingsPresenterInput10(val context: Context, val dispatchers: CoroutineDispatchers)
