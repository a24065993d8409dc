package io.element.android.libraries.matrix.impl

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.RoomMembershipObserver
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.media.RustMediaPreviewService
import io.element.android.libraries.matrix.impl.notificationsettings.RustNotificationSettingsService
import io.element.android.libraries.matrix.impl.roomdirectory.RustRoomDirectoryService
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.gallarel.rustcomponents.sdk.Client

/**
 * The app's Matrix client of one session, around the SDK's [innerClient]. It owns the session's
 * coroutine scope and services, so every reader of the session gets the same ones.
 */
class RustMatrixClient(val innerClient: Client) {
    /** Read on first use: a client without a session has no id. */
    val sessionId: UserId by lazy { UserId(innerClient.userId()) }
    val sessionCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val syncService = RustSyncService(innerClient.syncService(), sessionCoroutineScope)
    val roomListService = RustRoomListService(innerClient.roomListService(), sessionCoroutineScope)
    val encryptionService = RustEncryptionService(innerClient.encryption())
    val sessionVerificationService = RustSessionVerificationService(innerClient.sessionVerification())
    val notificationSettingsService = RustNotificationSettingsService(innerClient.notificationSettings())
    val spaceService = RustSpaceService(innerClient.spaceService())
    val mediaPreviewService = RustMediaPreviewService(this)
    val roomDirectoryService = RustRoomDirectoryService(this)
    val roomMembershipObserver = RoomMembershipObserver()
}

/** The version and git details of the SDK the app is built with. */
class RustSdkMetadata
