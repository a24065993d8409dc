package io.element.android.libraries.androidutils.filesize

/** Formats file sizes for display. */
class AndroidFileSizeFormatter
