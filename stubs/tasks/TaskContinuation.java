// Stand-in for Google Play services' SuccessContinuation: the next task made from a result.
package tasks;

public interface TaskContinuation {
    PendingTask handleVoidResult(Object result);
}
