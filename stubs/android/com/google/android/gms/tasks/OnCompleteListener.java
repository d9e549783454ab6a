// Stand-in for Play Services' OnCompleteListener, used because it is not served here.
// Receives a finished Task; called on the main looper.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {

    void onComplete(Task<T> task);
}
