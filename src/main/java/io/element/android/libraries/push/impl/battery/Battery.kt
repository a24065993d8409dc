package io.element.android.libraries.push.impl.battery

import android.content.Context
import io.element.android.libraries.push.impl.store.DefaultPushDataStore

/** Whether the app is exempt from the system's battery optimization, which delays pushes. */
class BatteryOptimization(val context: Context, val input2: BatteryOptimizationInput2)

/** BatteryOptimization's second input, built from the context. */
class BatteryOptimizationInput2(val context: Context)

/** Presents the banner that asks to turn battery optimization off. */
class BatteryOptimizationPresenter(
    val pushDataStore: DefaultPushDataStore,
    val batteryOptimizationStore: DefaultMutableBatteryOptimizationStore,
    val batteryOptimization: BatteryOptimization,
)

/** Remembers whether the battery optimization banner was dismissed. */
class DefaultMutableBatteryOptimizationStore
