package io.element.android.features.share.impl

import android.content.Context
import android.os.Parcelable
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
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
import io.element.android.features.preferences.impl.about.AboutPresenter
import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenterInput10
import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenterInput9
import io.element.android.features.preferences.impl.root.PreferencesRootPresenterInput11
import io.element.android.features.rageshake.impl.reporter.DefaultBugReportAppNameProvider
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roomaliasresolver.impl.DefaultRoomAliasResolverEntryPoint
import io.element.android.features.roomdirectory.impl.DefaultRoomDirectoryEntryPoint
import io.element.android.features.securebackup.impl.RecoveryKeyTools
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupPresenterInput1
import io.element.android.features.startchat.impl.root.StartChatPresenterInput3
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.architecture.AssistedFactoryImplCreator
import io.element.android.libraries.architecture.appyx.BackstackFlowNode
import io.element.android.libraries.architecture.appyx.BackstackViewContent
import io.element.android.libraries.architecture.appyx.ObjectCreator
import io.element.android.libraries.architecture.appyx.ParcelableObject
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatterInput2
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatterInput5
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.push.impl.troubleshoot.PushTroubleshootTest2
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** Handles what other apps share with this one. */
class DefaultOnSharedData {
    typealias MetroFactory = `DefaultOnSharedData$MetroFactory`
}

/**
 * Merged factory over two providers: [classId] picks the product, and any id it doesn't list builds
 * DefaultOnSharedData. The form without an id (id 4) builds the seen-invites store.
 */
class `DefaultOnSharedData$MetroFactory`(val p1: Provider<*>, val p2: Provider<*>, val classId: Int) : Factory<Any> {
    constructor(p1: Provider<*>, p2: Provider<*>) : this(p1, p2, 4)

    override fun invoke(): Any = when (classId) {
        1 -> DefaultNativeCallHost(p1() as RustMatrixClient, p2() as DefaultElementCallControllers)
        2 -> ChooseSelfVerificationModePresenter(p1() as RustMatrixClient, p2() as RustEncryptionService)
        3 -> HomePresenterInput6(p1() as RustMatrixClient, p2() as SeenInvitesStore)
        4 -> SeenInvitesStore(p1() as DefaultSeenInvitesStoreFactory, p2() as RustMatrixClient)
        7 -> LinkNewDeviceRootPresenter(p1() as RustMatrixClient, p2() as LinkNewMobileHandler)
        15 -> PreferencesRootPresenterInput11(p1() as RustMatrixClient, p2() as DefaultEmojiPickerPresenter.Factory.Impl)
        19 -> DefaultRoomLatestEventFormatterInput2(p1() as RustMatrixClient, p2() as AndroidStringProvider)
        20 -> DefaultRoomLatestEventFormatterInput5(p1() as RustMatrixClient, p2() as AndroidStringProvider)
        21 -> DefaultJoinRoom(p1() as RustMatrixClient, p2() as AnalyticsService)
        26 -> NotificationSettingsPresenterInput10(p1() as Context, p2() as CoroutineDispatchers)
        27 -> NotificationSettingsPresenterInput9(p1() as Context, p2() as CoroutineDispatchers)
        28 -> PushTroubleshootTest2(p1() as RustMatrixClient, p2() as AndroidStringProvider)
        else -> DefaultOnSharedData()
    }
}

/** Opens the share flow. */
class DefaultShareEntryPoint {
    typealias MetroFactory = `DefaultShareEntryPoint$MetroFactory`
}

/** Merged factory of products that take no dependencies: [classId] picks one, and any id it doesn't list builds DefaultShareEntryPoint. */
class `DefaultShareEntryPoint$MetroFactory`(val classId: Int) : Factory<Any> {
    override fun invoke(): Any = when (classId) {
        1 -> DefaultBugReportAppNameProvider()
        6 -> AboutPresenter()
        9 -> DefaultReportRoomEntryPoint()
        10 -> DefaultChangeRoomMemberRolesEntyPoint()
        11 -> DefaultRoomAliasResolverEntryPoint()
        13 -> DefaultRoomDirectoryEntryPoint()
        15 -> SecureBackupSetupPresenterInput1()
        16 -> RecoveryKeyTools()
        18 -> StartChatPresenterInput3()
        20 -> DefaultOutgoingVerificationEntryPoint()
        28 -> DefaultEmojiPickerRenderer()
        else -> DefaultShareEntryPoint()
    }
}

/** Shares what another app sent into rooms the user picks. */
class ShareNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: SharePresenter.Factory.Impl,
    val roomSelectEntryPoint: DefaultRoomSelectEntryPoint,
) : BackstackFlowNode<ShareNode.NavTarget>(ShareNode.NavTarget.Root, buildContext, plugins, 3, safe = false) {
    sealed interface NavTarget : Parcelable {
        data object Root : ParcelableObject(), NavTarget {
            @JvmField val CREATOR = ObjectCreator { Root }
        }
    }

    typealias MetroFactory = `ShareNode$MetroFactory`
}

/** The content each child of the flow is shown with. */
object ShareNodeViewBackstackView2 : BackstackViewContent()

/** Holds two providers; what reads it decides what they give. */
class `ShareNode$MetroFactory`(@JvmField val presenterFactory: Provider<*>, @JvmField val roomSelectEntryPoint: Provider<*>) {
    companion object {
        val create = ::`ShareNode$MetroFactory`
    }
}

/** Builds the screen nodes of the secure backup, room and space flows; [Impl] is the merged implementation. */
interface ShareNodeAssistedFactory {
    typealias Impl = `ShareNodeAssistedFactory$Impl`
}

class SharePresenter {
    interface Factory {
        typealias Impl = `SharePresenter$Factory$Impl`
    }
}

class `SharePresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), SharePresenter.Factory {
    companion object : AssistedFactoryImplCreator(::`SharePresenter$Factory$Impl`)
}

/** Sends what was shared into the picked rooms. */
class DefaultShareDataSender
