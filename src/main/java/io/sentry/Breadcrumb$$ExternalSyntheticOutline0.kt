package io.sentry

/**
 * R8 outline: adds a byte size to a list as a boxed [ULong], for `sumOfULong`.
 */
object `Breadcrumb$$ExternalSyntheticOutline0` {
    @JvmStatic
    fun m(size: Long, list: ArrayList<Any?>) {
        list.add(size.toULong())
    }
}
