package io.element.android.libraries.matrix.api.room

/** A room of the session, joined or not. */
interface BaseRoom

/** Observes the session user's membership changes in rooms. */
class RoomMembershipObserver
