// Stand-in for Play services tasks: a step that maps a finished task to a value.
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
