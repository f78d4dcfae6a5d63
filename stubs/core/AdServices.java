// Stand-in for the ads SDK's service registry: cached overlay backgrounds and the drawable made from one.
package core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final BitmapStore bitmapStore = new BitmapStore();
    public final DrawableFactory drawableFactory = new DrawableFactory();

    public static final class BitmapStore {
        public final Map<Object, Bitmap> bitmaps = new HashMap<>();
    }

    public static final class DrawableFactory {
        // Blurs by scaling down to an eighth and back up with filtering, then darkens by dimAmount (0..1).
        public Drawable createDrawable(Activity activity, Bitmap bitmap, boolean blur, float dimAmount) {
            if (blur) {
                int width = bitmap.getWidth(), height = bitmap.getHeight();
                Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / 8), Math.max(1, height / 8), true);
                bitmap = Bitmap.createScaledBitmap(small, width, height, true);
            }
            Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
            drawable.setColorFilter(Color.argb(Math.round(dimAmount * 255), 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return drawable;
        }
    }
}
