/*
 * Declares the room names cache type, which has no members.
 */
package io.element.android.libraries.matrix.ui.messages

class RoomNamesCache
