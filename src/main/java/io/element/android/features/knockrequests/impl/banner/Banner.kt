/*
 * Declares the knock-requests banner renderer, a class with no members.
 */
package io.element.android.features.knockrequests.impl.banner

class DefaultKnockRequestsBannerRenderer
