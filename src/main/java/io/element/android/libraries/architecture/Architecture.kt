package io.element.android.libraries.architecture

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.InstanceFactory

/** Builds a node of type [T] from a build context and the plugins it gets. */
interface AssistedNodeFactory<T : Node> {
    fun create(buildContext: BuildContext, plugins: List<Plugin>): T
}

/** A plugin that carries a node's inputs. */
interface NodeInputs : Plugin

/** A presenter factory's generated Impl: it creates presenters from the providers [delegateFactory] holds. */
abstract class AssistedFactoryImpl(val delegateFactory: Any?)

/** The companion of an Impl with a static create(delegate): it wraps the new Impl in an InstanceFactory. */
open class AssistedFactoryImplCreator(private val newImpl: (Any) -> Any) {
    fun create(delegateFactory: Any): InstanceFactory<*> = InstanceFactory(newImpl(delegateFactory))
}
