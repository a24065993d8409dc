package io.element.android.features.messages.impl.timeline

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.features.logout.impl.`DefaultLogoutUseCase$MetroFactory`
import io.element.android.features.share.impl.`DefaultOnSharedData$MetroFactory`

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.`AdditionalClassPartsProvider$None`
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.incremental.components.`LookupTracker$DO_NOTHING`
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.`ContractDeserializer$Companion`
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.FlexibleTypeDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoEnumFlags
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.DefaultTypeAttributeTranslator
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.`NewKotlinTypeChecker$Companion`

import okhttp3.Dispatcher

import okio.`Path$Companion`

/**
 * The fields are typed Any? because the two constructors fill them with unrelated types. Readers
 * must cast to the type stored by the constructor that built the instance.
 */
public class `TimelinePresenter$MetroFactory` {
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

  // Bits of defaultsMask mark the checker (0x10000) and list (0x80000) arguments as defaulted.
  public constructor(
    timelineItemsFactoryCreator: LockBasedStorageManager,
    dispatchers: ModuleDescriptor,
    sendPollResponseAction: ClassDataFinder,
    endPollAction: AnnotationAndConstantLoader,
    sessionPreferencesStore: PackageFragmentProviderOptimized,
    featureFlagService: ErrorReporter,
    analyticsService: FlexibleTypeDeserializer,
    liveLocationShareManager: Iterable<*>,
    markAsFullyRead: Dispatcher,
    clipboardHelper: AdditionalClassPartsProvider,
    toastHelper: PlatformDependentDeclarationFilter,
    appPreferencesStore: ExtensionRegistryLite,
    checker: NewKotlinTypeChecker?,
    marker: `Path$Companion`?,
    list: List<*>?,
    defaultsMask: Int,
  ) {
    // If bit 0x10000 is clear, checker must be non-null, or the !! throws NullPointerException.
    // When the bit is set, the passed checker is ignored even if non-null.
    val resolvedChecker: NewKotlinTypeChecker =
      if ((defaultsMask and 0x10000) != 0) `NewKotlinTypeChecker$Companion`.Default else checker!!
    // If bit 0x80000 is clear, a null list is stored as-is. When the bit is set, the field becomes
    // a one-element list. Example: defaultsMask 0x90000 sets both bits, so both defaults apply.
    val resolvedList: List<*>? =
      if ((defaultsMask and 0x80000) != 0) listOf(DefaultTypeAttributeTranslator.INSTANCE) else list
    this.timelineItemsFactoryCreator = timelineItemsFactoryCreator
    this.dispatchers = dispatchers
    // Several fields get fixed constants here instead of arguments: sessionCoroutineScope,
    // roomCallStatePresenter, snackbarDispatcher, timelineProtectionPresenter and
    // redactedVoiceMessageManager.
    this.sessionCoroutineScope = ProtoEnumFlags.INSTANCE
    this.sendPollResponseAction = sendPollResponseAction
    this.endPollAction = endPollAction
    this.sessionPreferencesStore = sessionPreferencesStore
    this.roomCallStatePresenter = ProtoEnumFlags.`INSTANCE$2`
    this.featureFlagService = featureFlagService
    this.snackbarDispatcher = `LookupTracker$DO_NOTHING`.INSTANCE
    this.analyticsService = analyticsService
    this.liveLocationShareManager = liveLocationShareManager
    this.markAsFullyRead = markAsFullyRead
    this.timelineProtectionPresenter = `ContractDeserializer$Companion`.DEFAULT
    this.clipboardHelper = clipboardHelper
    this.toastHelper = toastHelper
    this.appPreferencesStore = appPreferencesStore
    // room holds the resolved checker, never the raw checker argument.
    this.room = resolvedChecker
    this.redactedVoiceMessageManager = `AdditionalClassPartsProvider$None`.`INSTANCE$3`
    this.resolveVerifiedUserSendFailurePresenter = resolvedList
    // This assignment must stay last. ClassDeserializer receives this, so every field it might
    // read has to be assigned before this line.
    this.typingNotificationPresenter = ClassDeserializer(this)
  }

  /**
   * Providers are stored without being invoked, so nothing is resolved until create runs.
   */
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
    this.timelineItemsFactoryCreator = timelineItemsFactoryCreator
    this.room = room
    this.dispatchers = dispatchers
    this.sessionCoroutineScope = sessionCoroutineScope
    this.redactedVoiceMessageManager = redactedVoiceMessageManager
    this.sendPollResponseAction = sendPollResponseAction
    this.endPollAction = endPollAction
    this.sessionPreferencesStore = sessionPreferencesStore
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
