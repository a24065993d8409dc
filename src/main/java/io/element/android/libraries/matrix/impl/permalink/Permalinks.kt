/*
 * Implements the permalink builder interface with a class that takes no dependencies.
 */
package io.element.android.libraries.matrix.impl.permalink

import io.element.android.libraries.matrix.api.permalink.PermalinkBuilder

class DefaultPermalinkBuilder : PermalinkBuilder
