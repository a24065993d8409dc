/*
 * Wires the licenses feature into Metro dependency injection. The entry point comes from a plain
 * factory whose invoke calls its no-argument constructor. The flow node is built through an
 * assisted factory instead. Its Impl holds a delegate factory and builds each node from the build
 * context and plugins alone. The companion's create then wraps that Impl in an InstanceFactory.
 */
package io.element.android.features.licenses.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

/** Opens the open-source licenses screens. */
class DefaultOpenSourcesLicensesEntryPoint {
    /**
     * Short alias for the backtick-named factory class, so code can write
     * DefaultOpenSourcesLicensesEntryPoint.MetroFactory.
     */
    typealias MetroFactory = `DefaultOpenSourcesLicensesEntryPoint$MetroFactory`
}

class `DefaultOpenSourcesLicensesEntryPoint$MetroFactory` : Factory<DefaultOpenSourcesLicensesEntryPoint> {
    /**
     * Returns a new entry point on every call, since nothing is cached here.
     */
    override fun invoke() = DefaultOpenSourcesLicensesEntryPoint()
}

/** The licenses flow: the list and one dependency's details. */
class DependenciesFlowNode(buildContext: BuildContext, plugins: List<Plugin>) : Node(buildContext, plugins = plugins) {
    typealias MetroFactory = `DependenciesFlowNode$MetroFactory`
}

/** [DependenciesFlowNode] takes no dependencies, so its factory holds none. */
class `DependenciesFlowNode$MetroFactory`

interface DependenciesFlowNodeAssistedFactory {
    typealias Impl = `DependenciesFlowNodeAssistedFactory$Impl`
}

class `DependenciesFlowNodeAssistedFactory$Impl`(val delegateFactory: `DependenciesFlowNode$MetroFactory`) :
    AssistedNodeFactory<DependenciesFlowNode> {
    /**
     * Builds a new node on each call from only the build context and plugins it is given.
     */
    override fun create(buildContext: BuildContext, plugins: List<Plugin>) = DependenciesFlowNode(buildContext, plugins)

    companion object {
        // @JvmStatic also exposes create as a static method for Java callers.
        @JvmStatic
        fun create(delegateFactory: `DependenciesFlowNode$MetroFactory`) =
            InstanceFactory(`DependenciesFlowNodeAssistedFactory$Impl`(delegateFactory))
    }
}
