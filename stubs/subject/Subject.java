// Stand-in for a library subject that a deferred warning names.
package subject;

public class Subject {
}
