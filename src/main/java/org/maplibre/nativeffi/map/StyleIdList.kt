package org.maplibre.nativeffi.map

import org.maplibre.nativeffi.internal.NativeStatus
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC

/** Reads the native id list [list] into a list and frees it. */
public fun styleIdList(list: Long): List<String> =
    try {
        val count = LongArray(1)
        NativeStatus.check(MaplibreNativeC.mln_style_id_list_count(list, count))
        List(count[0].toInt()) { MaplibreNativeC.mln_style_id_list_get(list, it.toLong()) }
    } finally {
        MaplibreNativeC.mln_style_id_list_destroy(list)
    }
