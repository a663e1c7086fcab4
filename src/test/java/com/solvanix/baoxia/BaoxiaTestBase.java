package com.solvanix.baoxia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garratia.commen.util.SPUtil;
import com.google.gson.Gson;
import com.solvanix.baoxia.entity.BaoxiaLoginResult;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.User;

/** Every test: a fresh replacement server on a free port, the app pointed at it, Retrofit's io made synchronous. */
@RunWith(RobolectricTestRunner.class)
public abstract class BaoxiaTestBase {
    protected StubServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // FileProvider caches its roots statically, and each test gets a new storage directory
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        server = StubServer.start(0);
        System.setProperty("baoxia.base.url", server.base());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** Screens are destroyed after each test so that they leave the process-wide EventBus. */
    @After
    public void stopServer() {
        // runs ButterKnife's posted re-enable, else clicks stay blocked in later tests; before the destroy, which unbinds views
        idle();
        for (ActivityController<?> c : screens) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        server.stop();
        RxJavaPlugins.reset();
    }

    /** Signs mobile in on the server and stores the token and user info the way the login screen does. */
    protected User login(String mobile) {
        User u = server.login(mobile, null);
        BaoxiaLoginResult r = new BaoxiaLoginResult();
        r.userinfo = new BaoxiaLoginResult.UserinfoBean();
        r.userinfo.id = u.id;
        r.userinfo.token = u.token;
        r.userinfo.nickname = u.nickname;
        r.userinfo.avatar = u.avatar;
        r.userinfo.mobile = u.mobile;
        r.userinfo.username = u.mobile;
        SPUtil.getInstance().put("token", u.token);
        SPUtil.getInstance().put("userInfo", new Gson().toJson(r));
        return u;
    }

    /** Calls the server directly as u (test set-up only). */
    protected String post(User u, String path, String... kv) throws Exception {
        StringBuilder f = new StringBuilder();
        for (int k = 0; k < kv.length; k += 2) f.append(k == 0 ? "" : "&").append(kv[k]).append('=').append(URLEncoder.encode(kv[k + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", u.token);
        c.getOutputStream().write(f.toString().getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Gives u a default address on the server. */
    protected void address(User u) throws Exception {
        post(u, "addons/shopro/address/edit", "consignee", "张三", "phone", "13800000000", "area_text", "广东省-深圳市-南山区",
                "address", "科技园1号", "is_default", "1");
    }

    /** How many items of this type and id u holds on the server. */
    protected static int have(User u, int type, int valId) {
        int n = 0;
        for (stubserver.Stock t : u.stock) if (t.type == type && t.val_id == valId) n += t.num;
        return n;
    }

    /** Builds and shows the screen for intent i; it is destroyed after the test. */
    protected <T extends Activity> ActivityController<T> build(Class<T> c, Intent i) {
        ActivityController<T> ac = Robolectric.buildActivity(c, i).setup();
        screens.add(ac);
        idle();
        return ac;
    }

    protected <T extends Activity> T open(Class<T> c, Intent i) {
        return build(c, i).get();
    }

    /** Opens c with the extras given as name, value pairs. */
    protected <T extends Activity> T open(Class<T> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            Object v = extras[k + 1];
            if (v instanceof Integer) i.putExtra((String) extras[k], (int) v);
            else if (v instanceof Parcelable) i.putExtra((String) extras[k], (Parcelable) v);
            else i.putExtra((String) extras[k], String.valueOf(v));
        }
        return open(c, i);
    }

    protected static void click(View v) {
        v.performClick();
        idle();
    }

    /** Clicks v and returns the screen it starts (null if none). */
    protected static Intent tap(Activity a, View v) {
        click(v);
        return shadowOf(a).getNextStartedActivity();
    }

    protected static Intent tap(Activity a, int id) {
        return tap(a, a.findViewById(id));
    }

    /** The screen a started next, which must be c. */
    protected static Intent next(Activity a, Class<?> c) {
        Intent n = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), n.getComponent().getClassName());
        return n;
    }

    /** Types into a's fields, given as id, text pairs. */
    protected static void type(Activity a, Object... idText) {
        for (int k = 0; k < idText.length; k += 2) ((TextView) a.findViewById((int) idText[k])).setText((String) idText[k + 1]);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The shown dialog of class c, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends Dialog> T dialog(Class<T> c) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (c.isInstance(d) && d.isShowing()) return (T) d;
        return null;
    }

    /** The view of a's fragment of class c. */
    protected static View page(FragmentActivity a, Class<? extends Fragment> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
        throw new AssertionError(c.getName());
    }

    /** The list, laid out tall enough to hold every row. */
    protected static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    protected static View row(RecyclerView rv, int pos) {
        return laidOut(rv).findViewHolderForAdapterPosition(pos).itemView;
    }

    protected static View row(View root, int rvId, int pos) {
        return row((RecyclerView) root.findViewById(rvId), pos);
    }

    protected static View row(Activity a, int rvId, int pos) {
        return row(a.getWindow().getDecorView(), rvId, pos);
    }

    /** Number of data rows in the list rvId under root. */
    protected static int rows(View root, int rvId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(rvId)).getAdapter()).getData().size();
    }

    protected static int rows(Activity a, int rvId) {
        return rows(a.getWindow().getDecorView(), rvId);
    }

    /** Text of the latest toast (ToastUtil's own view), or null. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(com.garratia.commen.R.id.toast_message)).getText().toString();
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the main looper's clock run ms in 10 ms steps (screens repost 10 ms tickers). */
    protected static void idleFor(long ms) {
        for (long t = 0; t < ms; t += 10) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Texts of the shown TextViews under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The first shown TextView under root with this text, or null. */
    protected static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
