/*
 * Provides the global search presenter's factory, the room list search data source's assisted
 * factory, and the presenter's numbered input classes. The factory calls ten providers by index
 * and casts each result to the matching constructor type. The data source's factory is reached
 * through a nested interface whose Impl alias names a class built on AssistedFactoryImpl.
 * GlobalSearchPresenterInput10 nests a further input that pairs an Android Context with the
 * client.
 */
package io.element.android.features.home.impl.search

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.json.DefaultJsonProvider
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatter
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser

/**
 * Expects ten providers in constructor order. A short array fails only when invoke reaches the
 * missing index.
 */
class `GlobalSearchPresenter$MetroFactory`(private vararg val p: Provider<*>) : Factory<GlobalSearchPresenter> {
    /**
     * p[1] and p[9] give Input2 and Input10: each index is one below its input number.
     */
    override fun invoke() = GlobalSearchPresenter(
        p[0]() as RoomListSearchDataSource.Factory.Impl,
        p[1]() as GlobalSearchPresenterInput2,
        p[2]() as DefaultFeatureFlagService,
        p[3]() as DefaultRoomLatestEventFormatter,
        p[4]() as DefaultDateFormatter,
        p[5]() as AndroidFileSizeFormatter,
        p[6]() as DefaultPermalinkParser,
        p[7]() as CoroutineDispatchers,
        p[8]() as RustMatrixClient,
        p[9]() as GlobalSearchPresenterInput10,
    )

    /**
     * Passes the providers through to the constructor, unchanged and in order.
     */
    companion object {
        fun create(vararg p: Provider<*>) = `GlobalSearchPresenter$MetroFactory`(*p)
    }
}

/** Searches the room list. */
class RoomListSearchDataSource {
    /**
     * Declares no members, so any class that implements it, such as Impl, satisfies it without
     * adding methods.
     */
    interface Factory {
        /**
         * Lets code write RoomListSearchDataSource.Factory.Impl for the class below.
         */
        typealias Impl = `RoomListSearchDataSource$Factory$Impl`
    }
}

/**
 * Passes delegateFactory straight to AssistedFactoryImpl and adds nothing beyond the Factory
 * marker.
 */
class `RoomListSearchDataSource$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), RoomListSearchDataSource.Factory

// Each class below is GlobalSearchPresenter's input of that number (or an input of one), built
// from what its factory passes.
class GlobalSearchPresenterInput2(val matrixClient: RustMatrixClient)

/**
 * Needs an Input10Input1, which itself needs a Context and the client, before it can be built.
 */
class GlobalSearchPresenterInput10(
    val input1: GlobalSearchPresenterInput10Input1,
    val dispatchers: CoroutineDispatchers,
    val json: DefaultJsonProvider,
)

/**
 * Combines the Android Context with the client in one input.
 */
class GlobalSearchPresenterInput10Input1(val context: Context, val matrixClient: RustMatrixClient)
