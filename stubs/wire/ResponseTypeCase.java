// Stand-in for the document database's wire protocol: which response a listen message carries.
package wire;

public enum ResponseTypeCase {
    TARGET_CHANGE,
    DOCUMENT_CHANGE,
    DOCUMENT_DELETE,
    DOCUMENT_REMOVE,
    FILTER,
    RESPONSETYPE_NOT_SET
}
