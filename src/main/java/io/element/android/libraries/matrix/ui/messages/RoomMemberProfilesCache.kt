package io.element.android.libraries.matrix.ui.messages

/**
 * Caches the profiles of a room's members for showing messages.
 */
class RoomMemberProfilesCache
