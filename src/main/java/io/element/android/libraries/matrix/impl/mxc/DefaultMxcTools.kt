/*
 * Holds DefaultMxcTools and one factory shared by several products that need no dependencies. Each
 * factory instance is fixed to one classId when it is built, and each invoke() returns a new
 * instance of the product that id selects.
 */
package io.element.android.libraries.matrix.impl.mxc

import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.libraries.matrix.impl.room.DefaultRoomAliasHelper
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.mediaviewer.impl.fileviewer.DefaultFileViewerEntryPoint
import io.element.android.libraries.troubleshoot.impl.DefaultNotificationTroubleShootEntryPoint
import io.element.android.libraries.troubleshoot.impl.history.DefaultPushHistoryEntryPoint

/** Reads and builds mxc:// media urls. */
class DefaultMxcTools {
    typealias MetroFactory = `DefaultMxcTools$MetroFactory`
}

/** Merged factory of products that take no dependencies: [classId] picks one, any other id builds DefaultMxcTools. */
open class `DefaultMxcTools$MetroFactory`(val classId: Int) : Factory<Any> {
    /**
     * This factory caches nothing, so each call builds a fresh object. For example, classId 8
     * gives a new DefaultRoomAliasHelper, while an id with no branch, such as 0, falls through to
     * DefaultMxcTools.
     */
    override fun invoke(): Any = when (classId) {
        5 -> DefaultPermalinkBuilder()
        8 -> DefaultRoomAliasHelper()
        14 -> DefaultMediaViewerEntryPoint()
        16 -> DefaultFileViewerEntryPoint()
        27 -> DefaultNotificationTroubleShootEntryPoint()
        28 -> DefaultPushHistoryEntryPoint()
        else -> DefaultMxcTools()
    }
}
