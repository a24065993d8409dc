/*
 * Declares the OAuth action flow and URL parser, plus a merged factory that builds ten listed
 * products from one or two untyped providers. Its invoke switches on classId, reads p1 (and, for
 * id 8 only, also p2), casts each result to the product's constructor type and returns a new
 * object on every call. A provider of the wrong type is not caught when the factory is built; it
 * fails as a cast error only when invoke runs.
 */
package io.element.android.libraries.oauth.impl

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenterInput8
import io.element.android.features.preferences.impl.root.PreferencesRootPresenterInput5
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.features.rageshake.impl.bugreport.BugReportPresenterInput4
import io.element.android.features.rageshake.impl.bugreport.BugReportPresenterInput4Input1
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider
import io.element.android.features.securebackup.impl.RecoveryKeyTools
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyPresenter
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationPresenterInput5
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatterInput3
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatterInput4
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import io.element.android.libraries.push.impl.store.DefaultUserPushStoreFactory
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuiteInput3
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** Runs the OAuth sign-in in a browser and gets its result back. */
class DefaultOAuthActionFlow

/** Parses the urls the OAuth flow returns to. */
class DefaultOAuthUrlParser {
    /**
     * Lets the graph name the merged factory below as DefaultOAuthUrlParser.MetroFactory.
     */
    typealias MetroFactory = `DefaultOAuthUrlParser$MetroFactory`
}

/**
 * Merged factory over one or two providers: [classId] picks the product, and any id it doesn't list
 * builds DefaultOAuthUrlParser. Id 1, the crash data store over the context, is the app graph's.
 */
class `DefaultOAuthUrlParser$MetroFactory`(val p1: Provider<*>, val p2: Provider<*>?, val classId: Int) : Factory<Any> {
    /**
     * Single-provider form, for every id except 8: p2 stays null, and only id 8 reads it.
     */
    constructor(p1: Provider<*>, classId: Int) : this(p1, null, classId)

    /**
     * Ids missing from the when (0, 2, 5, 6, 9, 11 to 13, 17 to 25, anything above 26, and
     * negatives) all build a new DefaultOAuthUrlParser, which reads neither provider. Example:
     * classId 15 with p1 yielding an AndroidStringProvider returns a new
     * DefaultRoomLatestEventFormatterInput4 over it.
     */
    override fun invoke(): Any = when (classId) {
        1 -> PreferencesCrashDataStore(p1() as Context)
        3 -> PreferencesRootPresenterInput5(p1() as BuildMeta)
        4 -> DefaultRageshakeFeatureAvailability(p1() as DefaultBugReporterUrlProvider)
        7 -> BugReportPresenterInput4(p1() as BugReportPresenterInput4Input1)
        // The only two-provider id: p1 must yield the encryption service and p2 the recovery key
        // tools. If this id is built through the single-provider constructor, p2 is null and p2!!
        // throws when invoke runs.
        8 -> SecureBackupEnterRecoveryKeyPresenter(p1() as RustEncryptionService, p2!!() as RecoveryKeyTools)
        10 -> IncomingVerificationPresenterInput5(p1() as RustSessionVerificationService)
        // Ids 14 and 15 take the same string provider type but build different formatter inputs,
        // so a wrong id yields the other product with no cast failure.
        14 -> DefaultRoomLatestEventFormatterInput3(p1() as AndroidStringProvider)
        15 -> DefaultRoomLatestEventFormatterInput4(p1() as AndroidStringProvider)
        16 -> DeveloperSettingsPresenterInput8(p1() as MatrixSessionCache)
        26 -> TroubleshootTestSuiteInput3(p1() as DefaultUserPushStoreFactory)
        else -> DefaultOAuthUrlParser()
    }
}
