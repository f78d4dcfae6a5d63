// Stand-in for Google Play services' SuccessContinuation: the next task made from a result.
package com.google.android.gms.tasks;

public interface SuccessContinuation {
    Task then(Object result);
}
