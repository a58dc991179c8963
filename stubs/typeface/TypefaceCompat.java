// Stand-in for the core library's typeface compat: a typeface from a font provider's file.
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import fontprovider.FontResult;
import java.io.File;

public class TypefaceCompat {
    public static final TypefaceCompat instance = new TypefaceCompat();

    // Uses the first font that the provider reported OK; null when there is none.
    public Typeface createFromFontInfo(Context context, FontResult[] fonts) {
        for (FontResult font : fonts) {
            if (font.resultCode == 0) {
                return Typeface.createFromFile(new File(font.uri.getPath()));
            }
        }
        return null;
    }
}
