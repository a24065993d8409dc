package io.element.android.libraries.featureflag.impl

/**
 * Tells which feature flags are on.
 */
class DefaultFeatureFlagService
