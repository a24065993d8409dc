/*
 * Builds the application-wide object graph by hand: one class holds a field per binding, and each
 * field is a provider that callers invoke to get an instance. Most fields wrap a lambda or a
 * MetroFactory in a DoubleCheck through the two helpers, so nothing is built until first asked
 * for, and later calls return the cached object; a few factories stay unwrapped. Fields passed
 * into another binding's factory are read while the object is being constructed, and Kotlin
 * initialises fields in declaration order, so those fields must be declared first. Lambdas read
 * other fields only when first invoked, which happens after construction. The constructor's
 * context is the one root input: factories get it through a provider, and the build-metadata and
 * call entry point lambdas read it directly.
 */
package io.element.android.x.di

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.provider
import dev.zacsweers.metro.providerOf
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.intent.DefaultPermalinkSessionResolver
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.verification.IncomingVerificationRequestObserver
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter
import io.element.android.features.announcement.impl.DefaultAnnouncementService
import io.element.android.features.call.impl.DefaultElementCallControllers
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.ftue.impl.DefaultSessionVerificationEntryPoint
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory
import io.element.android.features.licenses.impl.list.DependencyLicensesListPresenter
import io.element.android.features.location.impl.live.DefaultSessionObserver
import io.element.android.features.location.impl.live.LiveLocationSharingCoordinator
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.LockScreenConfig
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.features.lockscreen.impl.unlock.PinUnlockHelper
import io.element.android.features.login.impl.DefaultIsEnterpriseBuildProvider
import io.element.android.features.login.impl.DefaultLocalNetworkPermissionAdvisor
import io.element.android.features.login.impl.DefaultLoginEntryPoint
import io.element.android.features.login.impl.DefaultOnBoardingLogoResIdProvider
import io.element.android.features.login.impl.RustMatrixAuthenticationService
import io.element.android.features.login.impl.SaveAccountProviderToHistory
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.login.impl.screens.classic.ClassicFlowNodeHelper
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupPresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.preferences.impl.tasks.DefaultCacheService
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.rageshake.impl.preferences.PreferencesRageshakeDataStore
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.features.share.impl.DefaultShareDataSender
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.signedout.impl.DefaultSignedOutEntryPoint
import io.element.android.features.verifysession.impl.incoming.DefaultIncomingVerificationEntryPoint
import io.element.android.features.viewfolder.impl.DefaultViewFolderEntryPoint
import io.element.android.features.viewfolder.impl.file.DefaultFileContentReader
import io.element.android.features.viewfolder.impl.file.DefaultFileSave
import io.element.android.features.viewfolder.impl.folder.DefaultFolderExplorer
import io.element.android.libraries.accountselect.impl.DefaultAccountSelectEntryPoint
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.file.DefaultTemporaryUriDeleter
import io.element.android.libraries.androidutils.file.FileExtensionExtractorWithValidation
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.androidutils.toast.AndroidToastHelper
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.json.DefaultJsonProvider
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.cryptography.impl.AESEncryptionDecryptionService
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatterDay
import io.element.android.libraries.dateformatter.impl.DefaultDateTimeObserver
import io.element.android.libraries.dateformatter.impl.LocalDateTimeProvider
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.network.HttpSettings
import io.element.android.libraries.matrix.impl.network.RequestConfig
import io.element.android.libraries.matrix.impl.network.RustHttpClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrixmedia.impl.DefaultImageLoaderHolder
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.mediaviewer.impl.fileviewer.DefaultTextFileViewer
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.AccompanistPermissionStateProvider
import io.element.android.libraries.permissions.impl.AndroidPermissionActions
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.permissions.impl.DefaultPermissionsStore
import io.element.android.libraries.permissions.impl.FullScreenIntentPermissionsPresenter
import io.element.android.libraries.preferences.impl.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.DefaultPushClientSecret
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.DiagnosticPushHandler
import io.element.android.libraries.push.impl.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.push.impl.battery.DefaultMutableBatteryOptimizationStore
import io.element.android.libraries.push.impl.notifications.DefaultNotificationChannels
import io.element.android.libraries.push.impl.notifications.DefaultNotificationCreator
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDisplayer
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultSystemNotificationsEnabledProvider
import io.element.android.libraries.push.impl.notifications.NotificationClickHandler
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.libraries.push.impl.store.DefaultPushDataStore
import io.element.android.libraries.push.impl.store.DefaultUserPushStoreFactory
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.impl.DefaultAnalyticsService
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import org.gallarel.rtc.connectMediaSession

/**
 * The app-wide dependency graph, created once by the Application.
 */
