// Stand-in for the document database's wire protocol: unary filter operators.
package wire;

public enum UnaryFilterOperator {
    IS_NAN,
    IS_NULL,
    IS_NOT_NAN,
    IS_NOT_NULL
}
