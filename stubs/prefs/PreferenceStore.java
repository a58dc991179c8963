// Stand-in for a library function type: one argument in, one value out.
package prefs;

public interface PreferenceStore {
    Object apply(Object argument);
}
