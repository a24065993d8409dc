/*
 * Declares the Appyx nodes of the app's navigation flows and, next to three of the four nodes, a
 * class that holds one dependency Provider per constructor value. Each node takes a BuildContext
 * and a plugin list, passes both to Node, and keeps every other dependency as a public val. Each
 * holder lists its providers in the same order as its node's constructor, and its companion create
 * references the holder's constructor. Nested typealiases map short names such as MetroFactory and
 * Impl onto the backtick-named classes, so code reaches them through the owning type. No code in
 * this file reads a provider, and only RootFlowNode overrides View.
 */
package io.element.android.appnav

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.appnav.intent.DefaultPermalinkSessionResolver
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.MediaPreviewConfigMigration
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.verification.IncomingVerificationRequestObserver
import io.element.android.features.announcement.impl.DefaultAnnouncementService
import io.element.android.features.callnative.impl.DefaultNativeCallHost
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.DefaultHomeEntryPoint
import io.element.android.features.linknewdevice.impl.DefaultLinkNewDeviceEntryPoint
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.login.api.accesscontrol.AccountProviderAccessControl
import io.element.android.features.login.impl.DefaultLoginEntryPoint
import io.element.android.features.networkmonitor.api.NetworkMonitor
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.roomdirectory.impl.DefaultRoomDirectoryEntryPoint
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.securebackup.impl.DefaultSecureBackupRecoveryKeyEntryPoint
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.signedout.impl.DefaultSignedOutEntryPoint
import io.element.android.features.startchat.impl.DefaultStartChatEntryPoint
import io.element.android.features.userprofile.impl.DefaultUserProfileEntryPoint
import io.element.android.features.verifysession.impl.incoming.DefaultIncomingVerificationEntryPoint
import io.element.android.libraries.accountselect.impl.DefaultAccountSelectEntryPoint
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.matrixmedia.impl.DefaultImageLoaderHolder
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsRoomListStateWatcher
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.x.R
import io.element.android.x.di.DefaultSessionGraphFactory
import kotlinx.coroutines.CoroutineScope

/** Builds the screen nodes of the root and logged-in flows; [Impl] is the merged implementation. */
interface RootFlowNodeAssistedFactory {
    /**
     * Lets code write RootFlowNodeAssistedFactory.Impl for the backtick-named class. The interface
     * itself declares no members, so the alias is the only thing it carries.
     */
    typealias Impl = `RootFlowNodeAssistedFactory$Impl`
}

/** The root of the app's flows: shows the app, signed in or not. */
class RootFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val sessionStore: DatabaseSessionStore,
    val accountProviderAccessControl: AccountProviderAccessControl,
    val navStateFlowFactory: RootNavStateFlowFactory,
    val matrixSessionCache: MatrixSessionCache,
    val presenter: RootPresenter,
    val bugReportEntryPoint: DefaultBugReportEntryPoint,
    val signedOutEntryPoint: DefaultSignedOutEntryPoint,
    val accountSelectEntryPoint: DefaultAccountSelectEntryPoint,
    val intentResolver: IntentResolver,
    val permalinkSessionResolver: DefaultPermalinkSessionResolver,
    val oAuthActionFlow: DefaultOAuthActionFlow,
    val featureFlagService: DefaultFeatureFlagService,
    val announcementService: DefaultAnnouncementService,
    val analyticsService: AnalyticsService,
    val analyticsColdStartWatcher: DefaultAnalyticsColdStartWatcher,
    val incomingVerificationRequestObserver: IncomingVerificationRequestObserver,
    val shareEntryPoint: DefaultShareEntryPoint,
    val appCoroutineScope: CoroutineScope,
) : Node(buildContext, plugins = plugins) {
    /**
     * Lets code write RootFlowNode.MetroFactory for the provider holder below. That holder pairs
     * one Provider with each constructor value after buildContext and plugins, in the same order.
     */
    typealias MetroFactory = `RootFlowNode$MetroFactory`

    /**
     * The node draws only a Text of the app_name string resource. The caller's modifier goes
     * straight to that Text, so any size or padding the parent sets applies to the text itself.
     */
    @Composable
    override fun View(modifier: Modifier) {
        // stringResource reads the current configuration's resources, so the shown name follows
        // the device locale and recomposes when it changes.
        Text(stringResource(R.string.app_name), modifier)
    }
}

