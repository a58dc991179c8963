/*
 * Gives read access to the items of an array value.
 */
package app.schema;

import java.util.List;

public interface FieldListOrBuilder {
    List getFieldsList();
}
