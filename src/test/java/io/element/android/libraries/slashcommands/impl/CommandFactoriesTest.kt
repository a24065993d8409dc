/*
 * Exercises two Metro factory classes whose integer id selects which class they construct from the
 * providers they receive. Under Robolectric, the application's app graph and a session graph built
 * over a RustMatrixClient supply real providers. The test passes them three at a time through
 * providerOf, invokes the factory and checks the product's type. For some ids it also checks the
 * classId the product carries, or a field it derived. The executor factory is also driven through
 * two constructors of different arity, and each builds a different class.
 */
package io.element.android.libraries.slashcommands.impl

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.providerOf
import io.element.android.appnav.loggedin.MediaPreviewConfigMigration
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.messages.impl.utils.DefaultTextPillificator
import io.element.android.features.migration.impl.migrations.AppMigration12
import io.element.android.features.poll.impl.model.DefaultPollContentStateFactory
import io.element.android.features.preferences.impl.media.MediaSettingsPresenter
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider
import io.element.android.features.securebackup.impl.root.SecureBackupRootPresenter
import io.element.android.features.space.impl.addroom.AddRoomToSpacePresenter
import io.element.android.features.space.impl.addroom.AddRoomToSpaceSearchDataSource
import io.element.android.features.userprofile.impl.root.UserProfilePresenter
import io.element.android.features.viewfolder.impl.file.DefaultFileShare
import io.element.android.libraries.cryptography.impl.AESEncryptionDecryptionService
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatterInput2
import io.element.android.libraries.emoji.impl.DefaultEmojibaseProvider
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.local.AndroidLocalMediaActions
import io.element.android.libraries.push.impl.notifications.DefaultCallNotificationEventResolver
import io.element.android.libraries.push.impl.troubleshoot.CurrentPushProviderTest
import io.element.android.libraries.textcomposer.mentions.MentionSpanProvider
import io.element.android.x.ElementXApplication
import io.element.android.x.di.DefaultSessionGraphFactory
import io.element.android.x.di.SessionGraphImpl
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