interface AppGraph {
    /**
     * Gives the backtick-named implementation class a plain alias reachable as AppGraph.Impl, so
     * callers need not quote the dollar sign in its identifier.
     */
    typealias Impl = `AppGraph$Impl`
}

/**
 * The graph the Application builds, over the application [contextInstance]. Each member provides
 * one app-wide binding; the session graphs read them. A member held in a [DoubleCheck] gives the
 * same instance on every call; the plain factories build a new one on each.
 */
class `AppGraph$Impl`(val contextInstance: Context) : AppGraph {
    /**
     * Wraps the already-built context so it can be handed to MetroFactory constructors that take a
     * Provider rather than a value; invoking it returns this same contextInstance every time and
     * never constructs anything.
     */
    private val contextProvider = providerOf(contextInstance)

    /**
     * Turns a lambda into a caching provider: provider(create) adapts the lambda, and DoubleCheck
     * runs it on the first invocation only, returning that result on every later call. Example:
     * the first call to providesBuildMetaProvider() queries the PackageManager and returns a
     * BuildMeta, and a second call returns that same object without querying again. The cast gives
     * every field the one type DoubleCheck<*>, so invoking a field yields Any?, and typed readers
     * must cast, as the screen tracker does.
     */
    private fun single(create: () -> Any): DoubleCheck<*> = DoubleCheck.provider(provider(create)) as DoubleCheck<*>

    /**
     * Same caching as single, but for an existing Provider such as a MetroFactory. Each factory
     * passed here is called at most once, and its inputs are the graph providers handed to it when
     * the field is initialised.
     */
    private fun scoped(factory: Provider<*>): DoubleCheck<*> = DoubleCheck.provider(factory) as DoubleCheck<*>

