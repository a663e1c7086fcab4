package com.solvanix.baoxia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.garratia.commen.util.SPUtil;
import com.solvanix.baoxia.entity.BaoxiaOpenBoxResult;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.ui.activity.*;
import com.solvanix.baoxia.ui.dialog.*;
import com.solvanix.baoxia.ui.fragment.BaoxiaHomeFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.Order;
import stubserver.StubServer;
import stubserver.User;

public class BoxesTest extends BaoxiaTestBase {
    private View home;

    @Before
    public void setUpMedia() {
        LottieTask.EXECUTOR = Runnable::run;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Home tab in full mode, consent given; frames off unless wanted. */
    private MainActivity home(boolean frames) {
        SPUtil.getInstance().put("agree", 1);
        if (!frames) server.list("frames").clear();
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("showProduct", 1)).setup().get();
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof BaoxiaHomeFragment) home = f.getView();
        return a;
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static TextView tv(View root, int id) {
        return root.findViewById(id);
    }

    private static Intent next(Activity a, Class<?> want) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(want.getName(), i.getComponent().getClassName());
        return i;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T dialog(Class<T> c) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (c.isInstance(d) && d.isShowing()) return (T) d;
        return null;
    }

    private int owned(User u, int box) {
        return u.find(1, box, 0) == null ? 0 : u.find(1, box, 0).num;
    }

    /** Leaves box 1 one prize: goods 1 (sku 101). */
    private void onlyGoodsPrize() {
        StubServer.list(server.find("boxes", 1), "prizes").removeIf(p -> StubServer.num(p, "spec_id") != 101);
    }

    private static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsBoxesMarqueeAndBarrageAndSwitchesBox() {
        MainActivity a = home(false);
        assertEquals(3, count(home, R.id.box_rv));
        assertEquals("¥29.90/个", tv(home, R.id.price_tv).getText().toString());
        assertEquals(Integer.MAX_VALUE, count(home, R.id.marqueeView1));
        assertEquals(Integer.MAX_VALUE, count(home, R.id.danmu_rv1));
        assertEquals(Integer.MAX_VALUE, count(home, R.id.danmu_rv2));
        assertNull(dialog(BaoxiaUpdateDialog.class));
        click(home.findViewById(R.id.home_right));
        assertEquals("¥59.90/个", tv(home, R.id.price_tv).getText().toString());
        click(home.findViewById(R.id.home_left));
        assertEquals("¥29.90/个", tv(home, R.id.price_tv).getText().toString());
        click(home.findViewById(R.id.role_tv));
        assertEquals(4, next(a, BaoxiaRoleActivity.class).getIntExtra("id", 0));
        click(home.findViewById(R.id.ring_img));
        next(a, BaoxiaLoginActivity.class);
        login("13800000001");
        click(home.findViewById(R.id.ring_img));
        next(a, BaoxiaMessageListActivity.class);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void newerVersionDownloadsAndOpensInstaller() {
        ((Map<String, Object>) server.obj("version")).put("version", "20220101");
        MainActivity a = home(false);
        BaoxiaUpdateDialog d = dialog(BaoxiaUpdateDialog.class);
        assertEquals("1.0.0版本上线", tv(d.getWindow().getDecorView(), R.id.tv1).getText().toString());
        assertEquals("包大小：12.6M\n", tv(d.getWindow().getDecorView(), R.id.tv2).getText().toString());
        click(d.findViewById(R.id.update));
        idle();
        assertTrue(tv(d.getWindow().getDecorView(), R.id.update).getText().toString().startsWith("进度："));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("application/vnd.android.package-archive", i.getType());
        assertEquals(64 * 1024, new File(com.garratia.commen.util.UtilFile.getCachePath(a) + "/updatess.apk").length());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void forcedUpdateRefusedClosesApp() {
        ((Map<String, Object>) server.obj("version")).put("version", "20220101");
        ((Map<String, Object>) server.obj("version")).put("enforce", 1);
        MainActivity a = home(false);
        click(dialog(BaoxiaUpdateDialog.class).findViewById(R.id.no_update));
        assertNull(dialog(BaoxiaUpdateDialog.class));
        assertTrue(a.isFinishing());
    }
}
