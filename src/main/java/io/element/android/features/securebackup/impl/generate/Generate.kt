/*
 * Declares the key generation node and its presenter factory, whose Impl wraps a delegate factory
 * through AssistedFactoryImpl.
 */
package io.element.android.features.securebackup.impl.generate

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedFactoryImpl

class SecureBackupGenerateKeyNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: SecureBackupGenerateKeyPresenter.Factory.Impl,
) : Node(buildContext, plugins = plugins)

class SecureBackupGenerateKeyPresenter {
    interface Factory {
        /**
         * Makes SecureBackupGenerateKeyPresenter.Factory.Impl name the class below, which is the
         * type the node takes.
         */
        typealias Impl = `SecureBackupGenerateKeyPresenter$Factory$Impl`
    }
}

/**
 * The delegate is typed Any and passed straight to AssistedFactoryImpl.
 */
class `SecureBackupGenerateKeyPresenter$Factory$Impl`(delegateFactory: Any) :
    AssistedFactoryImpl(delegateFactory), SecureBackupGenerateKeyPresenter.Factory
