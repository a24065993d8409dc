package io.element.android.libraries.textcomposer.mentions

import io.element.android.libraries.matrix.impl.RustMatrixClient

class MentionSpanProvider

class MentionSpanUpdater

/** The colours of mention pills, which set the session user's own mentions apart. */
class MentionSpanTheme(val matrixClient: RustMatrixClient)
