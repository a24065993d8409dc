package io.element.android.x.di

import android.content.Context
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.provider
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import org.gallarel.rtc.connectMediaSession

/**
 * The app-wide dependency graph, created once by the Application.
 */
interface AppGraph {
    /** The graph the Application builds, over the application [contextInstance]. */
    class Impl(val contextInstance: Context) : AppGraph {
        /**
         * The call entry point, one for the app: the Application serves its call to the call screen.
         * Its media sessions are opened on the RTC engine, the stand-in in stubs/ where no native one is.
         */
        val defaultElementCallEntryPointProvider = DoubleCheck.provider(
            provider { DefaultElementCallEntryPoint(contextInstance) { connectMediaSession("@local") } },
        )
    }
}
