// Stand-in for the camera library: builds objects from a value; kind 4 builds the quirk registry from a list of quirks.
package builders;

import java.util.List;

import options.Dispatcher;

public class Factory {
    public final int kind;

    public Factory(int kind) {
        this.kind = kind;
    }

    public Object create(Object value) {
        switch (kind) {
            case 4:
                return new Dispatcher((List<?>) value);
            default:
                throw new UnsupportedOperationException("Factory kind " + kind);
        }
    }
}
