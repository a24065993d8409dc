package io.sentry.util;

/**
 * Not Sentry's class: R8 merged into this name the factories of nodes that take no dependencies;
 * classId tells which factory an instance is.
 */
public final class LoadClass {
    public final int classId;

    public LoadClass(int classId) {
        this.classId = classId;
    }
}
