package org.maplibre.nativeffi.internal.javacpp

import org.bytedeco.javacpp.BytePointer

public object JavaCppSupport {
    /** A NUL-terminated UTF-8 copy of [value] in native memory; the caller closes it. */
    public fun cString(value: String): BytePointer = BytePointer(value, Charsets.UTF_8)
}
