// Stand-in for the document database SDK: transform op that carries a parsed operand.
package mutation;

import app.schema.FieldItem;

public final class ServerTimestampTransform {
    public final FieldItem operand;

    public ServerTimestampTransform(FieldItem operand) {
        this.operand = operand;
    }
}
