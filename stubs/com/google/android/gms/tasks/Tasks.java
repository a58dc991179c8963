// Stand-in for Play services tasks: factory of already completed tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {}

    public static Task forResult(Object result) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(result);
        return source.getTask();
    }
}
