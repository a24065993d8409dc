/*
 * Stores the dependency sources that TimelinePresenter$Factory$Impl reads when it builds a
 * presenter. The constructor takes one source per dependency, mostly Metro Provider instances,
 * plus an InstanceFactory for the room and other MetroFactory types for some managers and
 * presenters, and copies them into public fields. The fields are vals set only in the constructor,
 * so one instance can serve any number of create calls.
 */
package io.element.android.features.messages.impl.timeline

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.features.logout.impl.`DefaultLogoutUseCase$MetroFactory`
import io.element.android.features.share.impl.`DefaultOnSharedData$MetroFactory`

/**
 * The fields are typed Any?; readers cast each to the type the constructor stored.
 */
public class `TimelinePresenter$MetroFactory` {
  /**
   * Because these fields are typed Any?, the compiler cannot check casts where they are read;
   * changing a constructor parameter type requires changing the matching cast in create, or that
   * call throws ClassCastException.
   */
  @JvmField public val timelineItemsFactoryCreator: Any?
  @JvmField public val room: Any?
  @JvmField public val dispatchers: Any?
  @JvmField public val sessionCoroutineScope: Any?
  @JvmField public val redactedVoiceMessageManager: Any?
  @JvmField public val sendPollResponseAction: Any?
  @JvmField public val endPollAction: Any?
  @JvmField public val sessionPreferencesStore: Any?
  @JvmField public val resolveVerifiedUserSendFailurePresenter: Any?
  @JvmField public val typingNotificationPresenter: Any?
  @JvmField public val roomCallStatePresenter: Any?
  @JvmField public val featureFlagService: Any?
  @JvmField public val snackbarDispatcher: Any?
  @JvmField public val analyticsService: Any?
  @JvmField public val liveLocationShareManager: Any?
  @JvmField public val markAsFullyRead: Any?
  @JvmField public val timelineProtectionPresenter: Any?
  @JvmField public val clipboardHelper: Any?
  @JvmField public val toastHelper: Any?
  @JvmField public val appPreferencesStore: Any?

  public constructor(
    timelineItemsFactoryCreator: Provider<*>,
    room: InstanceFactory<*>,
    dispatchers: Provider<*>,
    sessionCoroutineScope: Provider<*>,
    redactedVoiceMessageManager: `DefaultLogoutUseCase$MetroFactory`,
    sendPollResponseAction: Provider<*>,
    endPollAction: Provider<*>,
    sessionPreferencesStore: Provider<*>,
    timelineItemIndexer: `TimelineItemIndexer$MetroFactory`,
    resolveVerifiedUserSendFailurePresenter: `DefaultOnSharedData$MetroFactory`,
    typingNotificationPresenter: `DefaultOnSharedData$MetroFactory`,
    roomCallStatePresenter: Provider<*>,
    featureFlagService: Provider<*>,
    snackbarDispatcher: Provider<*>,
    analyticsService: Provider<*>,
    liveLocationShareManager: Provider<*>,
    markAsFullyRead: Provider<*>,
    timelineProtectionPresenter: Provider<*>,
    clipboardHelper: Provider<*>,
    toastHelper: Provider<*>,
    appPreferencesStore: Provider<*>,
  ) {
    // Each val must be assigned exactly once here before the constructor returns, or the class
    // does not compile.
    this.timelineItemsFactoryCreator = timelineItemsFactoryCreator
    // The room arrives as an InstanceFactory, not a Provider, and create casts it back to
    // InstanceFactory before invoking it.
    this.room = room
    this.dispatchers = dispatchers
    this.sessionCoroutineScope = sessionCoroutineScope
    // Kept as a DefaultLogoutUseCase$MetroFactory, so readers must cast to that type to call
    // invoke.
    this.redactedVoiceMessageManager = redactedVoiceMessageManager
    this.sendPollResponseAction = sendPollResponseAction
    this.endPollAction = endPollAction
    this.sessionPreferencesStore = sessionPreferencesStore
    // This field and typingNotificationPresenter both hold a DefaultOnSharedData$MetroFactory, and
    // create casts each invoke result to Presenter<*>.
    this.resolveVerifiedUserSendFailurePresenter = resolveVerifiedUserSendFailurePresenter
    this.typingNotificationPresenter = typingNotificationPresenter
    this.roomCallStatePresenter = roomCallStatePresenter
    this.featureFlagService = featureFlagService
    this.snackbarDispatcher = snackbarDispatcher
    this.analyticsService = analyticsService
    this.liveLocationShareManager = liveLocationShareManager
    this.markAsFullyRead = markAsFullyRead
    this.timelineProtectionPresenter = timelineProtectionPresenter
    this.clipboardHelper = clipboardHelper
    this.toastHelper = toastHelper
    this.appPreferencesStore = appPreferencesStore
  }
}
