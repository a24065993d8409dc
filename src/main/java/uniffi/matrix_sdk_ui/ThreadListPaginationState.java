package uniffi.matrix_sdk_ui;

/**
 * Pagination state of a ThreadList list, such as {@code ThreadListPaginationState$Idle}.
 */
public abstract class ThreadListPaginationState {
}
