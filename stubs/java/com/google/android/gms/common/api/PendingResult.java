/* Stand-in for Google Play services' PendingResult: a result that is known at once. */
package com.google.android.gms.common.api;

public final class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }

    /** Hands the result to the callback on the calling thread. */
    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
