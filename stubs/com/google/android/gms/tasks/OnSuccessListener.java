// Stand-in for Play services' OnSuccessListener (its host app is not on this machine).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
