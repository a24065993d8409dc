/*
 * Declares the alias resolver's entry point and node; the node keeps a presenter factory that
 * holds the session's RustMatrixClient.
 */
package io.element.android.features.roomaliasresolver.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.roomaliasresolver.impl.di.`RoomAliasResolverBindingContainer$providesRoomAliasResolverPresenterFactory$1`

/**
 * Takes no arguments; the share module's merged factory builds it for id 11.
 */
class DefaultRoomAliasResolverEntryPoint

/** Resolves a room alias to its room. */
class RoomAliasResolverNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: `RoomAliasResolverBindingContainer$providesRoomAliasResolverPresenterFactory$1`,
) : Node(buildContext, plugins = plugins)
