// Stand-in for the document database SDK: a listened query and its view.
package query;

import collection.DocumentKeySet;

public final class QueryTargetData {
    public final View view;

    public QueryTargetData(View view) {
        this.view = view;
    }

    public static final class View {
        public DocumentKeySet syncedKeys;

        public View(DocumentKeySet syncedKeys) {
            this.syncedKeys = syncedKeys;
        }
    }
}
