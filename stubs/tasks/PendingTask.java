// Stand-in for Google Play services' Task: the result of work, here always finished by the time anyone holds it (p = onSuccessTask).
package tasks;

public class PendingTask {
    public final Object result;

    public PendingTask(Object result) {
        this.result = result;
    }

    public PendingTask p(TaskContinuation continuation) {
        return continuation.handleVoidResult(result);
    }
}
