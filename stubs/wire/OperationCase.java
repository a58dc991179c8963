// Stand-in for the document database's wire protocol: which operation a write carries.
package wire;

public enum OperationCase {
    UPDATE,
    DELETE,
    VERIFY
}
