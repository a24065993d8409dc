package uniffi.matrix_sdk_ui

/**
 * Adds a byte size to a list as a boxed [ULong], for `sumOfULong`: Java can't box a ULong itself.
 */
object ByteSizes {
    @JvmStatic
    fun add(size: Long, list: ArrayList<Any?>) {
        list.add(size.toULong())
    }
}
