/*
 * Declares the Appyx node for a room's pinned messages and the type of its list presenter factory.
 * The node passes its build context and plugins to the Node base. It keeps as public fields the
 * factories for the list, action list and timeline item presenters, together with the permalink
 * parser, emoji picker renderer and clipboard and toast helpers its screen works with.
 */
package io.element.android.features.messages.impl.pinned.list

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.messages.impl.actionlist.`DefaultActionListPresenter$Factory$Impl`
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.toast.AndroidToastHelper
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser

/** A room's pinned messages. */
class PinnedMessagesListNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: `PinnedMessagesListPresenter$Factory$Impl`,
    val actionListPresenterFactory: `DefaultActionListPresenter$Factory$Impl`,
    val timelineItemPresenterFactories: TimelineItemPresenterFactories,
    val permalinkParser: DefaultPermalinkParser,
    val emojiPickerRenderer: DefaultEmojiPickerRenderer,
    val clipboardHelper: AndroidClipboardHelper,
    val toastHelper: AndroidToastHelper,
) : Node(buildContext, plugins = plugins)

/**
 * The type of the node's presenterFactory field, declared here with no members.
 */
class `PinnedMessagesListPresenter$Factory$Impl`
