package io.element.android.libraries.workmanager.impl

/** Schedules the app's background work. */
class DefaultWorkManagerScheduler
