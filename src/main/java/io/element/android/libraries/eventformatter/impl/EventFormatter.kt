package io.element.android.libraries.eventformatter.impl

import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** Formats a room's latest event for the room list. */
class DefaultRoomLatestEventFormatter(
    val stringProvider: AndroidStringProvider,
    val input2: DefaultRoomLatestEventFormatterInput2,
    val input3: DefaultRoomLatestEventFormatterInput3,
    val input4: DefaultRoomLatestEventFormatterInput4,
    val input5: DefaultRoomLatestEventFormatterInput5,
    val permalinkParser: DefaultPermalinkParser,
)

// Each class below is DefaultRoomLatestEventFormatter's input of that number, built from what its
// factory passes.
class DefaultRoomLatestEventFormatterInput2(val matrixClient: RustMatrixClient, val stringProvider: AndroidStringProvider)

class DefaultRoomLatestEventFormatterInput3(val stringProvider: AndroidStringProvider)

class DefaultRoomLatestEventFormatterInput4(val stringProvider: AndroidStringProvider)

class DefaultRoomLatestEventFormatterInput5(val matrixClient: RustMatrixClient, val stringProvider: AndroidStringProvider)
