/*
 * Declares a space's root node and a merged factory shared by two unrelated products. SpaceNode
 * takes its presenter, the Matrix client, the space room list and the accept/decline invite view.
 * SpacePresenter.MetroFactory is an alias for SpacePresenter$MetroFactory, which keeps eight
 * providers in a list plus a classId set by whichever public constructor ran. Its invoke reads
 * every provider, casts each result and passes them in order to one of two constructors.
 */
package io.element.android.features.space.impl.root

import android.content.Context
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.invite.impl.SeenInvitesStore
import io.element.android.features.invite.impl.acceptdecline.AcceptDeclineInvitePresenter
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.joinroom.impl.DefaultJoinRoom
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.joinroom.impl.di.JoinRoomPresenterFactoryInput4
import io.element.android.features.joinroom.impl.di.JoinRoomPresenterFactoryInput5
import io.element.android.features.joinroom.impl.di.`JoinRoomBindingContainer$providesJoinRoomPresenterFactory$1`
import io.element.android.features.preferences.impl.tasks.DefaultCacheService
import io.element.android.features.preferences.impl.tasks.DefaultClearCacheUseCase
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.push.api.PushService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import okhttp3.OkHttpClient

/** A space's rooms. */
class SpaceNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenter: SpacePresenter,
    val matrixClient: RustMatrixClient,
    val spaceRoomList: RustSpaceRoomList,
    val acceptDeclineInviteView: DefaultAcceptDeclineInviteView,
) : Node(buildContext, plugins = plugins)

class SpacePresenter {
    typealias MetroFactory = `SpacePresenter$MetroFactory`
}

/**
 * Merged factory over eight providers, with one constructor per product: over a knock-room factory
 * in third place it builds the join-room presenter factory (id 1), else the clear-cache use case (id 0).
 */
class `SpacePresenter$MetroFactory` private constructor(private val p: List<Provider<*>>, val classId: Int) : Factory<Any> {
    /**
     * Chosen when the third argument is a plain provider; classId 0 sends invoke to
     * DefaultClearCacheUseCase.
     */
    constructor(p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>, p5: Provider<*>, p6: Provider<*>, p7: Provider<*>, p8: Provider<*>) :
        this(listOf(p1, p2, p3, p4, p5, p6, p7, p8), 0)

    /**
     * Kotlin picks this more specific overload whenever the third argument is statically a
     * DefaultKnockRoom.MetroFactory, so that call gets classId 1 and builds the join-room
     * presenter factory.
     */
    constructor(
        p1: Provider<*>, p2: Provider<*>, p3: DefaultKnockRoom.MetroFactory, p4: Provider<*>, p5: Provider<*>, p6: Provider<*>,
        p7: Provider<*>, p8: Provider<*>,
    ) : this(listOf(p1, p2, p3, p4, p5, p6, p7, p8), 1)

    /**
     * Each call asks every provider again, so whether objects are shared depends on the providers.
     * A provider that gives the wrong type fails its as cast with a ClassCastException. Any
     * classId other than 1 falls to the clear-cache branch, though only 0 and 1 can ever be set,
     * because the primary constructor is private.
     */
    override fun invoke(): Any = when (classId) {
        1 -> `JoinRoomBindingContainer$providesJoinRoomPresenterFactory$1`(
            p[0]() as RustMatrixClient,
            p[1]() as DefaultJoinRoom,
            p[2]() as DefaultKnockRoom,
            p[3]() as JoinRoomPresenterFactoryInput4,
            p[4]() as JoinRoomPresenterFactoryInput5,
            p[5]() as AcceptDeclineInvitePresenter,
            p[6]() as BuildMeta,
            p[7]() as SeenInvitesStore,
        )
        else -> DefaultClearCacheUseCase(
            p[0]() as Context,
            p[1]() as RustMatrixClient,
            p[2]() as CoroutineDispatchers,
            p[3]() as DefaultCacheService,
            p[4]() as OkHttpClient,
            p[5]() as PushService,
            p[6]() as SeenInvitesStore,
            p[7]() as DefaultActiveRoomsHolder,
        )
    }
}
