// Stand-in for AndroidX FileProvider: content URIs for files under the app's files or cache dir.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String path = file.getCanonicalPath();
            // Fixed files and cache roots here; AndroidX reads root names and directories from the
            // provider's paths XML.
            String[] roots = {"files", "cache"};
            File[] dirs = {context.getFilesDir(), context.getCacheDir()};
            for (int i = 0; i < roots.length; i++) {
                String dir = dirs[i].getCanonicalPath() + File.separator;
                if (path.startsWith(dir)) {
                    return Uri.parse("content://" + authority + "/" + roots[i] + "/"
                            + Uri.encode(path.substring(dir.length()), "/"));
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file, e);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }
}
