package org.slf4j.event;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

/**
 * R8 outline of a sequence write's prologue: the 4-byte item count, then the items to write.
 */
public final class Level$EnumUnboxingLocalUtility {
    private Level$EnumUnboxingLocalUtility() {
    }

    public static Iterator m(List list, ByteBuffer buf) {
        buf.putInt(list.size());
        return list.iterator();
    }
}
