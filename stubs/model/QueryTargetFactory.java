// Stand-in for the document database SDK: document keys; holds the empty key set.
package model;

import collection.DocumentKeySet;

public final class QueryTargetFactory {
    public static final DocumentKeySet EMPTY = new DocumentKeySet();
}