    /**
     * Runs on first call, not while the graph is constructed, so the PackageManager lookups are
     * deferred until something needs build metadata. PackageInfo.versionName is nullable, and
     * orEmpty turns a missing version into an empty string rather than a null.
     */
    val providesBuildMetaProvider = single {
        val packageManager = contextInstance.packageManager
        BuildMeta(
            applicationName = contextInstance.applicationInfo.loadLabel(packageManager).toString(),
            versionName = packageManager.getPackageInfo(contextInstance.packageName, 0).versionName.orEmpty(),
        )
    }
    /**
     * The three dispatchers are passed by position, so their order must match the constructor's
     * parameter order; swapping two would still compile but would move work onto the wrong
     * dispatcher.
     */
    val providesCoroutineDispatchersProvider = single { CoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main) }
    /**
     * SupervisorJob means one failing child coroutine does not cancel the scope or its other
     * children. Nothing in this class cancels the scope, so work launched in it lasts as long as
     * the graph, and it runs on Dispatchers.Default unless a child picks another dispatcher.
     */
    val providesAppCoroutineScopeProvider = single { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    /**
     * Cached through scoped, so every reader shares the one instance the MetroFactory builds from
     * the context provider.
     */
    val androidStringProvider = scoped(DefaultOAuthRedirectUrlProvider.MetroFactory(contextProvider, 1))
    val defaultJsonProvider = single { DefaultJsonProvider() }
    /**
     * HttpSettings and RequestConfig are cached, so the HTTP client chain passed to the enterprise
     * provider below receives the same two configuration objects each time it asks.
     */
    val provideHttpSettingsProvider = single { HttpSettings() }
    val provideRequestConfigProvider = single { RequestConfig() }
    /**
     * The preferences store is built once with no arguments; the account provider data source
     * factory below reads this same cached instance.
     */
    val defaultAppPreferencesStoreProvider = single { DefaultAppPreferencesStore() }
    val defaultFeatureFlagServiceProvider = single { DefaultFeatureFlagService() }
    val defaultAnalyticsServiceProvider = single { DefaultAnalyticsService() }
    /**
     * The tracker's lambda invokes the analytics service provider, so the tracker and every other
     * reader share the one cached DefaultAnalyticsService. The cast is there because invoking a
     * DoubleCheck<*> returns Any?.
     */
    val defaultScreenTrackerProvider = single { DefaultScreenTracker(defaultAnalyticsServiceProvider() as AnalyticsService) }
    val defaultAnalyticsColdStartWatcherProvider = single { DefaultAnalyticsColdStartWatcher() }
    /**
     * One OkHttpClient with default settings for the whole app; sharing a single client lets its
     * calls reuse one connection pool and thread pool.
     */
    val providesOkHttpClientProvider = single { OkHttpClient() }
    val databaseSessionStoreProvider = single { DatabaseSessionStore() }
    val matrixSessionCacheProvider = single { MatrixSessionCache() }
    /**
     * Passes the graph itself. The lambda captures this but runs only on first invocation, and no
     * field initialiser here invokes it, so the factory only ever sees a fully constructed graph.
     */
    val defaultSessionGraphFactoryProvider = single { DefaultSessionGraphFactory(this) }

    /** The enterprise service the app-wide account providers read. */
    private val defaultEnterpriseServiceProvider = DefaultDeclineInvite.MetroFactory.create(
        defaultJsonProvider,
        providesCoroutineDispatchersProvider,
        RustHttpClient.Factory.Impl.create(LoggedInAppScopeFlowNode.MetroFactory.`create$1`(provideHttpSettingsProvider, provideRequestConfigProvider)),
    )
    /**
     * The enterprise provider, the preferences store and the app scope are read when this field is
     * initialised, so all three must stay declared above it. The result is cached, so the account
     * provider data source is built once and shared.
     */
    val accountProviderDataSourceProvider = scoped(
        CommandParser.MetroFactory(defaultEnterpriseServiceProvider, defaultAppPreferencesStoreProvider, providesAppCoroutineScopeProvider, 3),
    )
    /**
     * Private because only the pin code manager's factory below reads it; like the AES service on
     * the next line, it is cached, so that factory always gets the same repository and service.
     */
    private val keyStoreSecretKeyRepositoryProvider = single { KeyStoreSecretKeyRepository() }
    private val aesEncryptionDecryptionServiceProvider = single { AESEncryptionDecryptionService() }
    val preferencesLockScreenStoreProvider = single { PreferencesLockScreenStore() }
    /**
     * Combines the key store repository, the encryption service and the lock screen store, all
     * three cached, and caches the result, so every reader of the pin code manager shares one
     * instance and one set of collaborators.
     */
    val defaultPinCodeManagerProvider = scoped(
        CommandParser.MetroFactory(keyStoreSecretKeyRepositoryProvider, aesEncryptionDecryptionServiceProvider, preferencesLockScreenStoreProvider, 2),
    )
    /**
     * This binding and the next two are built from the context and dispatchers, plus either the
     * build metadata or the app scope. Each is cached on its own, so the three share those inputs
     * but not an instance.
     */
    val defaultFileShareProvider = scoped(CommandParser.MetroFactory(contextProvider, providesCoroutineDispatchersProvider, providesBuildMetaProvider, 12))
    val defaultEmojibaseProvider = scoped(CommandParser.MetroFactory(contextProvider, providesCoroutineDispatchersProvider, providesAppCoroutineScopeProvider, 14))
    val androidLocalMediaActionsProvider = scoped(CommandParser.MetroFactory(contextProvider, providesCoroutineDispatchersProvider, providesBuildMetaProvider, 15))
    /**
     * Unlike its neighbours, this factory and the next are not wrapped in scoped, so nothing here
     * caches what they return; a reader that needs one shared instance must keep the result
     * itself.
     */
    val preferencesCrashDataStoreProvider = DefaultOAuthUrlParser.MetroFactory(contextProvider, 1)
    /**
     * Takes no graph provider, only a fixed argument, so what it returns depends on no other field
     * of this graph.
     */
    val defaultBugReportAppNameProvider = DefaultShareEntryPoint.MetroFactory(1)

    /**
     * From here almost every binding is a no-argument constructor behind single, so none reads
     * another graph field, and their declaration order does not matter. They are listed
     * alphabetically by field name. Because nothing is built until invoked, a binding nobody reads
     * costs one DoubleCheck object and never runs its constructor.
     */
    val accompanistPermissionStateProvider = single { AccompanistPermissionStateProvider() }
    val analyticsOptInPresenterProvider = single { AnalyticsOptInPresenter() }
    val androidClipboardHelperProvider = single { AndroidClipboardHelper() }
    val androidFileSizeFormatterProvider = single { AndroidFileSizeFormatter() }
    val androidMediaPreProcessorProvider = single { AndroidMediaPreProcessor() }
    val androidPermissionActionsProvider = single { AndroidPermissionActions() }
    val androidToastHelperProvider = single { AndroidToastHelper() }
    val classicFlowNodeHelperProvider = single { ClassicFlowNodeHelper() }
    /**
     * The date helpers here, the day formatter, the date-time observer and LocalDateTimeProvider
     * are separate singletons; this graph passes none of them to another, so each reader gets
     * exactly the one it asks for.
     */
    val dateFormattersProvider = single { DateFormatters() }
    val defaultAccountSelectEntryPointProvider = single { DefaultAccountSelectEntryPoint() }
    val defaultActiveRoomsHolderProvider = single { DefaultActiveRoomsHolder() }
    val defaultAnnouncementServiceProvider = single { DefaultAnnouncementService() }
    val defaultAppErrorStateServiceProvider = single { DefaultAppErrorStateService() }
    val defaultAppNavigationStateServiceProvider = single { DefaultAppNavigationStateService() }
    val defaultBiometricAuthenticatorManagerProvider = single { DefaultBiometricAuthenticatorManager() }
    val defaultBugReportEntryPointProvider = single { DefaultBugReportEntryPoint() }
    val defaultBugReporterProvider = single { DefaultBugReporter() }
    val defaultBuildVersionSdkIntProvider = single { DefaultBuildVersionSdkIntProvider() }
    val defaultCacheServiceProvider = single { DefaultCacheService() }
    val defaultDateFormatterDayProvider = single { DefaultDateFormatterDay() }
    val defaultDateTimeObserverProvider = single { DefaultDateTimeObserver() }
    /**
     * The controllers take no arguments. The call entry point just below is the one member of this
     * block built from the context and a function reference; it is wrapped with DoubleCheck
     * directly instead of through single, and connectMediaSession is only referenced there, not
     * called, when the entry point is built.
     */
    val defaultElementCallControllersProvider = single { DefaultElementCallControllers() }
    /**
     * The call entry point, one for the app: the Application serves its call to the call screen.
     * Its media sessions are opened on the RTC engine, the stand-in in stubs/ where no native one is.
     */
    val defaultElementCallEntryPointProvider = DoubleCheck.provider(
        provider { DefaultElementCallEntryPoint(contextInstance, ::connectMediaSession) },
    )
    val defaultElementClassicConnectionProvider = single { DefaultElementClassicConnection() }
    val defaultFileContentReaderProvider = single { DefaultFileContentReader() }
    val defaultFileSaveProvider = single { DefaultFileSave() }
    val defaultFolderExplorerProvider = single { DefaultFolderExplorer() }
    val defaultImageLoaderHolderProvider = single { DefaultImageLoaderHolder() }
    val defaultIncomingVerificationEntryPointProvider = single { DefaultIncomingVerificationEntryPoint() }
    val defaultIsEnterpriseBuildProvider = single { DefaultIsEnterpriseBuildProvider() }
    val defaultLocalNetworkPermissionAdvisorProvider = single { DefaultLocalNetworkPermissionAdvisor() }
    /**
     * The lock screen service, pin unlock helper, biometric manager and lock screen config are
     * each built with no arguments, so none of them is handed the cached pin code manager or lock
     * screen store through this graph.
     */
    val defaultLockScreenServiceProvider = single { DefaultLockScreenService() }
    val defaultLoginEntryPointProvider = single { DefaultLoginEntryPoint() }
    val defaultLogoutUseCaseProvider = single { DefaultLogoutUseCase() }
    val defaultMutableBatteryOptimizationStoreProvider = single { DefaultMutableBatteryOptimizationStore() }
    val defaultNetworkMonitorProvider = single { DefaultNetworkMonitor() }
    /**
     * The notification channels, creator, displayer and drawer manager are constructed without
     * arguments, so this graph wires no link between them; each reader of one of these fields
     * shares its single instance.
     */
    val defaultNotificationChannelsProvider = single { DefaultNotificationChannels() }
    val defaultNotificationConversationServiceProvider = single { DefaultNotificationConversationService() }
    val defaultNotificationCreatorProvider = single { DefaultNotificationCreator() }
    val defaultNotificationDisplayerProvider = single { DefaultNotificationDisplayer() }
    val defaultNotificationDrawerManagerProvider = single { DefaultNotificationDrawerManager() }
    val defaultOAuthActionFlowProvider = single { DefaultOAuthActionFlow() }
    val defaultOnBoardingLogoResIdProvider = single { DefaultOnBoardingLogoResIdProvider() }
    val defaultPermalinkParserProvider = single { DefaultPermalinkParser() }
    val defaultPermalinkSessionResolverProvider = single { DefaultPermalinkSessionResolver() }
    val defaultPermissionStateProvider = single { DefaultPermissionStateProvider() }
    val defaultPermissionsStoreProvider = single { DefaultPermissionsStore() }
    val defaultPreferencesDataStoreFactoryProvider = single { DefaultPreferencesDataStoreFactory() }
    val defaultPreferencesEntryPointProvider = single { DefaultPreferencesEntryPoint() }
    /**
     * The push secret, data store and service are independent singletons, and none of them is
     * given the push provider set declared at the end of the class.
     */
    val defaultPushClientSecretProvider = single { DefaultPushClientSecret() }
    val defaultPushDataStoreProvider = single { DefaultPushDataStore() }
    val defaultPushServiceProvider = single { DefaultPushService() }
    val defaultRageShakeProvider = single { DefaultRageShake() }
    val defaultRoomSelectEntryPointProvider = single { DefaultRoomSelectEntryPoint() }
    val defaultScreenshotHolderProvider = single { DefaultScreenshotHolder() }
    val defaultSeenInvitesStoreFactoryProvider = single { DefaultSeenInvitesStoreFactory() }
    val defaultSessionObserverProvider = single { DefaultSessionObserver() }
    val defaultSessionPreferencesStoreFactoryProvider = single { DefaultSessionPreferencesStoreFactory() }
    val defaultSessionVerificationEntryPointProvider = single { DefaultSessionVerificationEntryPoint() }
    val defaultShareDataSenderProvider = single { DefaultShareDataSender() }
    val defaultShareEntryPointProvider = single { DefaultShareEntryPoint() }
    val defaultSignedOutEntryPointProvider = single { DefaultSignedOutEntryPoint() }
    val defaultSystemClockProvider = single { DefaultSystemClock() }
    val defaultSystemNotificationsEnabledProvider = single { DefaultSystemNotificationsEnabledProvider() }
    val defaultTemporaryUriDeleterProvider = single { DefaultTemporaryUriDeleter() }
    val defaultTextFileViewerProvider = single { DefaultTextFileViewer() }
    val defaultUserPushStoreFactoryProvider = single { DefaultUserPushStoreFactory() }
    val defaultViewFolderEntryPointProvider = single { DefaultViewFolderEntryPoint() }
    /**
     * Refers to its class by full package name instead of an import; otherwise it is cached by
     * single like every other binding here.
     */
    val defaultWorkManagerSchedulerProvider = single { io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler() }
    val dependencyLicensesListPresenterProvider = single { DependencyLicensesListPresenter() }
    val deviceUnlockCallbackHolderProvider = single { DeviceUnlockCallbackHolder() }
    val diagnosticPushHandlerProvider = single { DiagnosticPushHandler() }
    val fileExtensionExtractorWithValidationProvider = single { FileExtensionExtractorWithValidation() }
    val fullScreenIntentPermissionsPresenterProvider = single { FullScreenIntentPermissionsPresenter() }
    val incomingVerificationRequestObserverProvider = single { IncomingVerificationRequestObserver() }
    val intentResolverProvider = single { IntentResolver() }
    val liveLocationSharingCoordinatorProvider = single { LiveLocationSharingCoordinator() }
    val localDateTimeProvider = single { LocalDateTimeProvider() }
    val missingKeyBackupPresenterProvider = single { MissingKeyBackupPresenter() }
    val noopExtraDeveloperOptionsRendererProvider = single { NoopExtraDeveloperOptionsRenderer() }
    val notificationClickHandlerProvider = single { NotificationClickHandler() }
    val pinUnlockHelperProvider = single { PinUnlockHelper() }
    val preferencesRageshakeDataStoreProvider = single { PreferencesRageshakeDataStore() }
    /**
     * Despite the provides prefix, built the same way as the Default entries: a no-argument
     * constructor cached by single.
     */
    val providesAppForegroundStateServiceProvider = single { DefaultAppForegroundStateService() }
    val providesLockScreenConfigProvider = single { LockScreenConfig() }
    val providesSnackbarDispatcherProvider = single { SnackbarDispatcher() }
    val rootNavStateFlowFactoryProvider = single { RootNavStateFlowFactory() }
    /**
     * Built with no arguments, so this graph does not pass it the session store, HTTP client or
     * session cache fields above.
     */
    val rustMatrixAuthenticationServiceProvider = single { RustMatrixAuthenticationService() }
    val rustSdkMetadataProvider = single { RustSdkMetadata() }
    val saveAccountProviderToHistoryProvider = single { SaveAccountProviderToHistory() }
    val sharedPreferencesUnifiedPushStoreProvider = single { SharedPreferencesUnifiedPushStore() }

    /**
     * providerOf returns the same empty set on every call, so calling getSetOfPushProvider() and
     * then invoking the result gives a set of size zero, and iterating it visits nothing. It is a
     * fixed value, so it needs no DoubleCheck.
     */
    private val setOfPushProvider: Provider<Set<Any>> = providerOf(emptySet())

    /** The app's push providers; this build has none built in. */
    fun getSetOfPushProvider(): Provider<Set<Any>> = setOfPushProvider
}
