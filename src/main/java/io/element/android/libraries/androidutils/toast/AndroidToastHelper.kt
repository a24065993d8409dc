package io.element.android.libraries.androidutils.toast

/**
 * Shows short toast messages.
 */
class AndroidToastHelper
