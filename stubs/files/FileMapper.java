// Stand-in for the core library's file utilities: memory-maps a font file.
package files;

import android.content.Context;
import android.net.Uri;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FileMapper {
    private FileMapper() {
    }

    // Read-only map of the whole file behind a file URI (the only kind the font provider reports),
    // or null when it cannot be opened or mapped.
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        try (FileInputStream in = new FileInputStream(uri.getPath())) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            return null;
        }
    }
}
