package io.element.android.features.space.impl.settings

import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

private val contentRolesAndPermissionsItem: @Composable (() -> Unit, Modifier) -> Unit = { onClick, modifier -> TextButton(onClick, modifier) { Text("Roles & permissions") } }

/** The space settings' roles and permissions entry. Reached with an explicit composer from the call stage's shared lambda. */
fun RolesAndPermissionsItem(onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    (contentRolesAndPermissionsItem as ComposableLambda).invoke(onClick, modifier, composer, changed)
}
