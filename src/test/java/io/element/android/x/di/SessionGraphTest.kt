/*
 * Builds a session graph from the Robolectric application's app graph and a RustMatrixClient, then
 * checks three things. First, every nodeFactories entry builds a node of its key's class, with no
 * null fields and wired to the graph's shared objects. Second, RootFlowNodeAssistedFactory.Impl
 * picks its branch by id and fails on a mismatched delegate. Third, scoped providers return one
 * instance per graph while unscoped ones build anew.
 */
package io.element.android.x.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.providerOf
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeNode
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodePresenter
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode
import io.element.android.features.share.impl.ShareNode
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.x.ElementXApplication
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SessionGraphTest {
    private val appGraph = (ApplicationProvider.getApplicationContext<Context>() as ElementXApplication).appGraph
    private val client = RustMatrixClient(Client(Session("@alice:example.org", "DEVICE", "https://example.org")))
    private val graph = DefaultSessionGraphFactory(appGraph).create(client) as SessionGraphImpl
    /**
     * A root BuildContext without saved state, reused for every node built in this class.
     */
    private val buildContext = BuildContext.root(savedStateMap = null)

    @Test
    fun `each node factory builds its key's node over the graph's dependencies`() {
        val factories = graph.nodeFactories()
        // The count is pinned, so binding or removing a node factory must update this number.
        assertEquals(102, factories.size)
        // Every factory gets the same one-element plugin list holding
        // SecureBackupSetupNode.Inputs. The setup node requires that input: its factory throws
        // without it, as the second test shows.
        val nodes = factories.mapValues { (_, factory) ->
            factory.create(buildContext, listOf(SecureBackupSetupNode.Inputs()))
        }
        nodes.forEach { (key, node) ->
            assertTrue("$key built ${node.javaClass}", key.java.isInstance(node))
            // Reflection covers each non-synthetic field declared on the node's own class, not its
            // superclasses. A dependency the graph failed to supply then fails with a message
            // naming Class.field.
            node.javaClass.declaredFields.filter { !it.isSynthetic }.forEach { field ->
                field.isAccessible = true
                assertNotNull("${node.javaClass.simpleName}.${field.name}", field.get(node))
            }
        }
        // The session's client, sync service and coroutine scope must reach the node as the same
        // objects, not equal copies.
        val loggedIn = nodes.getValue(LoggedInFlowNode::class) as LoggedInFlowNode
        assertSame(client, loggedIn.matrixClient)
        assertSame(client.syncService, loggedIn.syncService)
        assertSame(client.sessionCoroutineScope, loggedIn.sessionCoroutineScope)
        // The FTUE service is session-scoped: the two nodes that take it share it.
        assertSame(loggedIn.ftueService, (nodes.getValue(FtueFlowNode::class) as FtueFlowNode).ftueService)
        assertSame(client, (nodes.getValue(HomeFlowNode::class) as HomeFlowNode).presenter.matrixClient)
        // Passing requires databaseSessionStoreProvider to return the same instance on every call,
        // the one the root node holds.
        assertSame(appGraph.databaseSessionStoreProvider(), (nodes.getValue(RootFlowNode::class) as RootFlowNode).sessionStore)
        assertSame(client, (nodes.getValue(LoggedInNode::class) as LoggedInNode).presenter.matrixClient)
    }

    @Test
    fun `an id paired with the wrong delegate fails on create, and unknown ids take the default branch`() {
        // The ShareNode factory here is fed Int providers, which id 4 does not expect. The
        // mismatch surfaces only when create runs, as a ClassCastException.
        val wrongDelegate = RootFlowNodeAssistedFactory.Impl(4, ShareNode.MetroFactory(providerOf(1), providerOf(2)))
        assertThrows(ClassCastException::class.java) { wrongDelegate.create(buildContext, emptyList<Plugin>()) }
        val presenter = ScanQrCodePresenter(graph.linkNewDesktopHandlerProvider() as LinkNewDesktopHandler)
        // Id -1 matches no listed branch. The default branch builds a ScanQrCodeNode, and the
        // presenter given to the LoggedInNode factory must reappear on it.
        val unknownId = RootFlowNodeAssistedFactory.Impl(-1, LoggedInNode.MetroFactory(providerOf(presenter)))
        assertSame(presenter, (unknownId.create(buildContext, emptyList<Plugin>()) as ScanQrCodeNode).presenter)
        val setup = graph.nodeFactories().getValue(SecureBackupSetupNode::class)
        // With no SecureBackupSetupNode.Inputs among the plugins, the setup node's factory throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { setup.create(buildContext, emptyList<Plugin>()) }
    }

    @Test
    fun `scoped providers give one instance per graph, unscoped ones a new one per call`() {
        // Repeated calls on one graph return the same send queues and the same FTUE service.
        assertSame(graph.sendQueuesProvider(), graph.sendQueuesProvider())
        assertSame(graph.defaultFtueServiceProvider(), graph.defaultFtueServiceProvider())
        // The analytics service comes from the app graph and is shared in the same way.
        assertSame(appGraph.defaultAnalyticsServiceProvider(), appGraph.defaultAnalyticsServiceProvider())
        val other = DefaultSessionGraphFactory(appGraph).create(client) as SessionGraphImpl
        // A second graph over the same client gets its own send queues, so session scope is tied
        // to the graph, not to the client.
        assertNotSame(graph.sendQueuesProvider(), other.sendQueuesProvider())
        // The logged-in presenter is unscoped: each call builds a new one.
        assertNotSame(graph.loggedInPresenterProvider(), graph.loggedInPresenterProvider())
    }
}
