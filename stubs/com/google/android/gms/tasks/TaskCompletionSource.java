// Stand-in for Play services tasks: the producer side that completes a task.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    private final Task task = new Task() {};

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
