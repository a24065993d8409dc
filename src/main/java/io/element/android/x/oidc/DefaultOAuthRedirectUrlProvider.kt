package io.element.android.x.oidc

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenterInput1
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** The url the OAuth flow redirects back to. */
class DefaultOAuthRedirectUrlProvider {
    typealias MetroFactory = `DefaultOAuthRedirectUrlProvider$MetroFactory`
}

/**
 * Merged factory over one provider: id 1 builds the string provider over the context (the app graph's,
 * and what the command executor factory reads), id 8 the analytics settings presenter, any other id
 * DefaultOAuthRedirectUrlProvider.
 */
class `DefaultOAuthRedirectUrlProvider$MetroFactory`(val dependency: Provider<*>, val classId: Int) : Factory<Any> {
    override fun invoke(): Any = when (classId) {
        1 -> AndroidStringProvider(dependency() as Context)
        8 -> AnalyticsSettingsPresenter(dependency() as AnalyticsSettingsPresenterInput1)
        else -> DefaultOAuthRedirectUrlProvider()
    }
}
