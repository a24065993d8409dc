package com.google.android.material.shape;

/**
 * Not Material's class: R8 merged into this name the factory of ThreadedMessagesNode, whose twelve
 * fields hold the providers of the node's dependencies, in the order LogoutNodeAssistedFactory reads them.
 */
public final class ShapeAppearanceModel$Builder {
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftCornerSize;
    public Object topRightCornerSize;
    public Object bottomRightCornerSize;
    public Object bottomLeftCornerSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;
}
