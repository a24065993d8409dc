package io.element.android.services.apperror.impl

/** The app-wide error to show, if any. */
class DefaultAppErrorStateService
