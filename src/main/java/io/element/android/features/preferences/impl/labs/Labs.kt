/*
 * Declares the labs screen and a merged factory that can build seven kinds of object from three
 * providers. The factory's classId, fixed at construction, picks which constructor invoke calls.
 * Each invoke pulls one value from each provider and casts it to that constructor's parameter
 * type, so the providers must be passed in the chosen constructor's order. Only id 1 has a
 * companion builder.
 */
package io.element.android.features.preferences.impl.labs

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.home.impl.search.GlobalSearchPresenterInput10
import io.element.android.features.home.impl.search.GlobalSearchPresenterInput10Input1
import io.element.android.features.preferences.impl.tasks.DefaultClearCacheUseCase
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.features.rageshake.impl.preferences.DefaultRageshakePreferencesPresenter
import io.element.android.features.rageshake.impl.preferences.PreferencesRageshakeDataStore
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.json.DefaultJsonProvider
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.media.RustMediaPreviewService
import io.element.android.libraries.mediaviewer.impl.DefaultMediaPreviewConfigStateStore
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.battery.BatteryOptimization
import io.element.android.libraries.push.impl.battery.BatteryOptimizationPresenter
import io.element.android.libraries.push.impl.battery.DefaultMutableBatteryOptimizationStore
import io.element.android.libraries.push.impl.store.DefaultPushDataStore
import io.element.android.libraries.push.impl.troubleshoot.PushTroubleshootTest6
import io.element.android.libraries.push.impl.troubleshoot.PushTroubleshootTest6Input1
import io.element.android.libraries.push.impl.troubleshoot.PushTroubleshootTest6Input2
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import kotlinx.coroutines.CoroutineScope

/** The features in testing the user can turn on. */
class LabsNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: LabsPresenter) : Node(buildContext, plugins = plugins)

/** Builds the screen nodes of the settings and room flows; [Impl] is the merged implementation. */
interface LabsNodeAssistedFactory {
    /**
     * Impl is an alias, so LabsNodeAssistedFactory.Impl and `LabsNodeAssistedFactory$Impl` name
     * the same class.
     */
    typealias Impl = `LabsNodeAssistedFactory$Impl`
}

/**
 * The three fields come in the order the factory's else branch reads p1, p2 and p3.
 */
class LabsPresenter(
    val stringProvider: AndroidStringProvider,
    val featureFlagService: DefaultFeatureFlagService,
    val clearCacheUseCase: DefaultClearCacheUseCase,
) {
    /**
     * The alias names the merged factory, whose product depends on classId, so a
     * LabsPresenter.MetroFactory builds a LabsPresenter only for ids the when doesn't list.
     */
    typealias MetroFactory = `LabsPresenter$MetroFactory`
}

/**
 * Merged factory over three providers: [classId] picks the product, and any id it doesn't list builds
 * LabsPresenter; create (id 1) builds the rageshake preferences presenter.
 */
class `LabsPresenter$MetroFactory`(val p1: Provider<*>, val p2: Provider<*>, val p3: Provider<*>, val classId: Int) : Factory<Any> {
    /**
     * A new object is built on every call, and a provider whose value doesn't fit its slot throws
     * ClassCastException here, not at construction. For example, classId 13 calls p1, p2 and p3
     * and passes their values as the two PushTroubleshootTest6 inputs and the string provider.
     */
    override fun invoke(): Any = when (classId) {
        1 -> DefaultRageshakePreferencesPresenter(
            p1() as DefaultRageShake,
            p2() as PreferencesRageshakeDataStore,
            p3() as DefaultRageshakeFeatureAvailability,
        )
        // Id 2 builds the global search presenter's tenth input from its own input, the
        // dispatchers and the JSON provider.
        2 -> GlobalSearchPresenterInput10(p1() as GlobalSearchPresenterInput10Input1, p2() as CoroutineDispatchers, p3() as DefaultJsonProvider)
        5 -> DefaultMediaPreviewConfigStateStore(p1() as CoroutineScope, p2() as RustMediaPreviewService, p3() as SnackbarDispatcher)
        // Id 11 builds a session preferences store from its factory, the user id and a scope.
        11 -> DefaultSessionPreferencesStore(p1() as DefaultSessionPreferencesStoreFactory, p2() as UserId, p3() as CoroutineScope)
        12 -> BatteryOptimizationPresenter(
            p1() as DefaultPushDataStore,
            p2() as DefaultMutableBatteryOptimizationStore,
            p3() as BatteryOptimization,
        )
        13 -> PushTroubleshootTest6(p1() as PushTroubleshootTest6Input1, p2() as PushTroubleshootTest6Input2, p3() as AndroidStringProvider)
        else -> LabsPresenter(p1() as AndroidStringProvider, p2() as DefaultFeatureFlagService, p3() as DefaultClearCacheUseCase)
    }

    /**
     * The companion builds only id 1; every other id needs the constructor with an explicit
     * classId. p1 arrives as a DoubleCheck and p3 as another MetroFactory, both accepted because
     * the parameters are typed only as Provider.
     */
    companion object {
        /** Id 1: the rageshake preferences presenter. */
        @JvmStatic
        fun create(p1: DoubleCheck<*>, p2: Provider<*>, p3: DefaultOAuthUrlParser.MetroFactory) = `LabsPresenter$MetroFactory`(p1, p2, p3, 1)
    }
}
