/*
 * Declares the notification troubleshooting node, its presenter and the test suite, each holding
 * only the dependencies it is built with. The node takes a screen tracker and the presenter's
 * factory Impl, which delegates to AssistedFactoryImpl. The suite takes the session id, an untyped
 * set of tests, a push-store input and the analytics service.
 */
package io.element.android.libraries.troubleshoot.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.push.impl.store.DefaultUserPushStoreFactory
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.impl.DefaultScreenTracker

class DefaultNotificationTroubleShootEntryPoint

/** Runs the notification troubleshooting tests. */
class TroubleshootNotificationsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val screenTracker: DefaultScreenTracker,
    val presenterFactory: TroubleshootNotificationsPresenter.Factory.Impl,
) : Node(buildContext, plugins = plugins)

class TroubleshootNotificationsPresenter {
    /**
     * Points to the Java factory class that wraps one provider and carries a classId.
     */
    typealias MetroFactory = `TroubleshootNotificationsPresenter$MetroFactory`

    interface Factory {
        typealias Impl = `TroubleshootNotificationsPresenter$Factory$Impl`
    }
}

/**
 * Has no members of its own; the delegate passed in is handed to AssistedFactoryImpl.
 */
class `TroubleshootNotificationsPresenter$Factory$Impl`(delegateFactory: Any) :
    AssistedFactoryImpl(delegateFactory), TroubleshootNotificationsPresenter.Factory

/** The notification troubleshooting tests of a session, as one suite. */
class TroubleshootTestSuite(
    val sessionId: UserId,
    val tests: Set<*>,
    val input3: TroubleshootTestSuiteInput3,
    val analyticsService: AnalyticsService,
)

/** The suite's third input, built from the user push store factory. */
class TroubleshootTestSuiteInput3(val userPushStoreFactory: DefaultUserPushStoreFactory)
