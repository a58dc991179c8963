// Stand-in for the fragment library's controller: gives access to its fragment manager.
package fragments;

public class FragmentController {
    public final FragmentManager fragmentManager;

    public FragmentController(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
