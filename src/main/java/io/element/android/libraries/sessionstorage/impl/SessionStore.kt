package io.element.android.libraries.sessionstorage.impl

/** The stored data of the signed-in sessions. */
class DatabaseSessionStore
