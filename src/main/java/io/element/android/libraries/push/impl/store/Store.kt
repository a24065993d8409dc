package io.element.android.libraries.push.impl.store

/** The push settings and history. */
class DefaultPushDataStore

/** Makes each session's push store. */
class DefaultUserPushStoreFactory
