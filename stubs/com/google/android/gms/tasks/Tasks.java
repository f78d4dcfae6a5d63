// Stand-in for Google Play services' Tasks: forResult gives a task already finished with the value.
package com.google.android.gms.tasks;

public final class Tasks {
    public static Task forResult(Object value) {
        return new Task(value);
    }
}
