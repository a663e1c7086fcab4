package com.solvanix.baoxia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.garratia.commen.util.SPUtil;
import com.solvanix.baoxia.entity.BaoxiaGoodsDetailResult;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.ui.activity.*;
import com.solvanix.baoxia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Order;
import stubserver.ShopRoutes;
import stubserver.StubServer;
import stubserver.User;

public class ShopTest extends BaoxiaTestBase {
    private final TestScheduler clock = new TestScheduler();
    private User u;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        SPUtil.getInstance().put("agree", 1);
        u = login("13900001111");
    }

    private static <T extends Activity> T open(Class<T> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            Object v = extras[k + 1];
            if (v instanceof Integer) i.putExtra((String) extras[k], (int) v);
            else if (v instanceof android.os.Parcelable) i.putExtra((String) extras[k], (android.os.Parcelable) v);
            else i.putExtra((String) extras[k], String.valueOf(v));
        }
        return open(c, i);
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    /** Clicks v and returns the screen it starts (null if none). */
    private static Intent tap(Activity a, View v) {
        v.performClick();
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static Intent tap(Activity a, int id) {
        return tap(a, a.findViewById(id));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(Activity a, int rv, int pos) {
        RecyclerView r = a.findViewById(rv);
        r.measure(0, 0);
        r.layout(0, 0, 1080, 4000);
        return r.findViewHolderForAdapterPosition(pos).itemView;
    }

    private String post(String path, String... kv) throws Exception {
        StringBuilder f = new StringBuilder();
        for (int k = 0; k < kv.length; k += 2) f.append(k == 0 ? "" : "&").append(kv[k]).append('=').append(URLEncoder.encode(kv[k + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", u.token);
        c.getOutputStream().write(f.toString().getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private List<Map<String, Object>> addresses() {
        return ShopRoutes.of(server).addresses.get(u.id);
    }

    private void address() throws Exception {
        post("addons/shopro/address/edit", "consignee", "张三", "phone", "13800000000", "area_text", "广东省-深圳市-南山区",
                "address", "科技园1号", "is_default", "1");
    }

    /** A goods order placed through the server: 2 × 萌宠公仔 (39.00 / 390 coins) paid by way 1 (cash) or 3 (coins). */
    private Order order(String way) throws Exception {
        if (addresses() == null) address();
        server.coin(u, new BigDecimal(1000), "test");
        post("addons/shopro/order/createOrder", "goods_id", "2", "sku_price_id", "201", "goods_num", "2", "pur_type", way,
                "address_id", String.valueOf(addresses().get(0).get("id")));
        return server.orders.get(server.orders.size() - 1);
    }

    private BaoxiaGoodsDetailResult.SkuPriceBean sku(int goods, int index) {
        Map<String, Object> s = StubServer.list(server.find("goods", goods), "sku_price").get(index);
        return StubServer.GSON.fromJson(StubServer.GSON.toJson(s), BaoxiaGoodsDetailResult.SkuPriceBean.class);
    }

    @Test
    public void shopTabListsCategoriesAndOpensSearch() {
        MainActivity a = open(MainActivity.class);
        View tab = a.findViewById(R.id.magic_indicator1);
        assertNotNull(withText(tab, "潮玩"));
        assertNotNull(withText(tab, "生活"));
        assertEquals(BaoxiaSearchGoodsActivity.class.getName(), tap(a, R.id.search_con).getComponent().getClassName());
    }
}
