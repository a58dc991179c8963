/*
 * Builds a FieldListMessage: reads give a read-only view of the held message's list, and additions
 * copy the message first, then append through FieldListMessage.addField.
 */
package app.schema;

import com.google.protobuf.GeneratedMessageLite;
import java.util.Collections;
import java.util.List;

public final class FieldListBuilder extends GeneratedMessageLite.Builder implements FieldListOrBuilder {
    public FieldListBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final List getFieldsList() {
        return Collections.unmodifiableList(((FieldListMessage) this.instance).getFieldsList());
    }

    public final void addField(FieldItem fieldItem) {
        // Detaches the held message from any already built copy before appending to it.
        copyOnWrite();
        FieldListMessage.addField((FieldListMessage) this.instance, fieldItem);
    }
}
