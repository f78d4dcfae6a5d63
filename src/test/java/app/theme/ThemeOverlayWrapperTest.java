/*
 * Checks ThemeOverlayWrapper.wrapWithOverlay. It reads materialThemeOverlay from the attributes,
 * wraps the context in a ContextThemeWrapper using that style, does not wrap an already wrapped
 * context again, and returns the context unchanged when the attribute is absent. light() reads
 * isLightTheme from the resulting theme to tell which style took effect.
 */
package app.theme;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.brasavel.whatsapp.call.blocker.R;
import com.brasavel.whatsapp.call.blocker.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.appcompat.view.ContextThemeWrapper;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayWrapperTest {
    @Rule public TestSupport support = new TestSupport();

    /**
     * A non-zero isLightTheme value in the resolved theme means light.
     */
    private static boolean light(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    /** The overlay wraps a context once, not twice; none leaves it; android:theme applies on top. */
    @Test
    public void wrapWithOverlay() {
        Context app = TestSupport.app();
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/Dark").build();
        Context wrapped = ThemeOverlayWrapper.wrapWithOverlay(app, overlay, 0, 0);
        assertEquals(R.style.Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertFalse(light(wrapped));
        // Passing the wrapped context again returns the same object instead of a second wrapper.
        assertSame(wrapped, ThemeOverlayWrapper.wrapWithOverlay(wrapped, overlay, 0, 0));
        assertSame(app, ThemeOverlayWrapper.wrapWithOverlay(app, Robolectric.buildAttributeSet().build(), 0, 0));
        AttributeSet themed = Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, "@style/Dark")
                .addAttribute(android.R.attr.theme, "@style/Light").build();
        // Even with the Dark overlay requested, android:theme Light is applied on top, so the
        // result is light.
        assertTrue(light(ThemeOverlayWrapper.wrapWithOverlay(app, themed, 0, 0)));
    }
}
