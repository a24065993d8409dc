package io.element.android.features.migration.impl.migrations

import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import java.io.File

/** Moves the session data from [oldDirectory] to [newDirectory]. */
class AppMigration12(val sessionStore: DatabaseSessionStore, val oldDirectory: File, val newDirectory: File)