/** Holds the providers of [RootFlowNode]'s dependencies, in constructor order. */
class `RootFlowNode$MetroFactory`(
    @JvmField val sessionStore: Provider<*>,
    @JvmField val accountProviderAccessControl: Provider<*>,
    @JvmField val navStateFlowFactory: Provider<*>,
    @JvmField val matrixSessionCache: Provider<*>,
    @JvmField val presenter: Provider<*>,
    @JvmField val bugReportEntryPoint: Provider<*>,
    @JvmField val signedOutEntryPoint: Provider<*>,
    @JvmField val accountSelectEntryPoint: Provider<*>,
    @JvmField val intentResolver: Provider<*>,
    @JvmField val permalinkSessionResolver: Provider<*>,
    @JvmField val oAuthActionFlow: Provider<*>,
    @JvmField val featureFlagService: Provider<*>,
    @JvmField val announcementService: Provider<*>,
    @JvmField val analyticsService: Provider<*>,
    @JvmField val analyticsColdStartWatcher: Provider<*>,
    @JvmField val incomingVerificationRequestObserver: Provider<*>,
    @JvmField val shareEntryPoint: Provider<*>,
    @JvmField val appCoroutineScope: Provider<*>,
) {
    companion object {
        /**
         * A function reference to the constructor, so create takes all 18 providers positionally.
         * All of them are Provider<*>, so swapping two arguments still compiles but binds a
         * provider to the wrong field.
         */
        val create = ::`RootFlowNode$MetroFactory`
    }
}

/** The flow before sign-in. */
class NotLoggedInFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val loginEntryPoint: DefaultLoginEntryPoint,
    val imageLoaderHolder: DefaultImageLoaderHolder,
    val analyticsColdStartWatcher: DefaultAnalyticsColdStartWatcher,
    val featureFlagService: DefaultFeatureFlagService,
    val announcementService: DefaultAnnouncementService,
) : Node(buildContext, plugins = plugins)

/** The scope of a signed-in session: builds its session graph. */
class LoggedInAppScopeFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val sessionGraphFactory: DefaultSessionGraphFactory,
    val imageLoaderHolder: DefaultImageLoaderHolder,
) : Node(buildContext, plugins = plugins) {
    /**
     * Lets code write LoggedInAppScopeFlowNode.MetroFactory for the two-provider holder below,
     * whose fields match the node's two values after plugins.
     */
    typealias MetroFactory = `LoggedInAppScopeFlowNode$MetroFactory`
}

/** Holds two providers; the Impl id that reads it decides what they give. */
class `LoggedInAppScopeFlowNode$MetroFactory`(
    @JvmField val sessionGraphFactory: Provider<*>,
    @JvmField val imageLoaderHolder: Provider<*>,
) {
    /**
     * The companion has two names for one thing: both properties reference the same constructor.
     */
    companion object {
        /**
         * create takes the session graph factory provider first and the image loader holder
         * provider second, as in the node's constructor.
         */
        val create = ::`LoggedInAppScopeFlowNode$MetroFactory`
        /**
         * Same reference as create, so calling create$1 builds an identical holder and the choice
         * between them changes nothing in the result.
         */
        val `create$1` = ::`LoggedInAppScopeFlowNode$MetroFactory`
    }
}

/** Handles the signed-in session's events, such as room membership changes. */
class LoggedInEventProcessor {
    /**
     * Factory declares no methods of its own. LoggedInFlowNode takes its Impl, not the interface,
     * as loggedInEventProcessorFactory.
     */
    interface Factory {
        /**
         * Points at the class declared a few lines below, which extends AssistedFactoryImpl and
         * implements this interface.
         */
        typealias Impl = `LoggedInEventProcessor$Factory$Impl`
    }

    /**
     * Points at the four-provider holder. LoggedInEventProcessor's own constructor takes no
     * values, so nothing in this class reads those providers.
     */
    typealias MetroFactory = `LoggedInEventProcessor$MetroFactory`
}

/**
 * delegateFactory is typed Any and handed to AssistedFactoryImpl unchanged, so the compiler
 * accepts any object here. The class adds the Factory interface on top, which lets one instance
 * fill both roles.
 */
