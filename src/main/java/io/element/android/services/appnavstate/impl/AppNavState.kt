package io.element.android.services.appnavstate.impl

/** The rooms the app shows. */
class DefaultActiveRoomsHolder

/** Whether the app is in the foreground. */
class DefaultAppForegroundStateService

/** Where the user is in the app: session, space, room. */
class DefaultAppNavigationStateService
