/*
 * Builds the objects behind two classes through factory classes that each class names with a
 * nested typealias. MatrixSessionCache's factory holds four untyped providers and an integer id.
 * Each invoke reads every provider and casts each result to the type the id's constructor needs.
 * Any other id falls back to a plain MatrixSessionCache. The SyncOrchestrator factory only stores
 * its four providers, and its create builds one from them.
 */
package io.element.android.appnav.session

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.home.impl.roomlist.RoomListPresenterInput10
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersPresenter
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyPresenter
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.mediaviewer.impl.DefaultMediaPreviewConfigStateStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import kotlinx.coroutines.CoroutineScope

/** Keeps the Matrix clients of the signed-in sessions. */
class MatrixSessionCache : MatrixClientProvider {
    /**
     * Lets callers write MatrixSessionCache.MetroFactory for the factory class below.
     */
    typealias MetroFactory = `MatrixSessionCache$MetroFactory`
}

/** Merged factory over four providers: [classId] picks the product, and any id it doesn't list builds MatrixSessionCache. */
class `MatrixSessionCache$MetroFactory`(
    val p1: Provider<*>,
    val p2: Provider<*>,
    val p3: Provider<*>,
    val p4: Provider<*>,
    val classId: Int,
) : Factory<Any> {
    /**
     * Each call reads p1 to p4 again and builds a new object; a provider yielding another type
     * throws ClassCastException at its cast.
     */
    override fun invoke(): Any = when (classId) {
        // For example, create(a, b, c, d) sets classId 1, so invoke returns
        // RoomListPresenterInput10(a() as RustMatrixClient, b() as
        // DefaultNotificationDrawerManager, and so on).
        1 -> RoomListPresenterInput10(
            p1() as RustMatrixClient,
            p2() as DefaultNotificationDrawerManager,
            p3() as DefaultSessionPreferencesStore,
            p4() as CoroutineDispatchers,
        )
        2 -> BlockedUsersPresenter(p1() as RustMatrixClient, p2() as DefaultFeatureFlagService, p3() as AndroidClipboardHelper, p4() as SnackbarDispatcher)
        // The same slot means different types per id: p4 must yield a CoroutineScope here but
        // CoroutineDispatchers for id 1.
        3 -> ModerationAndSafetyPresenter(
            p1() as RustMatrixClient,
            p2() as DefaultSessionPreferencesStore,
            p3() as DefaultMediaPreviewConfigStateStore,
            p4() as CoroutineScope,
        )
        else -> MatrixSessionCache()
    }

    /**
     * Only id 1 has a shortcut; ids 2 and 3 need the constructor with an explicit classId.
     */
    companion object {
        /** Id 1: RoomListPresenter's tenth input. */
        @JvmStatic
        fun create(p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>) = `MatrixSessionCache$MetroFactory`(p1, p2, p3, p4, 1)
    }
}

/** Starts and stops the session's sync with the app's foreground state and the network. */
class SyncOrchestrator {
    typealias MetroFactory = `SyncOrchestrator$MetroFactory`
}

/** Holds four providers; the Impl id that reads it decides what they give. */
class `SyncOrchestrator$MetroFactory`(
    @JvmField val appForegroundStateService: Provider<*>,
    @JvmField val networkMonitor: Provider<*>,
    @JvmField val dispatchers: Provider<*>,
    @JvmField val analyticsService: Provider<*>,
) {
    companion object {
        /**
         * A reference to the four-argument constructor, so create(a, b, c, d) equals calling the
         * constructor directly.
         */
        val create = ::`SyncOrchestrator$MetroFactory`
    }
}
