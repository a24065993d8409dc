package io.element.android.features.login.api.accesscontrol

/** Tells which account providers (homeservers) the user may sign in to. */
interface AccountProviderAccessControl
