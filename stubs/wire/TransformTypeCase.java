// Stand-in for the document database's wire protocol: which transform a field transform carries.
package wire;

public enum TransformTypeCase {
    SET_TO_SERVER_VALUE,
    APPEND_MISSING_ELEMENTS,
    REMOVE_ALL_FROM_ARRAY,
    INCREMENT
}
