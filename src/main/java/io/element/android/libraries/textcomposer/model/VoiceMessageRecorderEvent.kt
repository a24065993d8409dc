package io.element.android.libraries.textcomposer.model

/**
 * An event of the composer's voice message recorder.
 */
class VoiceMessageRecorderEvent
