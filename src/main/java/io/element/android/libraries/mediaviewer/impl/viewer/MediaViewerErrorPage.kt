package io.element.android.libraries.mediaviewer.impl.viewer

import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

private val contentMediaViewerErrorPage: @Composable (() -> Unit, Modifier) -> Unit = { onClick, modifier -> androidx.compose.foundation.layout.Column(modifier) { Text("The media could not be loaded"); TextButton(onClick) { Text("Close") } } }

/** The media viewer when the media failed to load. Reached with an explicit composer from the call stage's shared lambda. */
fun MediaViewerErrorPage(onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    (contentMediaViewerErrorPage as ComposableLambda).invoke(onClick, modifier, composer, changed)
}
