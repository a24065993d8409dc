package io.element.android.libraries.textcomposer.model

/**
 * An event of the composer's voice message player.
 */
class VoiceMessagePlayerEvent
