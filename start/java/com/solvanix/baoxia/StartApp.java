/*
 * Boots the app once against a freshly started server and points the app at it by system property.
 * It runs the splash screen and follows its started intent into MainActivity. It then prints the
 * tab titles, the text of the page in view and any showing dialog, and saves a PNG of the screen.
 * The run helper advances the main looper in small steps while sleeping briefly, so work on real
 * background threads gets wall-clock time to finish between steps.
 */
package com.solvanix.baoxia;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvanix.baoxia.ui.activity.BaoxiaSplashActivity;
import com.solvanix.baoxia.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The start (mvn -q test -Pstart): the replacement server, then the app from its launcher activity in
 * Robolectric; prints what the screen shows and writes a screenshot (-Dstart.png, default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("start.port", 0));
        // Must be set before any activity is built, so the app's requests go to this server.
        System.setProperty("baoxia.base.url", server.base());
        System.out.println("server: " + server.base());
        Activity splash = Robolectric.buildActivity(BaoxiaSplashActivity.class).setup().get();
        run(300);                                             // the index answer arrives
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the splash timer
        // Robolectric only records the splash's started intent, so that intent is replayed here to
        // build MainActivity.
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        run(1500);                                            // the first tab loads
        System.out.println("activity: " + main.getClass().getSimpleName());
        MainActivity m = (MainActivity) main;
        System.out.println("tabs: " + texts(((ViewGroup) m.navigationBar).getChildAt(2))
                + " current: " + m.navigationBar.getViewPager().getCurrentItem());
        ViewGroup pager = m.navigationBar.getViewPager();
        // Only the child whose left edge equals the pager's scroll offset is on screen; the other
        // pages are laid out beside it.
        for (int i = 0; i < pager.getChildCount(); i++) {   // the page on screen
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) System.out.println("screen: " + texts(pager.getChildAt(i)));
        }
        View decor = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog has its own window, so it is drawn separately, centred over a
        // translucent dark layer on the screenshot.
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            System.out.println("dialog: " + texts(d));
            canvas.drawColor(0x99000000);
            canvas.translate((shot.getWidth() - d.getWidth()) / 2f, (shot.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File png = new File(System.getProperty("start.png", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    /** Lets the app run for ms: the main looper in 10 ms steps, Retrofit's io thread in real time. */
    private static void run(long ms) throws InterruptedException {
        // Each 10 ms of looper time costs 2 ms of real sleep, so run(300) sleeps about 60 ms in
        // total.
        for (long t = 0; t < ms; t += 10) {
            Thread.sleep(2);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static String texts(View v) {
        // An invisible view adds nothing for itself or its subtree. Text views are bracketed only
        // when non-empty, and children follow depth first in layout order.
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
