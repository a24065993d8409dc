package io.element.android.libraries.mediaplayer.api

/** Plays audio. */
interface MediaPlayer
