// Stand-in for Google Play services' Tasks (forValue = forResult: a task already finished with the value).
package tasks;

public final class TaskResults {
    public static PendingTask forValue(Object value) {
        return new PendingTask(value);
    }
}
