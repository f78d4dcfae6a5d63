/*
 * Robolectric tests for the ad overlay classes: AdOverlayParams through a Parcel,
 * OverlayLayoutState taking the WebView out of its parent, OverlayAdView touch handling,
 * BackgroundLoadTask, DeferredRunnable and the dispatch of AdCallbackAdapter by the type of its
 * target. The TestSupport rule sets up each test and supplies the application context. Tests that
 * check main-thread results call TestSupport.idle first so queued work has run.
 */
package ads.overlay;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.view.*;
import android.widget.FrameLayout;

import com.brasavel.whatsapp.call.blocker.TestSupport;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.IOException;
import java.util.*;

import ads.*;
import binder.BinderWrapper;
import core.AdServices;

@RunWith(RobolectricTestRunner.class)
public class AdOverlayTest {
    @Rule public TestSupport support = new TestSupport();
    private final Context app = TestSupport.app();

    /**
     * Writes the params, then a sentinel int 42, and reads back from position 0; finding 42 next
     * proves createFromParcel consumed exactly the bytes writeToParcel wrote.
     */
    private static AdOverlayParams roundTrip(AdOverlayParams params) {
        Parcel parcel = Parcel.obtain();
        params.writeToParcel(parcel, 0);
        parcel.writeInt(42);
        parcel.setDataPosition(0);
        AdOverlayParams read = AdOverlayParams.CREATOR.createFromParcel(parcel);
        assertEquals(42, parcel.readInt());
        return read;
    }

    /** AdOverlayParams come back from a Parcel through CREATOR with equal fields and the same listener. */
    @Test
    public void paramsParcelRoundTrip() {
        AdOverlayListener listener = new AdOverlayListener() { };
        // The first form gives seven strings, one null, and a plain listener. The second gives an
        // intent and the listener wrapped in BinderWrapper, with clickable true. Both must return
        // the very same listener object, not a copy.
        AdOverlayParams read = roundTrip(new AdOverlayParams("t", "b", "c", null, "a", "s", "p", listener));
        assertEquals(Arrays.asList("t", "b", "c", null, "a", "s", "p"), Arrays.asList(read.title, read.body,
                read.callToAction, read.headline, read.advertiser, read.store, read.price));
        assertNull(read.intent);
        assertSame(listener, read.callback);
        assertFalse(read.clickable);
        read = roundTrip(new AdOverlayParams(null, null, null, null, null, null, null,
                new Intent("x.y").putExtra("k", 5), new BinderWrapper(listener), true));
        assertEquals(5, read.intent.getIntExtra("k", 0));
        assertSame(listener, read.callback);
        assertTrue(read.clickable);
    }

    /** The WebView is detached from its parent with its index kept; a detached one is refused. */
    @Test
    public void layoutStateDetachesWebView() throws Exception {
        FrameLayout parent = new FrameLayout(app);
        AdWebView webView = new AdWebView(app);
        parent.addView(new View(app));
        parent.addView(webView);
        // The WebView is the second child, so index 1 is recorded; building a second state from
        // the now detached view must throw OverlayException.
        OverlayLayoutState state = new OverlayLayoutState(webView);
        assertEquals(1, state.index);
        assertNull(webView.getParent());
        assertTrue(webView.detached);
        assertThrows(OverlayException.class, () -> new OverlayLayoutState(webView));
    }

