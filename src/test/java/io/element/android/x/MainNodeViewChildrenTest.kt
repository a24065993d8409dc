/*
 * Holds two test classes. A parameterized Robolectric test hosts nine node types, one per id, in
 * NodeHost inside MainActivity and checks that each node's expected text appears. The parameters
 * build every node over a RustMatrixClient wrapping Client(null), plus plain instances of the
 * other dependencies. TransitionBoundsTest calls MainNodeViewChildren5 and MainNodeViewChildren2
 * directly through invoke to check how a measured pixel size and a density become dp bounds.
 */
package io.element.android.x

import androidx.compose.runtime.mutableStateOf
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.test.core.app.ApplicationProvider
import com.bumble.appyx.core.integration.NodeHost
import com.bumble.appyx.core.integrationpoint.IntegrationPointStub
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowManager
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.SharePresenter
import io.element.android.features.signedout.impl.SignedOutFlowNode
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.di.`SpaceFlowGraph$Factory`
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import org.gallarel.rustcomponents.sdk.Client
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner

/** Each node's view shows its current child through MainNodeViewChildren1, with the node's id. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class MainNodeViewChildrenTest(private val id: Int, private val shownText: String, private val build: (BuildContext) -> Node) {
    /**
     * The rule launches MainActivity only to have a host; each test then replaces the activity's
     * content.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun `the node's view shows its child`() {
        // Replacing the content leaves only the parameterized node on screen, so the text lookup
        // can match nothing else. NodeHost passes its BuildContext to build, so each run
        // constructs a fresh node.
        rule.activity.setContent { NodeHost(integrationPoint = IntegrationPointStub()) { buildContext -> build(buildContext) } }
        // The id goes into the failure message, so a failing row can be identified.
        rule.onNodeWithText(shownText).assertExists("id $id")
    }

    companion object {
        /**
         * One client over Client(null) serves every row that needs encryption, space services or
         * the session scope.
         */
        private val client = RustMatrixClient(Client(null))

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters
        fun nodes(): List<Array<Any>> = listOf(
            // MainNode's child is the root flow node, which shows the app's name.
            arrayOf(0, "Matrix Chat", { bc: BuildContext -> MainNode(bc, ApplicationProvider.getApplicationContext<ElementXApplication>().appGraph) }),
            arrayOf(1, "Root", { bc: BuildContext ->
                ResetIdentityFlowNode(bc, emptyList(), ResetIdentityFlowManager(client.encryptionService, client.sessionCoroutineScope), client.sessionCoroutineScope, DefaultSessionEnterpriseService())
            }),
            arrayOf(2, "Root", { bc: BuildContext -> SecurityAndPrivacyFlowNode(bc, emptyList(), JoinedRustRoom()) }),
            arrayOf(3, "Root", { bc: BuildContext -> ShareNode(bc, emptyList(), SharePresenter.Factory.Impl(Unit), DefaultRoomSelectEntryPoint()) }),
            arrayOf(4, "Root", { bc: BuildContext -> SignedOutFlowNode(bc, emptyList(), DatabaseSessionStore()) }),
            arrayOf(5, "Root", { bc: BuildContext ->
                SpaceFlowNode(bc, emptyList(), JoinedRustRoom(), client.spaceService, `SpaceFlowGraph$Factory`(), DefaultCreateRoomEntryPoint(), DefaultChangeRoomMemberRolesEntyPoint(), client.sessionCoroutineScope)
            }),
            arrayOf(6, "Root", { bc: BuildContext ->
                SpaceSettingsFlowNode(bc, emptyList(), DefaultSecurityAndPrivacyEntryPoint(), DefaultRolesAndPermissionsEntryPoint(), DefaultRoomDetailsEditEntryPoint())
            }),
            arrayOf(7, "Root", { bc: BuildContext ->
                UserProfileFlowNode(bc, emptyList(), ApplicationProvider.getApplicationContext<ElementXApplication>().appGraph.defaultElementCallEntryPointProvider() as DefaultElementCallEntryPoint, "@alice:example.org", DefaultMediaViewerEntryPoint(), DefaultOutgoingVerificationEntryPoint())
            }),
            arrayOf(8, "Root", { bc: BuildContext -> ViewFolderFlowNode(bc, emptyList()) }),
        )
    }
}

/**
 * The two callables share the measured state: MainNodeViewChildren5 writes the reported size into
 * it, and MainNodeViewChildren2 reads it back with a density to build the bounds.
 */
class TransitionBoundsTest {
    @Test
    fun `a measured size of w x h px at density d gives bounds of w÷d x h÷d dp, and infinities at density 0`() {
        // Starting at zero size ensures the value read later can only come from the write below.
        val measured = mutableStateOf(IntSize(0, 0))
        MainNodeViewChildren5(measured, 4).invoke(IntSize(1080, 2400))
        // Worked example: 1080 px ÷ 2.75 ≈ 392.7 dp wide and 2400 px ÷ 2.75 ≈ 872.7 dp high.
        val bounds = MainNodeViewChildren2(2.75f, measured, 4).invoke().bounds
        assertEquals(Dp(1080 / 2.75f), bounds.width)
        assertEquals(Dp(2400 / 2.75f), bounds.height)
        // Floating-point division of a non-zero size by a 0f density gives positive infinity
        // rather than throwing, and the test expects exactly that in both dimensions.
        val atZeroDensity = MainNodeViewChildren2(0f, measured, 17).invoke().bounds
        assertTrue(atZeroDensity.width.value == Float.POSITIVE_INFINITY && atZeroDensity.height.value == Float.POSITIVE_INFINITY)
    }
}
