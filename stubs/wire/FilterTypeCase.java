// Stand-in for the document database's wire protocol: which filter a filter message carries.
package wire;

public enum FilterTypeCase {
    COMPOSITE_FILTER,
    FIELD_FILTER,
    UNARY_FILTER
}
