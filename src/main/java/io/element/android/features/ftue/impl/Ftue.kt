package io.element.android.features.ftue.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.analytics.impl.DefaultAnalyticsEntryPoint
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint

/** Opens the first-use flow. */
class DefaultFtueEntryPoint {
    typealias MetroFactory = `DefaultFtueEntryPoint$MetroFactory`
}

/** Builds DefaultFtueEntryPoint, whatever the id. */
class `DefaultFtueEntryPoint$MetroFactory`(val classId: Int) : Factory<DefaultFtueEntryPoint> {
    override fun invoke() = DefaultFtueEntryPoint()
}

/** Opens the session verification flow. */
class DefaultSessionVerificationEntryPoint

/** The first-use flow: analytics opt-in, notifications, lock screen and session verification. */
class FtueFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val ftueService: DefaultFtueService,
    val analyticsEntryPoint: DefaultAnalyticsEntryPoint,
    val lockScreenEntryPoint: DefaultLockScreenEntryPoint,
) : Node(buildContext, plugins = plugins) {
    typealias MetroFactory = `FtueFlowNode$MetroFactory`
}

/** Holds three providers; the Impl id that reads it decides what they give. */
class `FtueFlowNode$MetroFactory`(
    @JvmField val defaultFtueService: Provider<*>,
    @JvmField val analyticsEntryPoint: Provider<*>,
    @JvmField val lockScreenEntryPoint: Provider<*>,
) {
    companion object {
        val create = ::`FtueFlowNode$MetroFactory`
    }
}
