package io.element.android.services.analytics.api

/**
 * Records the app's analytics.
 */
interface AnalyticsService
