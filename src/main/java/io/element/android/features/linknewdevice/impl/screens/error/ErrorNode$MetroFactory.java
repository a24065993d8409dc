package io.element.android.features.linknewdevice.impl.screens.error;

/**
 * The factory of ErrorNode, merged with the factories of other nodes that take no dependencies;
 * classId tells which factory an instance is.
 */
public final class ErrorNode$MetroFactory {
    public final int classId;

    public ErrorNode$MetroFactory(int classId) {
        this.classId = classId;
    }
}
