// Stand-in for the core library's file utilities: memory-maps a font file.
package files;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FileMapper {
    private FileMapper() {
    }

    // Read-only map of the whole file, or null when it cannot be opened or mapped. A file URI is
    // opened directly (closing a resolver's descriptor fails on newer JDKs under the test host).
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        try {
            if ("file".equals(uri.getScheme())) {
                try (FileInputStream in = new FileInputStream(uri.getPath())) {
                    return map(in.getChannel());
                }
            }
            try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
                if (pfd == null) {
                    return null;
                }
                return map(new FileInputStream(pfd.getFileDescriptor()).getChannel());
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static MappedByteBuffer map(FileChannel channel) throws IOException {
        return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
    }
}
