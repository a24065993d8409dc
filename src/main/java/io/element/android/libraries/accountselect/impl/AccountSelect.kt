/*
 * Declares account selection: an entry point with no members, AccountSelectNode taking its
 * presenter's Factory.Impl, and that Impl, an AssistedFactoryImpl over a delegate factory.
 */
package io.element.android.libraries.accountselect.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.architecture.AssistedFactoryImplCreator

class DefaultAccountSelectEntryPoint

/** Picks one of the signed-in accounts. */
class AccountSelectNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: AccountSelectPresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins)

class AccountSelectPresenter {
    interface Factory {
        typealias Impl = `AccountSelectPresenter$Factory$Impl`
    }
}

class `AccountSelectPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), AccountSelectPresenter.Factory {
    /**
     * The companion gives AssistedFactoryImplCreator this Impl's constructor, so Impls can be
     * built from a delegate through it.
     */
    companion object : AssistedFactoryImplCreator(::`AccountSelectPresenter$Factory$Impl`)
}
