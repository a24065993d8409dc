package io.element.android.call.api

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The running call as the call screen sees it: its state, and what the screen tells it back about
 * the window (maximized, floating in picture-in-picture).
 */
interface ElementCallController {
    /** The running call, or null once it has ended (or before it started). */
    val state: StateFlow<ElementCallSnapshot?>

    /** Whether leaving the screen should take the call to picture-in-picture. */
    val shouldEnterPictureInPicture: StateFlow<Boolean>

    /** Whether the call screen floats in picture-in-picture. */
    val isInPictureInPicture: StateFlow<Boolean>

    /** Where the video to float sits on the screen, as the stage last reported it. */
    val pictureInPictureSource: StateFlow<PictureInPictureSource?>

    /** The source grown to fill the window, shown while the window enters picture-in-picture. */
    val _pictureInPictureEntry: MutableStateFlow<PictureInPictureSource?>

    fun setInPictureInPicture(inPictureInPicture: Boolean)

    /** Shows the call on its screen (true) or leaves it running in the background (false). */
    fun setMaximized(maximized: Boolean)
}
