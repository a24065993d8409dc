package io.element.android.libraries.matrix.impl.spaces

import org.gallarel.rustcomponents.sdk.SpaceService

/** The session's spaces, through the SDK's [spaceService]. */
class RustSpaceService(val spaceService: SpaceService)

/** The rooms of one space. */
class RustSpaceRoomList
