package io.element.android.features.logout.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.securebackup.impl.DefaultSecureBackupRecoveryKeyEntryPoint
import io.element.android.libraries.architecture.AssistedFactoryImpl

/** Opens the logout flow. */
class DefaultLogoutEntryPoint {
    typealias MetroFactory = `DefaultLogoutEntryPoint$MetroFactory`
}

class `DefaultLogoutEntryPoint$MetroFactory` : Factory<DefaultLogoutEntryPoint> {
    override fun invoke() = DefaultLogoutEntryPoint()
}

/** Signs the session out. */
class DefaultLogoutUseCase {
    typealias MetroFactory = `DefaultLogoutUseCase$MetroFactory`
}

/** The logout flow. */
class LogoutFlowNode(buildContext: BuildContext, plugins: List<Plugin>, val secureBackupRecoveryKeyEntryPoint: DefaultSecureBackupRecoveryKeyEntryPoint) :
    Node(buildContext, plugins = plugins)

/** Confirms and performs the logout. */
class LogoutNode(buildContext: BuildContext, plugins: List<Plugin>, val presenterFactory: LogoutPresenter.Factory.Impl) :
    Node(buildContext, plugins = plugins) {
    typealias MetroFactory = `LogoutNode$MetroFactory`
}

/** Holds one provider; the Impl id that reads it decides what it gives. */
class `LogoutNode$MetroFactory`(@JvmField val presenterFactory: Provider<*>)

/** Builds the screen nodes of the login, lock screen and messages flows; [Impl] is the merged implementation. */
interface LogoutNodeAssistedFactory {
    typealias Impl = `LogoutNodeAssistedFactory$Impl`
}

class LogoutPresenter {
    interface Factory {
        typealias Impl = `LogoutPresenter$Factory$Impl`
    }

    typealias MetroFactory = `LogoutPresenter$MetroFactory`
}

class `LogoutPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), LogoutPresenter.Factory

/** Holds the providers of a presenter's dependencies, for its factory. */
class `LogoutPresenter$MetroFactory`(vararg val providers: Provider<*>) {
    companion object {
        fun create(vararg providers: Provider<*>) = `LogoutPresenter$MetroFactory`(*providers)
    }
}
