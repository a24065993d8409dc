/*
 * DefaultInvitePeoplePresenter exposes two nested aliases: one for an assisted factory built on
 * AssistedFactoryImpl, and one for a holder of vararg providers that has no invoke.
 */
package io.element.android.features.invitepeople.impl

import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.AssistedFactoryImpl

class DefaultInvitePeopleRenderer

/**
 * Has no members besides its nested aliases.
 */
class DefaultInvitePeoplePresenter {
    interface Factory {
        /**
         * Names the assisted factory class below.
         */
        typealias Impl = `DefaultInvitePeoplePresenter$Factory$Impl`
    }

    /**
     * Names the provider holder below, which builds nothing.
     */
    typealias MetroFactory = `DefaultInvitePeoplePresenter$MetroFactory`
}

/**
 * Passes delegateFactory straight to AssistedFactoryImpl.
 */
class `DefaultInvitePeoplePresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), DefaultInvitePeoplePresenter.Factory

/** Holds the providers of the presenter's dependencies, for its factory. */
class `DefaultInvitePeoplePresenter$MetroFactory`(vararg val providers: Provider<*>) {
    companion object {
        /**
         * Passes the providers through, unchanged and in order.
         */
        fun create(vararg providers: Provider<*>) = `DefaultInvitePeoplePresenter$MetroFactory`(*providers)
    }
}
