package io.element.android.features.login.impl.screens.classic.root;

/**
 * The factory of RootNode, merged with the factories of other nodes that take no dependencies;
 * classId tells which factory an instance is.
 */
public final class RootNode$MetroFactory {
    public final int classId;

    public RootNode$MetroFactory(int classId) {
        this.classId = classId;
    }
}
