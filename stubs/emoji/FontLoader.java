// Stand-in for the emoji library's font-request loader; its font provider reports a given file.
package emoji;

import android.content.Context;
import android.net.Uri;
import android.support.v4.media.session.AssertsAndLoadCallback;
import com.google.firebase.firestore.MessengerTaskQueue;
import fontprovider.FontResult;
import java.io.File;

public class FontLoader {
    public final Object lock = new Object();
    public AssertsAndLoadCallback callback;
    public final MessengerTaskQueue stream;
    public final Context context;
    public final File font;

    public FontLoader(Context context, AssertsAndLoadCallback callback, MessengerTaskQueue stream, File font) {
        this.context = context;
        this.callback = callback;
        this.stream = stream;
        this.font = font;
    }

    // Result code 0 with the file's URI, or 1 (font not found) when the file is missing.
    public FontResult fetchFonts() {
        return font.isFile() ? new FontResult(0, Uri.fromFile(font)) : new FontResult(1, null);
    }

    // Drops the callback, so the load reports at most once.
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
