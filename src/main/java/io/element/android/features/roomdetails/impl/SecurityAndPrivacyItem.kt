package io.element.android.features.roomdetails.impl

import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

private val contentSecurityAndPrivacyItem: @Composable (() -> Unit, Modifier) -> Unit = { onClick, modifier -> TextButton(onClick, modifier) { Text("Security & privacy") } }

/** The room details' security and privacy entry. Reached with an explicit composer from the call stage's shared lambda. */
fun SecurityAndPrivacyItem(onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    (contentSecurityAndPrivacyItem as ComposableLambda).invoke(onClick, modifier, composer, changed)
}
