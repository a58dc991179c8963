// Stand-in for the Flutter engine: options for making a task queue.
package channel;

public class TaskQueueOptions {
}
