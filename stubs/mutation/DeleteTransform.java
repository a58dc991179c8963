// Stand-in for the document database SDK: the transform op of the no-operand sentinel.
package mutation;

public final class DeleteTransform {
    public static final DeleteTransform INSTANCE = new DeleteTransform();

    private DeleteTransform() {
    }
}
