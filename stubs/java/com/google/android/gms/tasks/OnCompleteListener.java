/* Stand-in for Google Play services tasks (stubs/). */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
