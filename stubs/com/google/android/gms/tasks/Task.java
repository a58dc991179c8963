// Stand-in for Play services tasks: a task's outcome and its listeners.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class Task {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Object> listeners = new ArrayList<>();

    public synchronized Task addOnSuccessListener(OnSuccessListener listener) {
        return add(listener);
    }

    public synchronized Task addOnFailureListener(OnFailureListener listener) {
        return add(listener);
    }

    private Task add(Object listener) {
        if (complete) {
            post(listener);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public synchronized boolean isSuccessful() {
        // This stub has no cancelled state, unlike Play services, where isSuccessful is also false
        // for a cancelled task.
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // Play services throws RuntimeExecutionException here, but this stub throws a plain
            // RuntimeException around the cause.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    // Called by TaskCompletionSource: sets the outcome once and runs the waiting listeners.
    synchronized void complete(Object result, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        this.result = result;
        this.exception = exception;
        for (Object listener : listeners) {
            post(listener);
        }
        listeners.clear();
    }

    // Runs on the main looper the listener that matches the outcome.
    private void post(Object listener) {
        if (exception == null && listener instanceof OnSuccessListener) {
            new Handler(Looper.getMainLooper()).post(() -> ((OnSuccessListener) listener).onSuccess(result));
        } else if (exception != null && listener instanceof OnFailureListener) {
            new Handler(Looper.getMainLooper()).post(() -> ((OnFailureListener) listener).onFailure(exception));
        }
    }
}
