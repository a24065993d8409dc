@file:JvmName("InstanceFactories")

package io.element.android.libraries.architecture

import dev.zacsweers.metro.internal.InstanceFactory

/**
 * Wraps [value] in Metro's InstanceFactory for Java callers, which can't call the value class's own
 * box-impl.
 */
fun box_impl(value: Any): InstanceFactory<*>? = InstanceFactory(value)
