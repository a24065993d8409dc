/*
 * Declares the event content validation cache type, without members.
 */
package io.element.android.libraries.matrix.ui.media.contentvalidation

class EventContentValidationCache
