// Stand-in for Play services' Task (its host app is not on this machine): a task that is already
// complete, so a success listener gets its result as soon as it is added.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        listener.onSuccess(result);
        return this;
    }
}
