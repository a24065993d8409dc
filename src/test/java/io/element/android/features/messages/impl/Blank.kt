package io.element.android.features.messages.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.provider
import java.lang.reflect.Proxy

private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
    .apply { isAccessible = true }.get(null)
private val allocateInstance = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)

/**
 * An instance of [T] made without running a constructor: the factories under test only pass such
 * values through, so these tests don't depend on how the other parts build them.
 */
inline fun <reified T : Any> blank(): T = blank(T::class.java)

fun <T> blank(type: Class<T>): T = type.cast(
    if (type.isInterface) Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null }
    else allocateInstance.invoke(unsafe, type)
)

/**
 * The values handed to a factory, in the order given, and how often their providers ran.
 */
class Given {
    val made = mutableListOf<Any>()
    var invocations = 0

    fun <T : Any> keep(value: T): T = value.also { made += it }

    inline fun <reified T : Any> provider(): Provider<T> = keep(blank<T>()).let { provider { invocations++; it } }
}
