package io.element.android.features.space.impl.root;

/**
 * The factory of SpaceNode, whose four fields hold the providers of the node's dependencies.
 */
public final class SpaceNode$MetroFactory {
    public Object presenter;
    public Object matrixClient;
    public Object spaceRoomList;
    public Object acceptDeclineInviteView;
}
