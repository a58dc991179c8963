package app.schema;

/**
 * What a target change of a listen response reports.
 */
public enum TargetChangeType {
    NO_CHANGE,
    ADD,
    REMOVE,
    CURRENT,
    RESET,
    UNRECOGNIZED
}
