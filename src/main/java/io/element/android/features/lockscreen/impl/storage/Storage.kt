/*
 * Declares PreferencesLockScreenStore, a class with no members or constructor parameters.
 */
package io.element.android.features.lockscreen.impl.storage

class PreferencesLockScreenStore
