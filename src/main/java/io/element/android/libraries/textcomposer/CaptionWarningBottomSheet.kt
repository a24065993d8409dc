package io.element.android.libraries.textcomposer

import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

private val contentCaptionWarningBottomSheet: @Composable (() -> Unit, Modifier) -> Unit = { onClick, modifier -> androidx.compose.foundation.layout.Column(modifier) { Text("Captions may not be visible to people using older apps."); TextButton(onClick) { Text("Got it") } } }

/** Warns that captions may not show everywhere. Reached with an explicit composer from the call stage's shared lambda. */
fun CaptionWarningBottomSheet(onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    (contentCaptionWarningBottomSheet as ComposableLambda).invoke(onClick, modifier, composer, changed)
}
