package com.solvanix.baoxia;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garratia.commen.util.SPUtil;
import com.google.gson.Gson;
import com.solvanix.baoxia.entity.BaoxiaLoginResult;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.User;

/** Every test: a fresh replacement server on a free port, the app pointed at it, Retrofit's io made synchronous. */
@RunWith(RobolectricTestRunner.class)
public abstract class BaoxiaTestBase {
    protected StubServer server;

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

    @After
    public void stopServer() {
        idle(); // runs ButterKnife's posted re-enable, else clicks stay blocked in later tests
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
