package io.element.android.features.rageshake.impl.reporter

import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore

/** The app name bug reports are filed under. */
class DefaultBugReportAppNameProvider

/** Sends bug reports. */
class DefaultBugReporter

/** The url bug reports go to. */
class DefaultBugReporterUrlProvider(
    val appNameProvider: DefaultBugReportAppNameProvider,
    val enterpriseService: DefaultEnterpriseService,
    val sessionStore: DatabaseSessionStore,
)
