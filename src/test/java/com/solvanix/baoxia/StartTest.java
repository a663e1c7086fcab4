/*
 * Checks app start-up. The splash screen picks full or reduced mode from the stub server's answer,
 * and MainActivity builds a tab bar for each mode. Further tests cover tab switching by tap or by
 * a later intent, and the first-start consent dialog. MainActivity is built with a showProduct
 * extra, 1 for full mode and 0 for reduced mode.
 */
package com.solvanix.baoxia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garratia.commen.util.SPUtil;
import com.solvanix.baoxia.ui.activity.BaoxiaSplashActivity;
import com.solvanix.baoxia.ui.activity.MainActivity;
import com.solvanix.baoxia.ui.dialog.BaoxiaXieyiDialog;
import com.solvanix.baoxia.ui.fragment.BaoxiaMineFragment;
import com.solvanix.baoxia.ui.fragment.ShoppingFragment;
import com.umeng.commonsdk.UMConfigure;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends BaoxiaTestBase {

    private Intent splash() {
        BaoxiaSplashActivity a = open(BaoxiaSplashActivity.class);
        // One second of main-looper time lets the splash finish its check and hand over to
        // MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private ActivityController<MainActivity> main(int showProduct) {
        return build(MainActivity.class, new Intent().putExtra("showProduct", showProduct));
    }

    private static ViewGroup tabRow(MainActivity a) {
        // The tab labels sit in the navigation bar's third child.
        return (ViewGroup) ((ViewGroup) a.navigationBar).getChildAt(2);
    }

    private static List<String> tabs(MainActivity a) {
        return texts(tabRow(a));
    }

    @Test
    public void splashOpensMainInTheModeTheServerGives() {
        assertEquals(1, splash().getIntExtra("showProduct", -1));
        // When the server answers, full mode is chosen and online = 1 is stored; with the server
        // stopped, both values fall to 0.
        assertEquals(1, SPUtil.getInstance().getInt("online"));
    }

    @Test
    public void splashWithoutAnswerOpensReducedMode() {
        server.stop();
        assertEquals(0, splash().getIntExtra("showProduct", -1));
        assertEquals(0, SPUtil.getInstance().getInt("online"));
    }

    @Test
    public void reducedModeHasShopAndMeTabs() {
        assertEquals(Arrays.asList("商城", "我的"), tabs(main(0).get()));
    }

    @Test
    public void fullModeStartsWithHomeTab() {
        MainActivity a = main(1).get();
        assertEquals("首页", tabs(a).get(0));
        assertEquals(0, a.navigationBar.getViewPager().getCurrentItem());
    }

    @Test
    public void tappingATabShowsItsPage() {
        MainActivity a = main(0).get();
        click((android.view.View) withText(tabRow(a), "我的").getParent());
        assertEquals(1, a.navigationBar.getViewPager().getCurrentItem());
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Only the page for the tapped tab is resumed; the shop page is paused.
            if (f instanceof BaoxiaMineFragment || f instanceof ShoppingFragment) assertEquals(f instanceof BaoxiaMineFragment, f.isResumed());
        }
    }

    @Test
    public void laterIntentSwitchesTab() {
        ActivityController<MainActivity> c = main(0);
        // A new intent with index 1 switches the already running activity to that tab.
        c.newIntent(new Intent(c.get(), MainActivity.class).putExtra("index", 1));
        idle();
        assertEquals(1, c.get().navigationBar.getViewPager().getCurrentItem());
    }

    @Test
    public void firstStartAsksForConsentOnce() throws InterruptedException {
        ActivityController<MainActivity> c = main(0);
        Dialog d = dialog(BaoxiaXieyiDialog.class);
        assertTrue(d.isShowing());
        // Cleared first, so the later check proves that agreeing started the initialization.
        UMConfigure.isInit = false;
        d.findViewById(R.id.agree_tv).performClick();
        idle();
        assertFalse(d.isShowing());
        assertEquals(1, SPUtil.getInstance().getInt("agree"));
        for (int i = 0; i < 100 && !UMConfigure.isInit; i++) { Thread.sleep(50); idle(); } // Umeng starts on its own thread
        assertTrue(UMConfigure.isInit);
        c.pause().stop().destroy();
        // Forgets earlier dialogs, so the check below sees only what the second start shows: no
        // consent dialog once agree is stored.
        ShadowDialog.reset();
        main(0);
        assertEquals(null, dialog(BaoxiaXieyiDialog.class));
    }

    @Test
    public void refusingConsentClosesTheApp() {
        MainActivity a = main(0).get();
        // Refusing consent finishes MainActivity.
        dialog(BaoxiaXieyiDialog.class).findViewById(R.id.not_agree).performClick();
        assertTrue(a.isFinishing());
    }
}
