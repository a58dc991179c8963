// Stand-in for a lifecycle-library object that PluginDelegate kind 13 creates; it carries no state here.
package androidx.lifecycle;

public class d0_2 {
}
