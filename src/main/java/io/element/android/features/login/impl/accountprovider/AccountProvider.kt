package io.element.android.features.login.impl.accountprovider

import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import kotlinx.coroutines.CoroutineScope

/** The account providers (homeservers) the user can choose from. */
class AccountProviderDataSource(
    val enterpriseService: DefaultEnterpriseService,
    val appPreferencesStore: DefaultAppPreferencesStore,
    val appCoroutineScope: CoroutineScope,
)
