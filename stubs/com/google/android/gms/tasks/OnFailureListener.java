// Stand-in for Play services tasks: listener for a task's failure.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
