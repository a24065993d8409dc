package io.element.android.features.space.impl.di

/** Creates the graphs of spaces. */
class `SpaceFlowGraph$Factory`
