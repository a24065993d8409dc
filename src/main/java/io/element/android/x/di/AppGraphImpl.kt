package io.element.android.x.di

import android.content.Context

/**
 * The app-wide dependency graph, created once by the Application.
 */
interface AppGraph {
    /** The graph the Application builds, over the application [contextInstance]. */
    class Impl(val contextInstance: Context) : AppGraph
}
