package uniffi.matrix_sdk_ui;

/**
 * Pagination state of a SpaceRoomList list, such as {@code SpaceRoomListPaginationState$Idle}.
 */
public abstract class SpaceRoomListPaginationState {
}
