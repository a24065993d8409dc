package io.element.android.x.di

import com.bumble.appyx.core.node.Node
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlin.reflect.KClass

/** The dependency graph of one signed-in session. */
interface SessionGraph {
    /** The factory of each screen node class the session shows. */
    fun nodeFactories(): Map<KClass<out Node>, AssistedNodeFactory<*>>
}

/** Builds the session graph of a Matrix client, under the app graph. */
class DefaultSessionGraphFactory(private val appGraph: AppGraph.Impl) {
    fun create(client: RustMatrixClient): SessionGraph = SessionGraphImpl(appGraph, client)
}

/** Builds the graphs of the session's rooms, under [sessionGraph]. */
class DefaultRoomGraphFactory(val sessionGraph: SessionGraph) {
    typealias MetroFactory = `DefaultRoomGraphFactory$MetroFactory`
}

class `DefaultRoomGraphFactory$MetroFactory`(private val sessionGraph: Provider<*>) : Factory<DefaultRoomGraphFactory> {
    override fun invoke() = DefaultRoomGraphFactory(sessionGraph() as SessionGraph)
}
