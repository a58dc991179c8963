// Stand-in for Play services tasks: listener for a task's result.
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
