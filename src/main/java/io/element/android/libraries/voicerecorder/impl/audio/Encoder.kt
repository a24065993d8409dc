package io.element.android.libraries.voicerecorder.impl.audio

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.push.impl.battery.BatteryOptimizationInput2
import io.element.android.libraries.push.impl.troubleshoot.PushTroubleshootTest6Input1

/** Encodes recorded voice messages. */
class DefaultEncoder {
    typealias MetroFactory = `DefaultEncoder$MetroFactory`
}

/** Merged factory over the context: [classId] picks the product, and any id it doesn't list builds DefaultEncoder. */
class `DefaultEncoder$MetroFactory`(val context: Provider<*>, val classId: Int) : Factory<Any> {
    override fun invoke(): Any = when (classId) {
        3 -> PushTroubleshootTest6Input1(context() as Context)
        9 -> BatteryOptimizationInput2(context() as Context)
        else -> DefaultEncoder()
    }
}
