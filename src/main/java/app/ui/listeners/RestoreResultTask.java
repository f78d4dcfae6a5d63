package app.ui.listeners;

import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

/**
 * The restore path's end: does what RestartTask does for a purchase query's result.
 */
public final class RestoreResultTask implements Runnable {
    public final RestartTask task;

    public RestoreResultTask(MainActivity mainActivity, boolean z) {
        this.task = new RestartTask(mainActivity, z);
    }

    @Override
    public final void run() {
        task.run();
    }
}
