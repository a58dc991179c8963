// Stand-in for a task library's result: the common base of success and error results.
package tc;

public class TaskResult {
}
