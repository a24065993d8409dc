package io.element.android.features.rageshake.impl

import io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider

/** Whether bug reports can be sent: there must be a url to send them to. */
class DefaultRageshakeFeatureAvailability(val bugReporterUrlProvider: DefaultBugReporterUrlProvider)
