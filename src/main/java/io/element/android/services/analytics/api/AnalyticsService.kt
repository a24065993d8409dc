package io.element.android.services.analytics.api

/** Records analytics events, when the user opted in. */
interface AnalyticsService
