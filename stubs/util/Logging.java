// Stand-in for the document database SDK: the shared logger.
package util;

import okhttp3.a_2;

public final class Logging {
    public static final a_2 shared = new a_2();
}
