package io.element.android.libraries.matrix.impl.network

import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.architecture.AssistedFactoryImplCreator

/** The SDK's HTTP client as the app configures it. */
class RustHttpClient {
    interface Factory {
        typealias Impl = `RustHttpClient$Factory$Impl`
    }
}

class `RustHttpClient$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), RustHttpClient.Factory {
    companion object : AssistedFactoryImplCreator(::`RustHttpClient$Factory$Impl`)
}

/** The HTTP settings (proxy, user agent) the SDK's clients use. */
class HttpSettings

/** The timeouts and retries of the SDK's requests. */
class RequestConfig
