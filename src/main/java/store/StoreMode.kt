package store

/**
 * How a store is shared: by one process, or by several.
 */
enum class StoreMode {
    SINGLE_PROCESS,
    MULTI_PROCESS,
}
