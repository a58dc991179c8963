// Stand-in for the document database's query model: composite filter operators.
package core;

public enum CompositeOperator {
    AND,
    OR
}
