/*
 * Builds screen nodes for the room select, start chat, user profile, verification, folder, file
 * viewer, account select and troubleshooting flows from one class.
 * `RoomSelectNodeAssistedFactory$Impl` pairs an integer id with an untyped delegate. Its create
 * call switches on the id, casts the delegate to the factory type that branch expects, and casts
 * each accessor result to the constructor parameter it fills. The companion's create functions fix
 * an id together with a delegate of the right type. The presenter and search factory Impls pass
 * their delegate on to AssistedFactoryImpl.
 */
package io.element.android.libraries.roomselect.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressPresenter
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.features.startchat.impl.root.StartChatPresenter
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.userprofile.impl.root.UserProfilePresenter
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationPresenter
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationPresenter
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.accountselect.impl.AccountSelectPresenter
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.architecture.AssistedFactoryImplCreator
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.permalink.PermalinkBuilder
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.mediaviewer.impl.fileviewer.DefaultTextFileViewer
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsPresenter
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryPresenter
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.impl.DefaultScreenTracker

class DefaultRoomSelectEntryPoint

/** Picks rooms, for sharing or forwarding. */
class RoomSelectNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: RoomSelectPresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins)

/** Builds the screen nodes of the room select, profile and file flows; [Impl] is the merged implementation. */
interface RoomSelectNodeAssistedFactory {
    /**
     * Lets callers name the dollar-sign class as RoomSelectNodeAssistedFactory.Impl without
     * backticks.
     */
    typealias Impl = `RoomSelectNodeAssistedFactory$Impl`
}

/**
 * Builds one of thirteen node types: [id] picks the node and [delegateFactory] holds the providers
 * for it, read by position as in the other merged Impls, so the two must match. Any id not listed
 * builds RoomSelectNode (the id 0 that create$3 sets).
 */
class `RoomSelectNodeAssistedFactory$Impl`(val id: Int, val delegateFactory: Any) : AssistedNodeFactory<Node> {
    /**
     * Returns a new node on each call. Since id is fixed at construction, one Impl always builds
     * the same node type, and every branch passes buildContext and plugins through as the first
     * two arguments.
     */
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = when (id) {
        // Ids 1, 5 to 9 and the default share one shape: the delegate is read as
        // SignedOutNode.MetroFactory, and presenterFactory() becomes the node's only extra
        // argument, cast to that node's presenter factory type.
        1 -> JoinRoomByAddressNode(buildContext, plugins, signedOut().presenterFactory() as JoinRoomByAddressPresenter.Factory.Impl)
        // Ids 2 and 4 both read FtueFlowNode.MetroFactory but map its accessors differently:
        // defaultFtueService() fills the presenter for id 2 and the analytics service for id 4,
        // and lockScreenEntryPoint() fills the invite use case for id 2 and the presenter factory
        // for id 4.
        2 -> (delegateFactory as FtueFlowNode.MetroFactory).run {
            StartChatNode(
                buildContext,
                plugins,
                defaultFtueService() as StartChatPresenter,
                analyticsEntryPoint() as AnalyticsService,
                lockScreenEntryPoint() as DefaultInviteFriendsUseCase,
            )
        }
        // Id 3 reads four values from SyncOrchestrator.MetroFactory; networkMonitor() must yield a
        // UserId, and only its value property reaches the flow node.
        3 -> (delegateFactory as SyncOrchestrator.MetroFactory).run {
            UserProfileFlowNode(
                buildContext,
                plugins,
                appForegroundStateService() as DefaultElementCallEntryPoint,
                (networkMonitor() as UserId).value,
                dispatchers() as DefaultMediaViewerEntryPoint,
                analyticsService() as DefaultOutgoingVerificationEntryPoint,
            )
        }
        4 -> (delegateFactory as FtueFlowNode.MetroFactory).run {
            UserProfileNode(
                buildContext,
                plugins,
                defaultFtueService() as AnalyticsService,
                analyticsEntryPoint() as PermalinkBuilder,
                lockScreenEntryPoint() as UserProfilePresenter.Factory.Impl,
            )
        }
        5 -> IncomingVerificationNode(buildContext, plugins, signedOut().presenterFactory() as IncomingVerificationPresenter.Factory.Impl)
        6 -> OutgoingVerificationNode(buildContext, plugins, signedOut().presenterFactory() as OutgoingVerificationPresenter.Factory.Impl)
        7 -> ViewFileNode(buildContext, plugins, signedOut().presenterFactory() as ViewFilePresenter.Factory.Impl)
        8 -> ViewFolderNode(buildContext, plugins, signedOut().presenterFactory() as ViewFolderPresenter.Factory.Impl)
        9 -> AccountSelectNode(buildContext, plugins, signedOut().presenterFactory() as AccountSelectPresenter.Factory.Impl)
        // Ids 10 and 15 both read ShareNode.MetroFactory: presenterFactory() supplies the
        // presenter factory and roomSelectEntryPoint() the second argument, which is a text file
        // viewer here and a screen tracker for id 15.
        10 -> (delegateFactory as ShareNode.MetroFactory).run {
            FileViewerNode(buildContext, plugins, presenterFactory() as FileViewerPresenter.Factory.Impl, roomSelectEntryPoint() as DefaultTextFileViewer)
        }
        // Id 14 takes the screen tracker before the presenter factory, the reverse of
        // PushHistoryNode at id 15, so sessionGraphFactory() and imageLoaderHolder() fill them in
        // that order.
        14 -> (delegateFactory as LoggedInAppScopeFlowNode.MetroFactory).run {
            TroubleshootNotificationsNode(
                buildContext,
                plugins,
                sessionGraphFactory() as DefaultScreenTracker,
                imageLoaderHolder() as TroubleshootNotificationsPresenter.Factory.Impl,
            )
        }
        15 -> (delegateFactory as ShareNode.MetroFactory).run {
            PushHistoryNode(buildContext, plugins, presenterFactory() as PushHistoryPresenter.Factory.Impl, roomSelectEntryPoint() as DefaultScreenTracker)
        }
        else -> RoomSelectNode(buildContext, plugins, signedOut().presenterFactory() as RoomSelectPresenter.Factory.Impl)
    }

