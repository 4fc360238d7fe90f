// Stand-in for Google Play services' tasks API (play-services-tasks, not served).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