class `LoggedInEventProcessor$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), LoggedInEventProcessor.Factory

/** Holds the four providers a presenter factory built on it reads. */
class `LoggedInEventProcessor$MetroFactory`(
    val roomMembershipObserver: Provider<*>,
    val matrixClient: Provider<*>,
    val notificationDrawerManager: Provider<*>,
    val dispatchers: Provider<*>,
) {
    companion object {
        /**
         * Constructor reference: arguments go in the order room membership observer, matrix
         * client, notification drawer manager, dispatchers.
         */
        val create = ::`LoggedInEventProcessor$MetroFactory`
    }
}

/** The signed-in flow of one session. */
class LoggedInFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val homeEntryPoint: DefaultHomeEntryPoint,
    val preferencesEntryPoint: DefaultPreferencesEntryPoint,
    val startChatEntryPoint: DefaultStartChatEntryPoint,
    val appNavigationStateService: DefaultAppNavigationStateService,
    val secureBackupEntryPoint: DefaultSecureBackupEntryPoint,
    val secureBackupRecoveryKeyEntryPoint: DefaultSecureBackupRecoveryKeyEntryPoint,
    val userProfileEntryPoint: DefaultUserProfileEntryPoint,
    val ftueEntryPoint: DefaultFtueEntryPoint,
    val linkNewDeviceEntryPoint: DefaultLinkNewDeviceEntryPoint,
    val sessionCoroutineScope: CoroutineScope,
    val ftueService: DefaultFtueService,
    val roomDirectoryEntryPoint: DefaultRoomDirectoryEntryPoint,
    val matrixClient: RustMatrixClient,
    val sendingQueue: SendQueues,
    val nativeCallHost: DefaultNativeCallHost,
    val incomingVerificationEntryPoint: DefaultIncomingVerificationEntryPoint,
    val mediaPreviewConfigMigration: MediaPreviewConfigMigration,
    val sessionEnterpriseService: DefaultSessionEnterpriseService,
    val networkMonitor: NetworkMonitor,
    val notificationConversationService: DefaultNotificationConversationService,
    val syncService: RustSyncService,
    val enterpriseService: DefaultEnterpriseService,
    val appPreferencesStore: DefaultAppPreferencesStore,
    val featureFlagService: DefaultFeatureFlagService,
    val buildMeta: BuildMeta,
    val snackbarDispatcher: SnackbarDispatcher,
    val analyticsService: AnalyticsService,
    val analyticsRoomListStateWatcher: DefaultAnalyticsRoomListStateWatcher,
    val createRoomEntryPoint: DefaultCreateRoomEntryPoint,
    val activeLiveLocationShareManager: DefaultActiveLiveLocationShareManager,
    val locationService: DefaultLocationService,
    val loggedInEventProcessorFactory: LoggedInEventProcessor.Factory.Impl,
) : Node(buildContext, plugins = plugins) {
    // Lets code write LoggedInFlowNode.MetroFactory for the holder below. The holder has one
    // provider for each of the node's 32 values after plugins.
    typealias MetroFactory = `LoggedInFlowNode$MetroFactory`
}

/** Holds the providers of [LoggedInFlowNode]'s dependencies, in constructor order. */
class `LoggedInFlowNode$MetroFactory`(
    @JvmField val homeEntryPoint: Provider<*>,
    @JvmField val preferencesEntryPoint: Provider<*>,
    @JvmField val startChatEntryPoint: Provider<*>,
    @JvmField val appNavigationStateService: Provider<*>,
    @JvmField val secureBackupEntryPoint: Provider<*>,
    @JvmField val secureBackupRecoveryKeyEntryPoint: Provider<*>,
    @JvmField val userProfileEntryPoint: Provider<*>,
    @JvmField val ftueEntryPoint: Provider<*>,
    @JvmField val linkNewDeviceEntryPoint: Provider<*>,
    @JvmField val sessionCoroutineScope: Provider<*>,
    @JvmField val ftueService: Provider<*>,
    @JvmField val roomDirectoryEntryPoint: Provider<*>,
    @JvmField val matrixClient: Provider<*>,
    @JvmField val sendingQueue: Provider<*>,
    @JvmField val nativeCallHost: Provider<*>,
    @JvmField val incomingVerificationEntryPoint: Provider<*>,
    @JvmField val mediaPreviewConfigMigration: Provider<*>,
    @JvmField val sessionEnterpriseService: Provider<*>,
    @JvmField val networkMonitor: Provider<*>,
    @JvmField val notificationConversationService: Provider<*>,
    @JvmField val syncService: Provider<*>,
    @JvmField val enterpriseService: Provider<*>,
    @JvmField val appPreferencesStore: Provider<*>,
    @JvmField val featureFlagService: Provider<*>,
    @JvmField val buildMeta: Provider<*>,
    @JvmField val snackbarDispatcher: Provider<*>,
    @JvmField val analyticsService: Provider<*>,
    @JvmField val analyticsRoomListStateWatcher: Provider<*>,
    @JvmField val createRoomEntryPoint: Provider<*>,
    @JvmField val activeLiveLocationShareManager: Provider<*>,
    @JvmField val locationService: Provider<*>,
    @JvmField val loggedInEventProcessorFactory: Provider<*>,
) {
    // Holds only the constructor reference. The holder keeps no other state, so two holders made
    // from the same providers are interchangeable.
    companion object {
        /**
         * Takes all 32 providers positionally in LoggedInFlowNode's constructor order, from
         * homeEntryPoint through loggedInEventProcessorFactory. Every parameter is Provider<*>, so
         * an argument moved by one place still compiles.
         */
        val create = ::`LoggedInFlowNode$MetroFactory`
    }
}
