package io.element.android.features.space.impl.settings

import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

private val contentSpaceSettingsTopBar: @Composable (() -> Unit, Modifier) -> Unit = { onClick, modifier -> TextButton(onClick, modifier) { Text("← Space settings") } }

/** The space settings' top bar with its back button. Reached with an explicit composer from the call stage's shared lambda. */
fun SpaceSettingsTopBar(onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    (contentSpaceSettingsTopBar as ComposableLambda).invoke(onClick, modifier, composer, changed)
}
