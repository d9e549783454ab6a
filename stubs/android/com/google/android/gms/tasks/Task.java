// Stand-in for Play Services' Task, used because it is not served here.
// An already-finished outcome (success or failure); listeners are delivered on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<T> {

    /**
     * Unlike Play Services, keeps no result or exception.
     */
    private final boolean successful;

    private Task(boolean successful) {
        this.successful = successful;
    }

    public static <T> Task<T> completed(boolean successful) {
        return new Task<T>(successful);
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
        final Task<T> task = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(task);
            }
        });
        return this;
    }
}
