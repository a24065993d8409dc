/*
 * Declares InternalLeaveRoomRenderer, a class with no constructor parameters or members.
 */
package io.element.android.features.leaveroom.impl

class InternalLeaveRoomRenderer