    /** The overlay view shows touches to its handler until consumed, and never intercepts. */
    @Test
    public void overlayAdViewTouch() {
        OverlayAdView view = new OverlayAdView(app, "unit", "url", "tab");
        // onInterceptTouchEvent returns false both times. While consumed is false the down at x=3
        // reaches adView.lastTouch; once it is true the move at x=7 does not, so 3 remains.
        assertFalse(view.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3, 4, 0)));
        assertEquals(3f, view.adView.lastTouch.getX(), 0);
        view.consumed = true;
        assertFalse(view.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 7, 8, 0)));
        assertEquals(3f, view.adView.lastTouch.getX(), 0);
    }

    /** A cached background becomes the window's background on the main thread; none leaves it as is. */
    @Test
    public void backgroundLoadTask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object key = new Object();
        // The Options key is what BackgroundLoadTask looks up in AdServices' bitmap store; with
        // nothing stored under it the decor view gets no BitmapDrawable.
        AdOverlay overlay = new AdOverlay(activity, new AdOverlay.Info(new AdOverlay.Options(key, false, 0.5f)));
        new BackgroundLoadTask(overlay).loadBackground();
        TestSupport.idle(10);
        assertFalse(activity.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        AdServices.instance.bitmapStore.bitmaps.put(key, bitmap);
        // The bitmap leaves the store right after loadBackground yet is the background after
        // idling, so the lookup happens inside loadBackground and only the setting waits for the
        // main thread.
        new BackgroundLoadTask(overlay).loadBackground();
        AdServices.instance.bitmapStore.bitmaps.remove(key);
        TestSupport.idle(10);
        assertSame(bitmap, ((BitmapDrawable) activity.getWindow().getDecorView().getBackground()).getBitmap());
    }

    /** A deferred event goes to its dispatch's target. */
    @Test
    public void deferredEvent() {
        List<String> events = new ArrayList<>();
        // EventDispatch takes events::add as its target, and running the DeferredRunnable hands
        // "hello" to it.
        new DeferredRunnable(new EventDispatch(events::add), "hello", 1).run();
        assertEquals(List.of("hello"), events);
    }

    /** Each callback reaches the target type it is made for. */
    @Test
    public void callbackAdapterDispatch() {
        // An overlay with null activity, null info and no WebView must survive
        // onVisibilityChanged; once a WebView is set, the same call invalidates it.
        AdOverlay overlay = new AdOverlay(null, null);
        new AdCallbackAdapter(overlay).onVisibilityChanged(true);
        overlay.webView = new AdWebView(app);
        new AdCallbackAdapter(overlay).onVisibilityChanged(true);
        assertTrue(Shadows.shadowOf(overlay.webView).wasInvalidated());
        Bundle bundle = new Bundle();
        List<Object> told = new ArrayList<>();
        // Each adapter wraps a different target and is called through the method for that type.
        // told collects in call order: index 0 the bundle, 1 the AdError with code 2 that the
        // banner reports for the IOException, 2 and 3 the AdError and "loaded".
        new AdCallbackAdapter(bundle).onSaveState(told::add);
        new AdCallbackAdapter(new DelayedBannerAd(() -> new DelayedBannerAd.Request("u"), told::add))
                .onFailure(new IOException());
        AdError error = new AdError(3, "no fill");
        new AdCallbackAdapter(error).onImpression((AdErrorListener) told::add);
        new AdCallbackAdapter(null).onLoaded((AdAction) () -> told.add("loaded"));
        assertSame(bundle, told.get(0));
        assertEquals(2, ((AdError) told.get(1)).code);
        assertEquals(Arrays.asList(error, "loaded"), told.subList(2, 4));
        TopicsSubscriber topics = mock(TopicsSubscriber.class);
        // With default preferences, onSuccess starts a topics sync; after AUTO_INIT is stored
        // false, an instance built on the app leaves the subscriber untouched.
        new AdCallbackAdapter(FirebaseMessaging.getInstance()).onSuccess(topics);
        verify(topics).startTopicsSyncIfNecessary();
        app.getSharedPreferences(FirebaseMessaging.PREFERENCES, 0).edit()
                .putBoolean(FirebaseMessaging.AUTO_INIT, false).commit();
        new AdCallbackAdapter(new FirebaseMessaging(new com.google.firebase.FirebaseApp(app))).onSuccess(topics);
        verifyNoMoreInteractions(topics);
    }
}
