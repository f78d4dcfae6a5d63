/*
 * Builds the overlay's window background off the main thread from a cached bitmap. It then posts a
 * kind-0 DeferredRunnable so the drawable is applied on the main thread.
 */
package ads.overlay;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import common.BackgroundTask;
import common.MainThread;

import core.AdServices;

public final class BackgroundLoadTask extends BackgroundTask {

    public final AdOverlay owner;

    @Override
    public final void loadBackground() {
        Bitmap cachedBitmap = AdServices.instance.bitmapStore.bitmaps.get(owner.info.options.backgroundKey);
        // With no cached bitmap for the key, nothing is posted and the window background is left
        // unchanged.
        if (cachedBitmap == null) return;

        Drawable drawable = AdServices.instance.drawableFactory.createDrawable(owner.activity, cachedBitmap,
                owner.info.options.blurEnabled, owner.info.options.dimAmount);
        MainThread.handler.post(new DeferredRunnable(this, drawable, 0));
    }

    public BackgroundLoadTask(AdOverlay overlay) {
        super();
        this.owner = overlay;
    }
}
