/*
 * Draws a boxed announcement with a title and a subtitle. A private composable lambda does the
 * drawing, and InformativeAnnouncement runs it as a ComposableLambda, handing in the caller's
 * composer and change flags directly.
 */
package io.element.android.libraries.designsystem.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Kept as a property so that its compiled form is a ComposableLambda, which the cast in
 * InformativeAnnouncement relies on.
 */
private val announcement: @Composable (Modifier, String, String, Boolean) -> Unit = { modifier, title, subtitle, enabled ->
    Surface(modifier, color = MaterialTheme.colorScheme.secondaryContainer, shape = MaterialTheme.shapes.medium) {
        Column(Modifier.padding(12.dp)) {
            // Only the title follows enabled: it uses onSecondaryContainer when true and outline
            // when false. The subtitle keeps the default text color.
            Text(title, style = MaterialTheme.typography.titleSmall, color = if (enabled) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.outline)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A boxed title and explanation; reached with an explicit composer. */
fun InformativeAnnouncement(changed: Int, composer: Composer, modifier: Modifier, title: String, subtitle: String, enabled: Boolean) {
    (announcement as ComposableLambda).invoke(modifier, title, subtitle, enabled, composer, changed)
}