    /**
     * Casts on every call rather than once, so a delegate of another type fails with
     * ClassCastException only when a branch that uses it runs.
     */
    private fun signedOut() = delegateFactory as SignedOutNode.MetroFactory

    /**
     * Each function wraps a newly built Impl in an InstanceFactory, and its parameter type fixes
     * the delegate to the type that this id's branch casts to.
     */
    companion object {
        /** Id 10: FileViewerNode. */
        @JvmStatic
        fun create(delegateFactory: ShareNode.MetroFactory) = InstanceFactory(`RoomSelectNodeAssistedFactory$Impl`(10, delegateFactory))

        /** Id 0: RoomSelectNode. */
        @JvmStatic
        fun `create$3`(delegateFactory: SignedOutNode.MetroFactory) = InstanceFactory(`RoomSelectNodeAssistedFactory$Impl`(0, delegateFactory))
    }
}

/**
 * Holds only the nested Factory whose Impl RoomSelectNode receives.
 */
class RoomSelectPresenter {
    interface Factory {
        typealias Impl = `RoomSelectPresenter$Factory$Impl`
    }
}

/**
 * Declares no members: its behaviour comes from AssistedFactoryImpl over the delegate given to the
 * constructor.
 */
class `RoomSelectPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), RoomSelectPresenter.Factory {
    /**
     * The companion is itself the creator, so the class name alone can be passed where an
     * AssistedFactoryImplCreator is expected.
     */
    companion object : AssistedFactoryImplCreator(::`RoomSelectPresenter$Factory$Impl`)
}

/** Searches the rooms to pick from. */
class RoomSelectSearchDataSource {
    interface Factory {
        typealias Impl = `RoomSelectSearchDataSource$Factory$Impl`
    }
}

/**
 * Same delegating shape as the presenter factory Impl, for the search data source.
 */
class `RoomSelectSearchDataSource$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), RoomSelectSearchDataSource.Factory {
    companion object : AssistedFactoryImplCreator(::`RoomSelectSearchDataSource$Factory$Impl`)
}
