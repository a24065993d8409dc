package io.element.android.features.lockscreen.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.libraries.architecture.AssistedNodeFactory

/** Opens the lock screen flows. */
class DefaultLockScreenEntryPoint {
    typealias MetroFactory = `DefaultLockScreenEntryPoint$MetroFactory`
}

class `DefaultLockScreenEntryPoint$MetroFactory` : Factory<DefaultLockScreenEntryPoint> {
    override fun invoke() = DefaultLockScreenEntryPoint()
}

/** Opens the device unlock screen, reporting to [callbackHolder]. */
class DefaultDeviceUnlockEntryPoint(val callbackHolder: DeviceUnlockCallbackHolder)

/** Locks and unlocks the app. */
class DefaultLockScreenService

/** The lock screen's settings: PIN size, forbidden PINs, whether it is mandatory. */
class LockScreenConfig

/** The lock screen flow: unlock, setup or settings. */
class LockScreenFlowNode(buildContext: BuildContext, plugins: List<Plugin>) : Node(buildContext, plugins = plugins) {
    typealias MetroFactory = `LockScreenFlowNode$MetroFactory`
}

/** [LockScreenFlowNode] takes no dependencies, so its factory holds none. */
class `LockScreenFlowNode$MetroFactory`

interface LockScreenFlowNodeAssistedFactory {
    typealias Impl = `LockScreenFlowNodeAssistedFactory$Impl`
}

class `LockScreenFlowNodeAssistedFactory$Impl`(val delegateFactory: `LockScreenFlowNode$MetroFactory`) :
    AssistedNodeFactory<LockScreenFlowNode> {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>) = LockScreenFlowNode(buildContext, plugins)
}
