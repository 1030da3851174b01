package app.orientation

/**
 * How SpacingItemDecoration spaces items: a line under each row of a list, or even gaps around the
 * cells of a grid.
 */
enum class DividerOrientation {
    VERTICAL, GRID
}
