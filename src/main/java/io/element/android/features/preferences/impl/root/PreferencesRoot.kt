/*
 * Declares the settings root screen, its thirteen-dependency presenter, a factory that builds it
 * from providers, and four input classes grouping further dependencies. The node holds the
 * presenter and an emoji picker renderer. The factory reads providers by position and casts each,
 * so create's arguments must follow the constructor's parameter order. input11 carries an emoji
 * picker presenter factory and input12 bundles seven services.
 */
package io.element.android.features.preferences.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import kotlinx.coroutines.CoroutineScope

/** The settings' first screen. */
class PreferencesRootNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenter: PreferencesRootPresenter,
    val renderer: DefaultEmojiPickerRenderer,
) : Node(buildContext, plugins = plugins)

/**
 * Fields follow the factory's indices: p[0] is matrixClient and p[12] is sessionCoroutineScope.
 */
class PreferencesRootPresenter(
    val matrixClient: RustMatrixClient,
    val analyticsService: AnalyticsService,
    val input3: PreferencesRootPresenterInput3,
    val snackbarDispatcher: SnackbarDispatcher,
    val input5: PreferencesRootPresenterInput5,
    val featureFlagService: DefaultFeatureFlagService,
    val locationService: DefaultLocationService,
    val sessionStore: DatabaseSessionStore,
    val matrixSessionCache: MatrixSessionCache,
    val appPreferencesStore: DefaultAppPreferencesStore,
    val input11: PreferencesRootPresenterInput11,
    val input12: PreferencesRootPresenterInput12,
    val sessionCoroutineScope: CoroutineScope,
) {
    typealias MetroFactory = `PreferencesRootPresenter$MetroFactory`
}

/**
 * No count check happens here; fewer than thirteen providers fail at invoke with
 * ArrayIndexOutOfBoundsException, and a value of the wrong type fails at its cast.
 */
class `PreferencesRootPresenter$MetroFactory`(private vararg val p: Provider<*>) : Factory<PreferencesRootPresenter> {
    /**
     * Each call pulls a new value from all thirteen providers and builds a fresh presenter.
     */
    override fun invoke() = PreferencesRootPresenter(
        p[0]() as RustMatrixClient,
        p[1]() as AnalyticsService,
        p[2]() as PreferencesRootPresenterInput3,
        p[3]() as SnackbarDispatcher,
        p[4]() as PreferencesRootPresenterInput5,
        p[5]() as DefaultFeatureFlagService,
        p[6]() as DefaultLocationService,
        p[7]() as DatabaseSessionStore,
        p[8]() as MatrixSessionCache,
        p[9]() as DefaultAppPreferencesStore,
        p[10]() as PreferencesRootPresenterInput11,
        p[11]() as PreferencesRootPresenterInput12,
        p[12]() as CoroutineScope,
    )

    companion object {
        // The spread *p passes the providers through in the same order, so create(a, b, ...)
        // equals the constructor called with a, b, ....
        fun create(vararg p: Provider<*>) = `PreferencesRootPresenter$MetroFactory`(*p)
    }
}

// Each class below is PreferencesRootPresenter's input of that number, built from what its factory
// passes.
class PreferencesRootPresenterInput3(val stringProvider: AndroidStringProvider, val buildMeta: BuildMeta)

/**
 * Holds only the build meta, which Input3 also carries.
 */
class PreferencesRootPresenterInput5(val buildMeta: BuildMeta)

/**
 * Carries an assisted factory for the emoji picker presenter, not a presenter.
 */
class PreferencesRootPresenterInput11(val matrixClient: RustMatrixClient, val emojiPickerPresenterFactory: DefaultEmojiPickerPresenter.Factory.Impl)

/**
 * The client, snackbar dispatcher and feature flag service types here also appear directly on the
 * presenter.
 */
class PreferencesRootPresenterInput12(
    val matrixClient: RustMatrixClient,
    val sessionVerificationService: RustSessionVerificationService,
    val snackbarDispatcher: SnackbarDispatcher,
    val indicatorService: DefaultIndicatorService,
    val rageshakeFeatureAvailability: DefaultRageshakeFeatureAvailability,
    val featureFlagService: DefaultFeatureFlagService,
    val sessionEnterpriseService: DefaultSessionEnterpriseService,
)
