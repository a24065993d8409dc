package io.element.android.libraries.mediaviewer.impl.viewer

import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

private val contentMediaViewerLoadingPage: @Composable (() -> Unit, Modifier) -> Unit = { onClick, modifier -> androidx.compose.foundation.layout.Column(modifier) { CircularProgressIndicator(); TextButton(onClick) { Text("Close") } } }

/** The media viewer while the media loads, with a close button. Reached with an explicit composer from the call stage's shared lambda. */
fun MediaViewerLoadingPage(onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    (contentMediaViewerLoadingPage as ComposableLambda).invoke(onClick, modifier, composer, changed)
}
