/*
 * Defers one of two actions to whatever thread runs it, chosen by kind. Kind 0 treats target as a
 * BackgroundLoadTask and sets arg as its overlay's window background. Any other kind treats target
 * as an EventDispatch and passes arg to its target as a string event.
 */
package ads.overlay;

import android.graphics.drawable.Drawable;

import ads.DeviceInfo;
import ads.EventDispatch;
import ads.EventTarget;

public final class DeferredRunnable implements Runnable {

    public final int kind;

    public final Object target, arg;

    public DeferredRunnable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BackgroundLoadTask backgroundLoadTask = (BackgroundLoadTask) target;
                Drawable drawable = (Drawable) arg;
                backgroundLoadTask.owner.activity
                        .getWindow().setBackgroundDrawable(drawable);
                break;
            default:
                EventDispatch dispatch = (EventDispatch) target;
                String str = (String) arg;
                EventTarget eventTarget = dispatch.target;
                int i = DeviceInfo.sdkVersion;
                eventTarget.onEvent(str);
                break;
        }
    }
}
