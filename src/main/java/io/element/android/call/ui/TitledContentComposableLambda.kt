/*
 * Runs ElementCallSettingsPage when classId is 0, or ElementCallSettingsSection for any other
 * classId, with the captured title and content. p1 must be a Composer and is cast before the
 * branch, so both paths fail the same way on a wrong type. p2 is unused and the result is always
 * Unit. The flags, with bit 1 set, go through updateChangedFlags on every call.
 */
package io.element.android.call.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// Composable body shared by the settings page and section; classId picks which one runs.
class TitledContentComposableLambda(
    private val title: String, 
    private val content: ComposableLambda, 
    private val flags: Int, 
    private val classId: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val flagsUpdated = updateChangedFlags(flags or 1)
        val composer = p1 as Composer
        return when (this.classId) {
            0 -> {
                ElementCallSettingsPage(
                    this.title,
                    this.content,
                    composer,
                    flagsUpdated
                )
                Unit
            }
            else -> {
                ElementCallSettingsSection(
                    this.title,
                    this.content,
                    composer,
                    flagsUpdated
                )
                Unit
            }
        }
    }
    
}
