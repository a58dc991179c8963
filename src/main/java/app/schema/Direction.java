package app.schema;

/**
 * Sort direction of a query order.
 */
public enum Direction {
    ASCENDING,
    DESCENDING
}
