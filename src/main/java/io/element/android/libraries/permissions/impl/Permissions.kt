package io.element.android.libraries.permissions.impl

import io.element.android.libraries.architecture.AssistedFactoryImpl
import io.element.android.libraries.architecture.AssistedFactoryImplCreator

/** Remembers which permissions the user was asked for. */
class DefaultPermissionsStore

/** Tells whether a permission is granted. */
class DefaultPermissionStateProvider

/** The state of a permission as the permissions library reports it. */
class AccompanistPermissionStateProvider

/** Opens the system's permission settings. */
class AndroidPermissionActions

/** Presents the full-screen intent permission, which call notifications need. */
class FullScreenIntentPermissionsPresenter

class DefaultPermissionsPresenter {
    interface Factory {
        typealias Impl = `DefaultPermissionsPresenter$Factory$Impl`
    }
}

class `DefaultPermissionsPresenter$Factory$Impl`(delegateFactory: Any) : AssistedFactoryImpl(delegateFactory), DefaultPermissionsPresenter.Factory {
    companion object : AssistedFactoryImplCreator(::`DefaultPermissionsPresenter$Factory$Impl`)
}
