/*
 * Builds one of fifteen kinds of object from two providers, p1 and p2, chosen by the id fixed when
 * the factory is made. For a listed id, invoke calls p1 and p2 once each and casts their results
 * to the types that product's constructor takes. Pairing the wrong providers with an id therefore
 * compiles, but fails with an exception at the cast only when invoke runs. Every call builds a new
 * object and returns it typed as Any, so the caller must cast it back.
 */
package io.element.android.features.share.impl

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.call.impl.DefaultElementCallControllers
import io.element.android.features.callnative.impl.DefaultNativeCallHost
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModePresenter
import io.element.android.features.home.impl.HomePresenterInput6
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory
import io.element.android.features.invite.impl.SeenInvitesStore
import io.element.android.features.joinroom.impl.DefaultJoinRoom
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootPresenter
import io.element.android.features.messages.impl.crypto.sendfailure.resolve.ResolveVerifiedUserSendFailurePresenter
import io.element.android.features.messages.impl.typing.TypingNotificationPresenter
import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenterInput10
import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenterInput9
import io.element.android.features.preferences.impl.root.PreferencesRootPresenterInput11
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatterInput2
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatterInput5
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import io.element.android.libraries.push.impl.troubleshoot.PushTroubleshootTest2
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/**
 * Merged factory over two providers: [classId] picks the product, and any id it doesn't list builds
 * DefaultOnSharedData. The form without an id (id 4) builds the seen-invites store. Ids 5 and 6 build
 * the timeline's typing notification and send failure presenters over the room with the session
 * preferences or the dispatchers.
 */
class `DefaultOnSharedData$MetroFactory`(val p1: Provider<*>, val p2: Provider<*>, val classId: Int) : Factory<Any> {
    /**
     * Without an id, classId is 4, so invoke expects p1 to give a DefaultSeenInvitesStoreFactory
     * and p2 a RustMatrixClient.
     */
    constructor(p1: Provider<*>, p2: Provider<*>) : this(p1, p2, 4)

    /**
     * The branches are matched against classId. For example, id 21 casts p1() to RustMatrixClient
     * and p2() to AnalyticsService and returns a DefaultJoinRoom, while id 8 is not listed and
     * returns DefaultOnSharedData() without calling either provider.
     */
    override fun invoke(): Any = when (classId) {
        // Ids 1, 2, 3, 7, 15, 19, 20, 21 and 28 all take a RustMatrixClient first, so for each of
        // them p1 must give a client.
        1 -> DefaultNativeCallHost(p1() as RustMatrixClient, p2() as DefaultElementCallControllers)
        2 -> ChooseSelfVerificationModePresenter(p1() as RustMatrixClient, p2() as RustEncryptionService)
        3 -> HomePresenterInput6(p1() as RustMatrixClient, p2() as SeenInvitesStore)
        // Here the client comes from p2, unlike ids 1 to 3, where p1 gives it.
        4 -> SeenInvitesStore(p1() as DefaultSeenInvitesStoreFactory, p2() as RustMatrixClient)
        // Ids 5 and 6 need p1 to give a JoinedRustRoom, so they can only be used where a joined
        // room is available.
        5 -> TypingNotificationPresenter(p1() as JoinedRustRoom, p2() as DefaultSessionPreferencesStore)
        6 -> ResolveVerifiedUserSendFailurePresenter(p1() as JoinedRustRoom, p2() as CoroutineDispatchers)
        7 -> LinkNewDeviceRootPresenter(p1() as RustMatrixClient, p2() as LinkNewMobileHandler)
        15 -> PreferencesRootPresenterInput11(p1() as RustMatrixClient, p2() as DefaultEmojiPickerPresenter.Factory.Impl)
        // Ids 19, 20 and 28 take the same client and string provider pair and differ only in what
        // they build.
        19 -> DefaultRoomLatestEventFormatterInput2(p1() as RustMatrixClient, p2() as AndroidStringProvider)
        20 -> DefaultRoomLatestEventFormatterInput5(p1() as RustMatrixClient, p2() as AndroidStringProvider)
        21 -> DefaultJoinRoom(p1() as RustMatrixClient, p2() as AnalyticsService)
        // Ids 26 and 27 take an Android Context first instead of a client.
        26 -> NotificationSettingsPresenterInput10(p1() as Context, p2() as CoroutineDispatchers)
        27 -> NotificationSettingsPresenterInput9(p1() as Context, p2() as CoroutineDispatchers)
        28 -> PushTroubleshootTest2(p1() as RustMatrixClient, p2() as AndroidStringProvider)
        else -> DefaultOnSharedData()
    }
}
