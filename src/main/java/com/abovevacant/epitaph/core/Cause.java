package com.abovevacant.epitaph.core;

/**
 * Not epitaph's class: R8 merged into this name the factories of nodes that take no dependencies;
 * classId tells which factory an instance is.
 */
public final class Cause {
    public final int classId;

    public Cause(int classId) {
        this.classId = classId;
    }
}
