/*
 * Declares the user-list presenter's assisted factory, reached as
 * DefaultUserListPresenter.DefaultUserListFactory.Impl over an AssistedFactoryImpl delegate;
 * StartChatPresenter takes it by that alias.
 */
package io.element.android.features.startchat.impl.userlist

import io.element.android.libraries.architecture.AssistedFactoryImpl

class DefaultUserListPresenter {
    interface DefaultUserListFactory {
        typealias Impl = `DefaultUserListPresenter$DefaultUserListFactory$Impl`
    }
}

class `DefaultUserListPresenter$DefaultUserListFactory$Impl`(delegateFactory: Any) :
    AssistedFactoryImpl(delegateFactory), DefaultUserListPresenter.DefaultUserListFactory
