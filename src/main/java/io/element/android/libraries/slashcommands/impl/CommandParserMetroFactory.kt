/*
 * Acts as one factory covering eighteen branches, selected by classId. On invoke it switches on
 * the id, takes one value from each of the three stored providers, casts each to the concrete type
 * that branch's constructor needs and builds the result. Ids 0 through 16 have their own branches,
 * and every other id, negative ones included, falls to the last branch. The field names match only
 * the id 0 case, CommandParser; for other ids the same slots carry different types. Instances come
 * either from the public constructor with any id or from the companion create overloads, which fix
 * ids 9, 8 and 10.
 */
package io.element.android.libraries.slashcommands.impl

import android.content.Context


import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.Factory

import io.element.android.appnav.loggedin.MediaPreviewConfigMigration
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.messages.impl.utils.DefaultTextPillificator
import io.element.android.features.migration.impl.migrations.AppMigration12
import io.element.android.features.poll.impl.model.DefaultPollContentStateFactory
import io.element.android.features.preferences.impl.media.MediaSettingsPresenter
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.rageshake.impl.preferences.DefaultRageshakePreferencesPresenter
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.reporter.DefaultBugReportAppNameProvider
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.features.securebackup.impl.root.SecureBackupRootPresenter
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.userprofile.impl.root.UserProfilePresenter
import io.element.android.features.viewfolder.impl.file.DefaultFileShare
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.cryptography.impl.AESEncryptionDecryptionService
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatterInput2
import io.element.android.libraries.dateformatter.impl.LocalDateTimeProvider
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.emoji.impl.DefaultEmojibaseProvider
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.permalink.PermalinkBuilder
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.media.RustMediaPreviewService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.mediaviewer.impl.local.AndroidLocalMediaActions
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore
import io.element.android.libraries.push.api.PushService
import io.element.android.libraries.push.impl.notifications.DefaultCallNotificationEventResolver
import io.element.android.libraries.push.impl.troubleshoot.CurrentPushProviderTest
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.textcomposer.mentions.MentionSpanProvider
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

import java.io.File

import kotlinx.coroutines.CoroutineScope

/**
 * Takes the three providers as untyped slots plus the id; nothing here checks that the providers
 * produce the types the chosen branch casts to.
 */
