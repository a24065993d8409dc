package io.element.android.libraries.ui.common.layout

/**
 * Layout data of content that a message's timestamp avoids.
 */
class ContentAvoidingLayoutData
