/*
 * Runs one of two composables with the same title, subtitle, modifier and enabled values, chosen
 * by classId: 0 calls ElementCallSettingsRowTitle and any other value calls
 * InformativeAnnouncement. The primary constructor defaults classId to 0. The secondary
 * constructor takes enabled before modifier and fixes classId to 1. On each invoke, the captured
 * flags with bit 1 set are passed through updateChangedFlags before being forwarded with the
 * composer.
 */
package io.element.android.call.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.InformativeAnnouncement

// Composable body shared by two call sites; classId picks which one runs.
class TitleAndSubtitleComposableLambda(
    private val title: String, 
    private val subtitle: String, 
    private val modifier: Modifier, 
    private val enabled: Boolean, 
    private val flags: Int, 
    private val classId: Int = 0
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be a Composer, p2 is ignored, and both branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val flagsUpdated = updateChangedFlags(flags or 1)
        return when (this.classId) {
            0 -> {
                val composer = p1 as Composer
                ElementCallSettingsRowTitle(
                    flagsUpdated,
                    composer,
                    this.modifier,
                    this.title,
                    this.subtitle,
                    this.enabled
                )
                Unit
            }
            else -> {
                val composer = p1 as Composer
                InformativeAnnouncement(
                    flagsUpdated,
                    composer,
                    this.modifier,
                    this.title,
                    this.subtitle,
                    this.enabled
                )
                Unit
            }
        }
    }
    
    constructor(title: String, subtitle: String, enabled: Boolean, modifier: Modifier, flags: Int) : this(title, subtitle, modifier, enabled, flags, 1)

}
