package io.element.android.call.impl

import android.content.SharedPreferences
import io.element.android.call.api.rtc.MatrixRtcMembershipFormat
import io.element.android.call.api.rtc.MatrixRtcVideoCodec
import kotlinx.coroutines.flow.MutableStateFlow

/** The call settings the user chose; they outlive the call. */
data class ElementCallPreferences(
    val showsReactions: Boolean = true,
    val playsReactionSounds: Boolean = true,
    val soundEffectsVolume: Float = 1f,
    val videoCodec: MatrixRtcVideoCodec = MatrixRtcVideoCodec.AUTO,
    val membershipFormat: MatrixRtcMembershipFormat = MatrixRtcMembershipFormat.STICKY_EVENTS,
)

/** Where [ElementCallPreferences] are kept. */
class ElementCallPreferencesStore(val prefs: SharedPreferences) {
    fun load() = ElementCallPreferences(
        showsReactions = prefs.getBoolean("shows_reactions", true),
        playsReactionSounds = prefs.getBoolean("plays_reaction_sounds", true),
        soundEffectsVolume = prefs.getFloat("sound_effects_volume", 1f),
        videoCodec = MatrixRtcVideoCodec.valueOf(prefs.getString("video_codec", null) ?: MatrixRtcVideoCodec.AUTO.name),
        membershipFormat = MatrixRtcMembershipFormat.valueOf(
            prefs.getString("membership_format", null) ?: MatrixRtcMembershipFormat.STICKY_EVENTS.name,
        ),
    )
}

/** The stored preferences and their live copy, which every write mirrors. */
class StoredElementCallPreferences(val store: ElementCallPreferencesStore) {
    val state = MutableStateFlow(store.load())
}

/** What the app lets the call do. */
data class ElementCallOptions(val isDeveloperModeEnabled: Boolean = false)
