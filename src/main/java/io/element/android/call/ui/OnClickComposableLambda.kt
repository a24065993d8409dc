/*
 * Wraps one click callback and one Modifier in a two-argument function object that, when called
 * with a Composer and an Int, renders one of fifteen composables. The constructor fixes classId,
 * onClick and modifier, so each instance takes the same branch of invoke on every call. invoke
 * casts its arguments and passes the stored callback, the modifier and the Composer to the chosen
 * composable. Callers must pass a Composer first and an Int second, or a cast throws before
 * anything is drawn.
 */
package io.element.android.call.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.home.impl.filters.RoomListClearFiltersButton
import io.element.android.features.lockscreen.impl.unlock.keypad.PinKeypadBackButton
import io.element.android.features.messages.impl.timeline.components.ReplySwipeIndicator
import io.element.android.features.preferences.impl.userstatus.EmptyStatusRow
import io.element.android.features.roomdetails.impl.SecurityAndPrivacyItem as RoomSecurityAndPrivacyItem
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryTopBar
import io.element.android.features.space.impl.settings.LeaveSpaceItem
import io.element.android.features.space.impl.settings.RolesAndPermissionsItem
import io.element.android.features.space.impl.settings.SecurityAndPrivacyItem as SpaceSecurityAndPrivacyItem
import io.element.android.features.space.impl.settings.SpaceSettingsTopBar
import io.element.android.libraries.emoji.impl.picker.BackspaceTab
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerErrorPage
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerLoadingPage
import io.element.android.libraries.textcomposer.CaptionWarningBottomSheet

/**
 * Shared composable callback: [classId] selects which composable is invoked
 * with the captured callback and modifier.
 */
class OnClickComposableLambda(onClick: Function0<Unit>, modifier: Modifier, changed: Int, classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Read only by invoke. Values 0 through 13 pick a numbered branch, and any other value, such
     * as 14 or -1, falls to the else branch and shows CaptionWarningBottomSheet.
     */
    val classId: Int = classId
    /**
     * Passed unchanged as the first argument to whichever composable invoke selects. It is never
     * called here, so that composable decides when it runs.
     */
    val function: Function0<Unit> = onClick
    /**
     * Every branch gets this same Modifier instance from construction as its second argument.
     */
    val modifier: Modifier = modifier

    /**
     * Expects a Composer and an Int, in that order. Each branch returns Unit so the result
     * still fits the Any? return type of Function2.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // The else branch makes this when exhaustive, so every call ends in one of the returns of
        // Unit.
        when (this.classId) {
            0 -> {
                // Throws if obj is null or not a Composer, before any composable runs.
                val composer = obj as Composer
                // The cast serves only as a check: a null or non-Int second argument throws here,
                // and the value is not passed on.
                obj2 as Int
                // SwitchCameraButton has no import, so it is declared in this file's package. Like
                // most branches, it receives updateChangedFlags(1).
                SwitchCameraButton(this.function, this.modifier, composer, updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val composer = obj as Composer
                obj2 as Int
                RoomListClearFiltersButton(this.function, this.modifier, composer, updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val composer = obj as Composer
                obj2 as Int
                PinKeypadBackButton(this.function, this.modifier, composer, updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val composer = obj as Composer
                obj2 as Int
                // Only this branch and the else branch pass updateChangedFlags(7) instead of 1.
                // Keep this argument matched to the target composable when editing.
                ReplySwipeIndicator(this.function, this.modifier, composer, updateChangedFlags(7))
                return Unit
            }
            4 -> {
                val composer = obj as Composer
                obj2 as Int
                EmptyStatusRow(this.function, this.modifier, composer, updateChangedFlags(1))
                return Unit
            }
            5 -> {
                val composer = obj as Composer
                obj2 as Int
                RoomSecurityAndPrivacyItem(this.function, this.modifier, composer, updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val composer = obj as Composer
                obj2 as Int
                RoomDirectoryTopBar(this.function, this.modifier, composer, updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val composer = obj as Composer
                obj2 as Int
                // Two different SecurityAndPrivacyItem composables are in use, one from
                // roomdetails in branch 5 and one from space settings here. Only the import
                // aliases tell them apart.
                SpaceSecurityAndPrivacyItem(this.function, this.modifier, composer, updateChangedFlags(1))
                return Unit
            }
            8 -> {
                val composer = obj as Composer
                obj2 as Int
                LeaveSpaceItem(this.function, this.modifier, composer, updateChangedFlags(1))
                return Unit
            }
            9 -> {
                val composer = obj as Composer
                obj2 as Int
                SpaceSettingsTopBar(this.function, this.modifier, composer, updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val composer = obj as Composer
                obj2 as Int
                RolesAndPermissionsItem(this.function, this.modifier, composer, updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val composer = obj as Composer
                obj2 as Int
                BackspaceTab(this.function, this.modifier, composer, updateChangedFlags(1))
                return Unit
            }
            12 -> {
                val composer = obj as Composer
                obj2 as Int
                MediaViewerLoadingPage(this.function, this.modifier, composer, updateChangedFlags(1))
                return Unit
            }
            13 -> {
                val composer = obj as Composer
                obj2 as Int
                MediaViewerErrorPage(this.function, this.modifier, composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                val composer = obj as Composer
                obj2 as Int
                // Because this is the catch-all, a new target needs a numbered branch above it.
                // Otherwise its classId would render this bottom sheet.
                CaptionWarningBottomSheet(this.function, this.modifier, composer, updateChangedFlags(7))
                return Unit
            }
        }
    }
}
