package uniffi.matrix_sdk_ui;

/**
 * Pagination state of a SearchService list, such as {@code SearchServicePaginationState$Idle}.
 */
public abstract class SearchServicePaginationState {
}
