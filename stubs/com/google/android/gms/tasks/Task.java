// Stand-in for Google Play services' Task: the result of work, here always finished by the time anyone holds it.
package com.google.android.gms.tasks;

public class Task {
    public final Object result;

    public Task(Object result) {
        this.result = result;
    }

    public Task onSuccessTask(SuccessContinuation continuation) {
        return continuation.then(result);
    }
}
