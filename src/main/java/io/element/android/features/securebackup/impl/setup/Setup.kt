package io.element.android.features.securebackup.impl.setup

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher

/** Sets up the secure backup; [inputs] come from the node's plugins. */
class SecureBackupSetupNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: SecureBackupSetupPresenter.Factory.Impl,
    val snackbarDispatcher: SnackbarDispatcher,
    val inputs: NodeInputs,
) : Node(buildContext, plugins = plugins) {
    typealias Inputs = `SecureBackupSetupNode$Inputs`
}

/** The inputs plugin a [SecureBackupSetupNode] must be given. */
class `SecureBackupSetupNode$Inputs` : NodeInputs

class SecureBackupSetupPresenter {
    interface Factory {
        typealias Impl = `SecureBackupSetupPresenter$Factory$Impl`
    }

    typealias MetroFactory = `SecureBackupSetupPresenter$MetroFactory`
}

class `SecureBackupSetupPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), SecureBackupSetupPresenter.Factory

/** Holds the providers of the presenter's dependencies, for its factory. */
class `SecureBackupSetupPresenter$MetroFactory`(vararg val providers: Provider<*>)

/** The setup presenter's first input, which takes no dependencies. */
class SecureBackupSetupPresenterInput1
