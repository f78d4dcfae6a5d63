/*
 * Wraps a context with the theme overlay named by materialThemeOverlay in the attributes or
 * default style, then reapplies any theme set directly on the view so it takes precedence over the
 * overlay. When no overlay is set, or the context already wraps that same overlay, the input
 * context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.brasavel.whatsapp.call.blocker.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayWrapper {
  public static final int[] themeAttrs = new int[] {android.R.attr.theme, R.attr.theme};
  public static final int[] overlayAttrs = new int[] {R.attr.materialThemeOverlay};

  public static Context wrapWithOverlay(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    TypedArray ta = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    int themeOverlayResourceId = ta.getResourceId(0, 0);

    ta.recycle();

    // Comparing the wrapper's theme id keeps repeated calls from stacking the same overlay.
    boolean alreadyWrapped =
        (context instanceof ContextThemeWrapper) && (((ContextThemeWrapper) context).getThemeResId() == themeOverlayResourceId);

    if (themeOverlayResourceId != 0 && !alreadyWrapped) {
      Context wrapped = new ContextThemeWrapper(context, themeOverlayResourceId);

      // the theme attributes are read from the original context
      ta = context.obtainStyledAttributes(attrs, themeAttrs);

      int androidThemeId = ta.getResourceId(0, 0);
      int appThemeId = ta.getResourceId(1, 0);

      ta.recycle();

      // android:theme is preferred over the app theme attribute; if both are 0, nothing is
      // reapplied.
      int themeResourceId = (androidThemeId != 0) ? androidThemeId : appThemeId;

      if (themeResourceId != 0) {
        wrapped.getTheme().applyStyle(themeResourceId, true);
      }
      return wrapped;
    }

    return context;
  }
}
