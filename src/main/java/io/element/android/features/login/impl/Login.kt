package io.element.android.features.login.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.login.api.accesscontrol.AccountProviderAccessControl
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import kotlinx.coroutines.CoroutineScope

class DefaultLoginEntryPoint

/** The sign-in flow. */
class LoginFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val accountProviderDataSource: AccountProviderDataSource,
    val oAuthActionFlow: DefaultOAuthActionFlow,
    val sessionCoroutineScope: CoroutineScope,
    val classicConnection: DefaultElementClassicConnection,
    val preferencesEntryPoint: DefaultPreferencesEntryPoint,
) : Node(buildContext, plugins = plugins)

/** Signs in to a homeserver through the SDK. */
class RustMatrixAuthenticationService

/** Remembers the account providers the user signed in to. */
class SaveAccountProviderToHistory

/** Whether the app is an enterprise build. */
class DefaultIsEnterpriseBuildProvider

/** The logo the onboarding screen shows. */
class DefaultOnBoardingLogoResIdProvider

/** Advises on the local network permission that local homeservers need. */
class DefaultLocalNetworkPermissionAdvisor

/** Asks for the local network permission before a local homeserver is used. */
class LocalNetworkPermissionGate(
    val advisor: DefaultLocalNetworkPermissionAdvisor,
    val permissionsPresenterFactory: DefaultPermissionsPresenter.Factory.Impl,
)

/** Presents the sign-in modes (password or OAuth) of a homeserver. */
class LoginModePresenter(
    val oAuthActionFlow: DefaultOAuthActionFlow,
    val authenticationService: RustMatrixAuthenticationService,
    val localNetworkPermissionGate: LocalNetworkPermissionGate,
    val saveAccountProviderToHistory: SaveAccountProviderToHistory,
)

class DefaultAccountProviderAccessControl(
    val isEnterpriseBuildProvider: DefaultIsEnterpriseBuildProvider,
    val enterpriseService: DefaultEnterpriseService,
) : AccountProviderAccessControl