public class `CommandParser$MetroFactory`(
  appPreferencesStore: Provider<*>,
  featureFlagService: Provider<*>,
  stringProvider: Provider<*>,
  classId: Int,
) : Factory<Any> {
  // Selects which of the merged factories this instance acts as.
  public val classId: Int

  /**
   * First argument of every branch; for example it must yield DefaultAppPreferencesStore for id 0,
   * Context for ids 12, 14 and 15, and PushService for the last branch.
   */
  public val appPreferencesStore: Provider<*>

  /**
   * Second argument of every branch; its cast type varies per id, from DefaultFeatureFlagService
   * for id 0 to File for id 5 and UserId in the last branch.
   */
  public val featureFlagService: Provider<*>

  /**
   * Third argument of every branch, cast for example to AndroidStringProvider for id 0 and to
   * CoroutineScope for ids 1, 3, 7 and 14.
   */
  public val stringProvider: Provider<*>

  /**
   * Stores the parameters without validation; an id outside 0..16 is accepted here and later
   * reaches the last branch.
   */
  init {
    this.appPreferencesStore = appPreferencesStore
    this.featureFlagService = featureFlagService
    this.stringProvider = stringProvider
    this.classId = classId
  }

  /**
   * Each branch invokes the three providers once, in slot order, so any side effects of a provider
   * occur in that order before the product's constructor runs.
   */
  public override operator fun invoke(): Any = when (classId) {
    0  ->
      CommandParser(
        appPreferencesStore.invoke() as DefaultAppPreferencesStore,
          featureFlagService.invoke() as DefaultFeatureFlagService,
          stringProvider.invoke() as AndroidStringProvider,
      )
    
    // Ids 1 and 3 share a layout: DefaultAppPreferencesStore in the second slot and CoroutineScope
    // in the third, with a different type in the first.
    1  ->
      MediaPreviewConfigMigration(
        appPreferencesStore.invoke() as RustMediaPreviewService,
          featureFlagService.invoke() as DefaultAppPreferencesStore,
          stringProvider.invoke() as CoroutineScope,
      )
    
    2  ->
      DefaultPinCodeManager(
        appPreferencesStore.invoke() as KeyStoreSecretKeyRepository,
          featureFlagService.invoke() as AESEncryptionDecryptionService,
          stringProvider.invoke() as PreferencesLockScreenStore,
      )
    
    3  ->
      AccountProviderDataSource(
        appPreferencesStore.invoke() as DefaultEnterpriseService,
          featureFlagService.invoke() as DefaultAppPreferencesStore,
          stringProvider.invoke() as CoroutineScope,
      )
    
    4  ->
      DefaultTextPillificator(
        appPreferencesStore.invoke() as MentionSpanProvider,
          featureFlagService.invoke() as DefaultPermalinkParser,
          stringProvider.invoke() as PermalinkBuilder,
      )
    
    // Both the second and third slots yield File here; swapping the two providers would swap the
    // files the constructor receives without any cast failing.
    5  ->
      AppMigration12(
        appPreferencesStore.invoke() as DatabaseSessionStore,
          featureFlagService.invoke() as File,
          stringProvider.invoke() as File,
      )
    
    // Ids 6 and 13 both build DefaultDateFormatterInput2. They differ in provider types and the trailing constant: 13
    // here, 18 there.
    6  ->
      DefaultDateFormatterInput2(
        appPreferencesStore.invoke() as DefaultPollContentStateFactory,
          featureFlagService.invoke() as DefaultDateFormatter,
          stringProvider.invoke() as CoroutineDispatchers,
          13,
      )
    
    // The featureFlagService slot is cast to CoroutineScope and stringProvider to
    // DefaultFeatureFlagService, the reverse of what their names suggest.
    7  ->
      MediaSettingsPresenter(
        appPreferencesStore.invoke() as DefaultSessionPreferencesStore,
          featureFlagService.invoke() as CoroutineScope,
          stringProvider.invoke() as DefaultFeatureFlagService,
      )
    
    // Ids 8 and 9 both build UserProfilePresenter, with different provider types and a trailing
    // constant of 4 here and 5 for id 9; the create overload taking
    // DefaultOAuthUrlParser.MetroFactory selects this branch.
    8  ->
      UserProfilePresenter(
        appPreferencesStore.invoke() as BuildMeta,
          featureFlagService.invoke() as PreferencesCrashDataStore,
          stringProvider.invoke() as DefaultRageshakeFeatureAvailability,
          4,
      )
    
    // Selected by the create overload taking two DoubleCheck arguments; the providers must yield
    // DefaultScreenshotHolder, DefaultRageShake and DefaultRageshakePreferencesPresenter.
    9  ->
      UserProfilePresenter(
        appPreferencesStore.invoke() as DefaultScreenshotHolder,
          featureFlagService.invoke() as DefaultRageShake,
          stringProvider.invoke() as DefaultRageshakePreferencesPresenter,
          5,
      )
    
    // Selected by the create overload whose first two arguments are
    // DefaultShareEntryPoint.MetroFactory and DefaultDeclineInvite.MetroFactory.
    10  ->
      DefaultBugReporterUrlProvider(
        appPreferencesStore.invoke() as DefaultBugReportAppNameProvider,
          featureFlagService.invoke() as DefaultEnterpriseService,
          stringProvider.invoke() as DatabaseSessionStore,
      )
    
    11  ->
      SecureBackupRootPresenter(
        appPreferencesStore.invoke() as RustEncryptionService,
          featureFlagService.invoke() as BuildMeta,
          stringProvider.invoke() as SnackbarDispatcher,
      )
    
    // Ids 12 and 15 expect the same Context, CoroutineDispatchers and BuildMeta slot types in the
    // same order but build different products, so only the id tells them apart.
    12  ->
      DefaultFileShare(
        appPreferencesStore.invoke() as Context,
          featureFlagService.invoke() as CoroutineDispatchers,
          stringProvider.invoke() as BuildMeta,
      )
    
    13  ->
      DefaultDateFormatterInput2(
        appPreferencesStore.invoke() as AndroidStringProvider,
          featureFlagService.invoke() as LocalDateTimeProvider,
          stringProvider.invoke() as DateFormatters,
          18,
      )
    
    // Same first two slot types as ids 12 and 15, but the third slot must yield a CoroutineScope
    // instead of BuildMeta.
    14  ->
      DefaultEmojibaseProvider(
        appPreferencesStore.invoke() as Context,
          featureFlagService.invoke() as CoroutineDispatchers,
          stringProvider.invoke() as CoroutineScope,
      )
    
    15  ->
      AndroidLocalMediaActions(
        appPreferencesStore.invoke() as Context,
          featureFlagService.invoke() as CoroutineDispatchers,
          stringProvider.invoke() as BuildMeta,
      )
    
    // The first slot is cast to AndroidStringProvider here, not the third as in id 0.
    16  ->
      DefaultCallNotificationEventResolver(
        appPreferencesStore.invoke() as AndroidStringProvider,
          featureFlagService.invoke() as DefaultAppForegroundStateService,
          stringProvider.invoke() as MatrixClientProvider,
      )
    
    else ->
      CurrentPushProviderTest(
        appPreferencesStore.invoke() as PushService,
          (featureFlagService.invoke() as UserId).value,
          stringProvider.invoke() as AndroidStringProvider,
      )
    
  }

  /**
   * Each overload fixes one id, and Kotlin chooses among them by the static types of the
   * arguments. For example, passing two DoubleCheck values and a Provider picks the first
   * overload, so invoke later takes branch 9 and builds UserProfilePresenter with trailing
   * constant 5.
   */
  public companion object {
    /**
     * Both provider slots must be DoubleCheck instances; the call fixes id 9.
     */
    @JvmStatic
    public fun create(
      appPreferencesStore: DoubleCheck<*>,
      featureFlagService: DoubleCheck<*>,
      stringProvider: Provider<*>,
    ): `CommandParser$MetroFactory` = `CommandParser$MetroFactory`(appPreferencesStore, featureFlagService,
        stringProvider, 9)

    /**
     * Differs from the previous overload only in the second parameter's type, which selects id 8,
     * the UserProfilePresenter branch with constant 4.
     */
    @JvmStatic
    public fun create(
      appPreferencesStore: DoubleCheck<*>,
      featureFlagService: DefaultOAuthUrlParser.MetroFactory,
      stringProvider: Provider<*>,
    ): `CommandParser$MetroFactory` = `CommandParser$MetroFactory`(appPreferencesStore, featureFlagService,
        stringProvider, 8)

    /**
     * Fixes id 10, so invoke builds DefaultBugReporterUrlProvider from these two factories plus
     * stringProvider.
     */
    @JvmStatic
    public fun create(
      appPreferencesStore: DefaultShareEntryPoint.MetroFactory,
      featureFlagService: DefaultDeclineInvite.MetroFactory,
      stringProvider: Provider<*>,
    ): `CommandParser$MetroFactory` = `CommandParser$MetroFactory`(appPreferencesStore, featureFlagService,
        stringProvider, 10)
  }
}
