// Stand-in for a font provider's font info: result code (0 = OK) and the font file's URI.
package fontprovider;

import android.net.Uri;

public class FontResult {
    public final int resultCode;
    public final Uri uri;

    public FontResult(int resultCode, Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }
}
