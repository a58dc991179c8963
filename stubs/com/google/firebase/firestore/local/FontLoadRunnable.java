// Stand-in for a library's multi-role runnable; role 25 starts the emoji font load.
package com.google.firebase.firestore.local;

import android.content.Context;
import android.support.v4.media.session.AssertsAndLoadCallback;
import app.bridge.Task2;
import app.tasks.TaskRunnable;
import com.google.firebase.firestore.MessengerTaskQueue;
import emoji.FontLoader;
import java.io.File;
import java.util.concurrent.Executor;

public class FontLoadRunnable implements Runnable {
    public final Object owner;
    public final Object callback;
    public final Object executor;
    public final int kind;

    public FontLoadRunnable(Object owner, Object callback, Object executor, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25: {
                // The owner is a kind-12 Task2 holding the application context; the font provider
                // reports the file fonts/emoji.ttf under the app's files directory.
                Context context = (Context) ((Task2) owner).delegate;
                FontLoader loader = new FontLoader(context, (AssertsAndLoadCallback) callback, new MessengerTaskQueue(25),
                        new File(context.getFilesDir(), "fonts/emoji.ttf"));
                ((Executor) executor).execute(new TaskRunnable(loader, 8));
                return;
            }
            default:
                throw new IllegalStateException("No role " + kind);
        }
    }
}
