package io.element.android.x

import android.app.Application
import io.element.android.x.di.AppGraph

/**
 * The app: builds the app graph on start; every screen reads its dependencies from it.
 */
class ElementXApplication : Application() {
    lateinit var appGraph: AppGraph.Impl
        private set

    override fun onCreate() {
        super.onCreate()
        appGraph = AppGraph.Impl(this)
    }
}
