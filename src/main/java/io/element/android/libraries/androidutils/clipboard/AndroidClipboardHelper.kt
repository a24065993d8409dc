package io.element.android.libraries.androidutils.clipboard

/**
 * Copies text to the system clipboard.
 */
class AndroidClipboardHelper
