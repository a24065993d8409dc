/*
 * GlobalSearchPresenter holds ten dependencies: the search data source factory, formatters for
 * latest events, dates and file sizes, the permalink parser, dispatchers, the client, and two
 * numbered input classes. It is built through the index-based factory that its MetroFactory alias
 * names, with one provider per constructor position.
 */
package io.element.android.features.home.impl.search

import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatter
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser

/**
 * The presenter of the search across rooms and messages.
 */
class GlobalSearchPresenter(
    val searchDataSourceFactory: RoomListSearchDataSource.Factory.Impl,
    val input2: GlobalSearchPresenterInput2,
    val featureFlagService: DefaultFeatureFlagService,
    val roomLatestEventFormatter: DefaultRoomLatestEventFormatter,
    val dateFormatter: DefaultDateFormatter,
    val fileSizeFormatter: AndroidFileSizeFormatter,
    val permalinkParser: DefaultPermalinkParser,
    val dispatchers: CoroutineDispatchers,
    val matrixClient: RustMatrixClient,
    val input10: GlobalSearchPresenterInput10,
) {
    /**
     * Points GlobalSearchPresenter.MetroFactory at the vararg factory defined in Search.kt.
     */
    typealias MetroFactory = `GlobalSearchPresenter$MetroFactory`
}
