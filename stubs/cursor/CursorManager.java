// Stand-in for the Flutter mouse-cursor plugin: the channel side holds a handler, and the handler
// sets the view's pointer icon for a cursor kind.
package cursor;

import android.view.PointerIcon;
import android.view.View;

public class CursorManager {
    public Object handler;
    public View view;

    public void activateSystemCursor(String kind) {
        int type;
        switch (String.valueOf(kind)) {
            case "basic":
                type = PointerIcon.TYPE_ARROW;
                break;
            case "click":
                type = PointerIcon.TYPE_HAND;
                break;
            case "text":
                type = PointerIcon.TYPE_TEXT;
                break;
            case "none":
                type = PointerIcon.TYPE_NULL;
                break;
            default:
                throw new IllegalArgumentException("Unknown cursor kind " + kind);
        }
        view.setPointerIcon(PointerIcon.getSystemIcon(view.getContext(), type));
    }
}
