package io.element.android.features.messages.impl.threads;

/**
 * The factory of ThreadedMessagesNode, whose twelve fields hold the providers of the node's
 * dependencies, in the order LogoutNodeAssistedFactory reads them.
 */
public final class ThreadedMessagesNode$MetroFactory {
    public Object room;
    public Object analyticsService;
    public Object messageComposerPresenterFactory;
    public Object timelinePresenterFactory;
    public Object presenterFactory;
    public Object actionListPresenterFactory;
    public Object timelineItemPresenterFactories;
    public Object permalinkParser;
    public Object appNavigationStateService;
    public Object roomMemberModerationRenderer;
    public Object emojiPickerRenderer;
    public Object coroutineDispatchers;
}
