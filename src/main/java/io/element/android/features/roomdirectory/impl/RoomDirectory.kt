/*
 * Declares the room directory entry point, which takes no arguments.
 */
package io.element.android.features.roomdirectory.impl

class DefaultRoomDirectoryEntryPoint
