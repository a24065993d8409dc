/*
 * Declares the settings entry point, the settings flow node and the holder of the providers for
 * that node's dependencies. The flow node keeps one entry point for each settings sub-flow it can
 * open, from the lock screen to account deactivation, as public fields.
 * PreferencesFlowNode$MetroFactory mirrors those seven entry points with one provider each, in the
 * same order as the node's constructor after the build context and plugins. Its companion exposes
 * the holder's constructor as a function reference.
 */
package io.element.android.features.preferences.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.deactivation.impl.DefaultAccountDeactivationEntryPoint
import io.element.android.features.licenses.impl.DefaultOpenSourcesLicensesEntryPoint
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.logout.impl.DefaultLogoutEntryPoint
import io.element.android.libraries.mediaviewer.impl.fileviewer.DefaultFileViewerEntryPoint
import io.element.android.libraries.troubleshoot.impl.DefaultNotificationTroubleShootEntryPoint
import io.element.android.libraries.troubleshoot.impl.history.DefaultPushHistoryEntryPoint

/** Opens the settings. */
class DefaultPreferencesEntryPoint

/** The settings flow. */
class PreferencesFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val lockScreenEntryPoint: DefaultLockScreenEntryPoint,
    val notificationTroubleShootEntryPoint: DefaultNotificationTroubleShootEntryPoint,
    val pushHistoryEntryPoint: DefaultPushHistoryEntryPoint,
    val fileViewerEntryPoint: DefaultFileViewerEntryPoint,
    val logoutEntryPoint: DefaultLogoutEntryPoint,
    val openSourceLicensesEntryPoint: DefaultOpenSourcesLicensesEntryPoint,
    val accountDeactivationEntryPoint: DefaultAccountDeactivationEntryPoint,
) : Node(buildContext, plugins = plugins) {
    /**
     * MetroFactory names the provider holder below, so it can be reached as
     * PreferencesFlowNode.MetroFactory.
     */
    typealias MetroFactory = `PreferencesFlowNode$MetroFactory`
}

/** Holds seven providers; the Impl id that reads it decides what they give. */
class `PreferencesFlowNode$MetroFactory`(
    @JvmField val lockScreenEntryPoint: Provider<*>,
    @JvmField val notificationTroubleShootEntryPoint: Provider<*>,
    @JvmField val pushHistoryEntryPoint: Provider<*>,
    @JvmField val fileViewerEntryPoint: Provider<*>,
    @JvmField val logoutEntryPoint: Provider<*>,
    @JvmField val openSourceLicensesEntryPoint: Provider<*>,
    @JvmField val accountDeactivationEntryPoint: Provider<*>,
) {
    companion object {
        /**
         * create is a constructor reference. Calling it with the seven providers in order returns
         * a new holder and calls none of the providers.
         */
        val create = ::`PreferencesFlowNode$MetroFactory`
    }
}
