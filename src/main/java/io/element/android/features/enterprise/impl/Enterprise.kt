package io.element.android.features.enterprise.impl

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.network.RustHttpClient
import io.element.android.libraries.core.json.DefaultJsonProvider

/** The app's enterprise settings, read with [json] over HTTP clients from [httpClientFactory]. */
class DefaultEnterpriseService(
    val json: DefaultJsonProvider,
    val dispatchers: CoroutineDispatchers,
    val httpClientFactory: RustHttpClient.Factory.Impl,
)

/** The enterprise settings of one session. */
class DefaultSessionEnterpriseService
