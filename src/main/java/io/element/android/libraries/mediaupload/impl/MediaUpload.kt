package io.element.android.libraries.mediaupload.impl

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatter
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatterInput2
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatterInput3
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatterInput4
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatterInput5
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.ui.room.LoadingRoomStateFlowFactory
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenterInput3
import io.element.android.features.home.impl.search.GlobalSearchPresenterInput2
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** Prepares media for upload: resizes images, compresses videos. */
class AndroidMediaPreProcessor {
    typealias MetroFactory = `AndroidMediaPreProcessor$MetroFactory`
}

/** Builds the room latest event formatter from its six providers. */
class `AndroidMediaPreProcessor$MetroFactory`(private vararg val p: Provider<*>) : Factory<DefaultRoomLatestEventFormatter> {
    override fun invoke() = DefaultRoomLatestEventFormatter(
        p[0]() as AndroidStringProvider,
        p[1]() as DefaultRoomLatestEventFormatterInput2,
        p[2]() as DefaultRoomLatestEventFormatterInput3,
        p[3]() as DefaultRoomLatestEventFormatterInput4,
        p[4]() as DefaultRoomLatestEventFormatterInput5,
        p[5]() as DefaultPermalinkParser,
    )
}

/** Compresses videos before upload. */
class VideoCompressor {
    typealias MetroFactory = `VideoCompressor$MetroFactory`
}

/**
 * Merged factory over one provider, mostly the session's client, whose services it hands out:
 * [classId] picks the product, and any id it doesn't list builds VideoCompressor. Id 20 (the space
 * service) is the one the command executor factory reads; no call in the graph uses it.
 */
class `VideoCompressor$MetroFactory`(val dependency: Provider<*>, val classId: Int) : Factory<Any> {
    override fun invoke(): Any = when (classId) {
        5 -> DeveloperSettingsPresenterInput3(client())
        6 -> client().encryptionService
        9 -> client().mediaPreviewService
        10 -> GlobalSearchPresenterInput2(client())
        11 -> client().notificationSettingsService
        12 -> client().roomDirectoryService
        13 -> client().roomListService
        14 -> client().roomMembershipObserver
        15 -> client().sessionCoroutineScope
        16 -> client().sessionId
        17 -> client().sessionVerificationService
        19 -> client().syncService
        20 -> client().spaceService
        21 -> LoadingRoomStateFlowFactory(client())
        22 -> DefaultPickerProvider(dependency() as Context)
        else -> VideoCompressor()
    }

    private fun client() = dependency() as RustMatrixClient
}

/** Picks media from the device. */
class DefaultPickerProvider(val context: Context)

/** The media optimization settings: image and video quality for upload. */
class DefaultMediaOptimizationConfigProvider(
    val sessionPreferencesStore: io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore,
    val featureFlagService: io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService,
)
