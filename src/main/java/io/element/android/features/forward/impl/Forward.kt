/*
 * Declares the forward-messages entry point, node and presenter factory, plus a merged factory
 * that builds many unrelated products that take no dependencies, chosen by classId. Passing a
 * provider instead selects id 4, which wraps that provider's result. The node holds the presenter
 * factory, the room-select entry point and the user id.
 */
package io.element.android.features.forward.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.analytics.impl.DefaultAnalyticsEntryPoint
import io.element.android.features.deactivation.impl.DefaultAccountDeactivationEntryPoint
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.features.home.impl.roomlist.RoomListPresenterInput4
import io.element.android.features.home.impl.roomlist.RoomListPresenterInput4Input1
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.location.impl.DefaultLocationServiceInput1
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint

/** Opens the forward-messages flow. */
class DefaultForwardEntryPoint {
    /**
     * Lets callers name the factory as DefaultForwardEntryPoint.MetroFactory.
     */
    typealias MetroFactory = `DefaultForwardEntryPoint$MetroFactory`
}

/**
 * Merged factory of products that take no dependencies: [classId] picks one, and any id it doesn't
 * list builds DefaultForwardEntryPoint. The form over a provider (id 4) wraps that provider's product.
 */
class `DefaultForwardEntryPoint$MetroFactory`(val classId: Int, val dependency: Provider<*>?) : Factory<Any> {
    /**
     * Use this only for ids other than 4. The dependency stays null here, and id 4 needs it.
     */
    constructor(classId: Int) : this(classId, null)

    /**
     * Fixes classId to 4, the only id that reads the provider.
     */
    constructor(dependency: Provider<*>) : this(4, dependency)

    /**
     * Each call builds a new instance. For example, classId 2 isn't listed, so it yields
     * DefaultForwardEntryPoint, and so do 0, 3 and any negative id.
     */
    override fun invoke(): Any = when (classId) {
        1 -> DefaultAnalyticsEntryPoint()
        // The provider is called on each invoke and its product is cast. A product of another type
        // throws ClassCastException.
        4 -> RoomListPresenterInput4(dependency!!() as RoomListPresenterInput4Input1)
        5 -> DefaultAccountDeactivationEntryPoint()
        9 -> DefaultSessionEnterpriseService()
        10 -> DefaultLocationServiceInput1()
        12 -> RoomListPresenterInput4Input1()
        13 -> DefaultAcceptDeclineInviteView()
        14 -> DefaultDeclineAndBlockEntryPoint()
        15 -> DefaultInvitePeopleRenderer()
        17 -> InternalLeaveRoomRenderer()
        22 -> DefaultDirectLogoutView()
        else -> DefaultForwardEntryPoint()
    }
}

/** Forwards messages to rooms the user picks. */
class ForwardMessagesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: ForwardMessagesPresenter.Factory.Impl,
    val roomSelectEntryPoint: DefaultRoomSelectEntryPoint,
    val userId: String,
) : Node(buildContext, plugins = plugins)

class ForwardMessagesPresenter {
    interface Factory {
        typealias Impl = `ForwardMessagesPresenter$Factory$Impl`
    }
}

class `ForwardMessagesPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), ForwardMessagesPresenter.Factory
