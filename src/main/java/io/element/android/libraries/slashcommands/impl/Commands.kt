/*
 * Declares the slash command parser and executor with the services each holds. The parser gets
 * preferences, feature flags and strings; the executor gets the client, the joined room, mxc tools
 * and strings.
 */
package io.element.android.libraries.slashcommands.impl

import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** Parses the slash commands typed in the composer. */
class CommandParser(
    val appPreferencesStore: DefaultAppPreferencesStore,
    val featureFlagService: DefaultFeatureFlagService,
    val stringProvider: AndroidStringProvider,
) {
    /**
     * Alias to the dollar-named factory class, so the parser's factory can be referred to as
     * CommandParser.MetroFactory.
     */
    typealias MetroFactory = `CommandParser$MetroFactory`
}

/** Runs parsed slash commands in a room. */
class CommandExecutor(
    val matrixClient: RustMatrixClient,
    val room: JoinedRustRoom,
    val mxcTools: DefaultMxcTools,
    val stringProvider: AndroidStringProvider,
)
