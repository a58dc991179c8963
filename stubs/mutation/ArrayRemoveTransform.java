// Stand-in for the document database SDK: transform op that removes array elements.
package mutation;

import java.util.ArrayList;

public final class ArrayRemoveTransform {
    public final ArrayList elements;

    public ArrayRemoveTransform(ArrayList elements) {
        this.elements = elements;
    }
}
