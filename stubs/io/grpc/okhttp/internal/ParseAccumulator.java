// Stand-in for a multi-role library class: the user-data parse accumulator, and holders of other values.
package io.grpc.okhttp.internal;

import android.content.Context;
import camera.ImageReaderProxy;
import com.google.firebase.firestore.MessengerTaskQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import model.FieldPath;
import query.ParseMode;
import transport.Adapter;

public class ParseAccumulator {
    // Slots whose meaning depends on the role (see the constructors and clearPending).
    public Object b;
    public Object c;
    public Object d;
    public int kind;

    // Parse accumulator: b = mode, c = field-mask paths, d = field transforms.
    public ParseAccumulator(ParseMode mode) {
        b = mode;
        c = new HashSet();
        d = new ArrayList();
    }

    // Role 29 keeps what it is built from: b = context, c = task queue, d = adapter.
    public ParseAccumulator(Context context, MessengerTaskQueue queue, Adapter adapter, int kind) {
        b = context;
        c = queue;
        d = adapter;
        this.kind = kind;
    }

    // Root parse context: the empty path, not an array element.
    public ImageReaderProxy rootContext() {
        return new ImageReaderProxy(this, new FieldPath(Collections.emptyList()), false);
    }

    // Drops the pending value c (TaskRunnable calls this when c is set, then runs b).
    public void clearPending() {
        c = null;
    }
}
