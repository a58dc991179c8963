// Stand-in for the document database's wire protocol: composite filter operators.
package wire;

public enum CompositeFilterOperator {
    AND,
    OR
}
