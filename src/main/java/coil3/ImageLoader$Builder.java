package coil3;

/**
 * Not Coil's class: R8 merged into this name the factory of SpaceNode, whose four fields hold the
 * providers of the node's dependencies.
 */
public final class ImageLoader$Builder {
    public Object application;
    public Object defaults;
    public Object componentRegistry;
    public Object extras;
}