@RunWith(AndroidJUnit4::class)
class CommandFactoriesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The cast succeeds only when the test application is ElementXApplication. Its appGraph is the
     * root every provider below comes from.
     */
    private val app = (context as ElementXApplication).appGraph
    private val client = RustMatrixClient(Client(Session("@alice:example.org", "DEVICE", "https://example.org")))
    /**
     * create takes the client, and its result is cast to SessionGraphImpl so the session-level
     * provider accessors used below are reachable.
     */
    private val graph = DefaultSessionGraphFactory(app).create(client) as SessionGraphImpl

    /**
     * providerOf wraps each argument, so plain values and Files can stand where graph providers
     * go. The trailing () invokes the factory once, building one product for the given id.
     */
    private fun product(id: Int, a: Any?, b: Any?, c: Any?) = `CommandParser$MetroFactory`(providerOf(a), providerOf(b), providerOf(c), id)()

    @Test
    fun `the command parser factory builds each id's product from its three providers`() {
        val strings = app.androidStringProvider()
        val prefs = app.defaultAppPreferencesStoreProvider()
        val dispatchers = app.providesCoroutineDispatchersProvider()
        val buildMeta = app.providesBuildMetaProvider()
        val scope = app.providesAppCoroutineScopeProvider()
        val enterprise = graph.defaultEnterpriseServiceProvider()
        val sessionStore = app.databaseSessionStoreProvider()
        // mapOf keeps insertion order, and the values are zipped with types below in that order.
        // Each id must therefore match the type at the same position: 0 with CommandParser, 1 with
        // MediaPreviewConfigMigration, and so on up to 16 with
        // DefaultCallNotificationEventResolver.
        val products = mapOf(
            0 to product(0, prefs, app.defaultFeatureFlagServiceProvider(), strings),
            1 to product(1, client.mediaPreviewService, prefs, scope),
            2 to product(2, KeyStoreSecretKeyRepository(), AESEncryptionDecryptionService(), app.preferencesLockScreenStoreProvider()),
            3 to product(3, enterprise, prefs, scope),
            4 to product(4, MentionSpanProvider(), app.defaultPermalinkParserProvider(), graph.defaultPermalinkBuilderProvider()),
            5 to product(5, sessionStore, File("old"), File("new")),
            7 to product(7, graph.providesSessionPreferencesStoreProvider(), scope, app.defaultFeatureFlagServiceProvider()),
            10 to product(10, app.defaultBugReportAppNameProvider(), enterprise, sessionStore),
            11 to product(11, client.encryptionService, buildMeta, app.providesSnackbarDispatcherProvider()),
            12 to product(12, context, dispatchers, buildMeta),
            14 to product(14, context, dispatchers, scope),
            15 to product(15, context, dispatchers, buildMeta),
            16 to product(16, strings, app.providesAppForegroundStateServiceProvider(), app.matrixSessionCacheProvider()),
        )
        val types = listOf(
            CommandParser::class, MediaPreviewConfigMigration::class, DefaultPinCodeManager::class, AccountProviderDataSource::class,
            DefaultTextPillificator::class, AppMigration12::class, MediaSettingsPresenter::class, DefaultBugReporterUrlProvider::class,
            SecureBackupRootPresenter::class, DefaultFileShare::class, DefaultEmojibaseProvider::class, AndroidLocalMediaActions::class,
            DefaultCallNotificationEventResolver::class,
        )
        // isInstance also accepts subclasses. The message is the product's toString, so a failure
        // shows what was actually built.
        products.values.zip(types).forEach { (product, type) -> assertTrue("$product", type.isInstance(product)) }
        // Ids 6 and 13 build the classes merged into DefaultDateFormatterInput2, ids 8 and 9 the two merged into UserProfilePresenter.
        assertEquals(13, (product(6, DefaultPollContentStateFactory(), graph.defaultDateFormatterProvider(), dispatchers) as DefaultDateFormatterInput2).classId)
        assertEquals(18, (product(13, strings, app.localDateTimeProvider(), app.dateFormattersProvider()) as DefaultDateFormatterInput2).classId)
        // Likewise, factory ids 8 and 9 give classIds 4 and 5.
        val crash = product(8, buildMeta, app.preferencesCrashDataStoreProvider(), graph.defaultRageshakeFeatureAvailabilityProvider())
        assertEquals(4, (crash as UserProfilePresenter).classId)
        val rageshake = product(9, app.defaultScreenshotHolderProvider(), app.defaultRageShakeProvider(), graph.defaultRageshakePreferencesPresenterProvider())
        assertEquals(5, (rageshake as UserProfilePresenter).classId)
        // Any other id builds the current push provider test, with the session id unwrapped.
        val pushTest = product(17, app.defaultPushServiceProvider(), client.sessionId, strings) as CurrentPushProviderTest
        // The expected string is the user id the Session above was built with, so the client's
        // sessionId carries that value through to the product.
        assertEquals("@alice:example.org", pushTest.sessionId)
    }

    @Test
    fun `the command executor factory builds the executor or the add-room presenter by constructor`() {
        val room = JoinedRustRoom()
        val tools = DefaultMxcTools()
        // The four-argument constructor builds a CommandExecutor. The MxcTools factory is an
        // anonymous subclass whose invoke returns the prepared tools, so the identity check below
        // can follow them.
        val executor = `CommandExecutor$MetroFactory`(
            InstanceFactory(client),
            InstanceFactory(room),
            object : DefaultMxcTools.MetroFactory(0) { override fun invoke() = tools },
            DefaultOAuthRedirectUrlProvider.MetroFactory(providerOf(context), 1),
        )() as CommandExecutor
        // Each InstanceFactory hands out its wrapped object unchanged, so the executor must hold
        // the same client, room and tools.
        assertSame(client, executor.matrixClient)
        assertSame(room, executor.room)
        assertSame(tools, executor.mxcTools)
        // The search factory takes Unit and is passed in as is, so its arrival in the presenter
        // can be checked by identity.
        val searchFactory = AddRoomToSpaceSearchDataSource.Factory.Impl(Unit)
        // With three arguments, the same factory class builds an AddRoomToSpacePresenter instead
        // of an executor.
        val presenter = `CommandExecutor$MetroFactory`(
            InstanceFactory(RustSpaceRoomList()),
            VideoCompressor.MetroFactory(providerOf(client), 20),
            InstanceFactory(searchFactory),
        )() as AddRoomToSpacePresenter
        // The client enters here only through the VideoCompressor factory with id 20 over
        // providerOf(client), and the presenter ends up holding the client's own spaceService.
        assertSame(client.spaceService, presenter.spaceService)
        assertSame(searchFactory, presenter.searchDataSourceFactory)
    }
}
