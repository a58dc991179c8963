// Stand-in for the document database SDK: transform op that adds missing array elements.
package mutation;

import java.util.ArrayList;

public final class ArrayUnionTransform {
    public final ArrayList elements;

    public ArrayUnionTransform(ArrayList elements) {
        this.elements = elements;
    }
}
