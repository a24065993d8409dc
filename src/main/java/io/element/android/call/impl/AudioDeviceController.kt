package io.element.android.call.impl

import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow

/** Routes the call's audio to one of the devices the system offers for calls. */
class AudioDeviceController(private val audioManager: AudioManager) {
    /** The id of the device the call's audio goes to, once one was chosen. */
    val selectedDeviceId = MutableStateFlow<Int?>(null)

    val devices: List<AudioDeviceInfo>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) audioManager.availableCommunicationDevices else emptyList()

    fun select(device: AudioDeviceInfo) {
        val routed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.setCommunicationDevice(device)
        } else {
            @Suppress("DEPRECATION")
            audioManager.isSpeakerphoneOn = device.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
            true
        }
        if (routed) selectedDeviceId.value = device.id
    }
}
