/*
 * Provides the analytics service, the screen tracker that records opened screens through it, and a
 * merged two-provider factory. `DefaultScreenTracker$MetroFactory` switches on classId, calls p1
 * and p2, and casts their results to the constructor parameters of the chosen type, so the
 * providers given must match the id.
 */
package io.element.android.services.analytics.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatterInput4
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatterInput5
import io.element.android.libraries.dateformatter.impl.LocalDateTimeProvider
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import io.element.android.libraries.mediaupload.impl.DefaultMediaOptimizationConfigProvider
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import io.element.android.libraries.push.impl.DefaultPushClientSecret
import io.element.android.libraries.push.impl.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.push.impl.troubleshoot.PushRegistrationTestInput4
import io.element.android.libraries.push.impl.troubleshoot.PushTroubleshootTest3
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** The app's analytics service. */
class DefaultAnalyticsService : AnalyticsService

/** Records the screens the user opens. */
class DefaultScreenTracker(val analyticsService: AnalyticsService) {
    /**
     * Alias so the factory can be named DefaultScreenTracker.MetroFactory.
     */
    typealias MetroFactory = `DefaultScreenTracker$MetroFactory`
}

/** Merged factory over two providers: [classId] picks the product, and any id it doesn't list builds DefaultScreenTracker. */
class `DefaultScreenTracker$MetroFactory`(val p1: Provider<*>, val p2: Provider<*>, val classId: Int) : Factory<Any> {
    /**
     * Every call invokes the providers again and builds a new product. For example, classId 10
     * reads p1 as the session verification service and p2 as the encryption service, while 3 and 4
     * read the same pair and differ only in the date formatter input built. The default branch
     * calls only p1, so p2 is never invoked for DefaultScreenTracker.
     */
    override fun invoke(): Any = when (classId) {
        3 -> DefaultDateFormatterInput4(p1() as LocalDateTimeProvider, p2() as DateFormatters)
        4 -> DefaultDateFormatterInput5(p1() as LocalDateTimeProvider, p2() as DateFormatters)
        10 -> DefaultIndicatorService(p1() as RustSessionVerificationService, p2() as RustEncryptionService)
        15 -> DefaultMediaOptimizationConfigProvider(p1() as DefaultSessionPreferencesStore, p2() as DefaultFeatureFlagService)
        22 -> PushTroubleshootTest3(p1() as Set<*>, p2() as AndroidStringProvider)
        24 -> PushRegistrationTestInput4(p1() as DefaultPushClientSecret, p2() as SharedPreferencesUnifiedPushStore)
        else -> DefaultScreenTracker(p1() as AnalyticsService)
    }
}
