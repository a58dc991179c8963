// Stand-in for the document database's wire protocol: which value a value message (app.schema.FieldItem) carries.
package wire;

public enum ValueTypeCase {
    NULL_VALUE,
    BOOLEAN_VALUE,
    INTEGER_VALUE,
    DOUBLE_VALUE,
    TIMESTAMP_VALUE,
    STRING_VALUE,
    BYTES_VALUE,
    REFERENCE_VALUE,
    MAP_VALUE,
    ARRAY_VALUE,
    FIELD_REFERENCE_VALUE,
    FUNCTION_VALUE,
    VALUETYPE_NOT_SET
}
