// Stand-in for the Matrix SDK's native client (a Rust library behind uniffi that no registry
// serves): one session's client and the services the app reads from it, kept in memory. It talks
// to no server.
package org.gallarel.rustcomponents.sdk

/** A signed-in session: the user, the device and the homeserver it signed in to. */
data class Session(val userId: String, val deviceId: String, val homeserverUrl: String)

/** The client of [session], or of no session before sign-in. */
class Client(val session: Session?) {
    private val syncService = SyncService(this)
    private val encryption = Encryption(this)

    /** The signed-in user's id; a client without a session has none. */
    fun userId(): String = checkNotNull(session) { "The client has no session" }.userId

    fun syncService(): SyncService = syncService

    fun roomListService(): RoomListService = syncService.roomListService

    fun encryption(): Encryption = encryption

    fun notificationSettings(): NotificationSettings = NotificationSettings(this)

    fun sessionVerification(): SessionVerificationController = SessionVerificationController(this)

    fun spaceService(): SpaceService = SpaceService(this)
}

/** Keeps the session's rooms in sync; it owns the room list service. */
class SyncService(val client: Client) {
    val roomListService = RoomListService(this)
}

class RoomListService(val syncService: SyncService)

class Encryption(val client: Client)

class NotificationSettings(val client: Client)

class SessionVerificationController(val client: Client)

class SpaceService(val client: Client)
