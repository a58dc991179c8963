// Stand-in for the document database SDK: the shared logger.
package util;

import okhttp3.SharedLogger;

public final class Logging {
    public static final SharedLogger shared = new SharedLogger();
}
