/*
 * Exercises the warehouse screen (BaoxiaMyStockActivity) tab by tab for a user signed in with the
 * "online" and "agree" preferences set. Each test seeds stock on the server, opens the activity at
 * a chosen tab and taps row buttons. It then checks server-side counts and coins together with the
 * refreshed row text. Hand-offs to synthesis are checked by passing the started intent to a fresh
 * MainActivity through newIntent. The nested Main wrapper and the number helper are also used by
 * StockSynthesisTest.
 */
package com.solvanix.baoxia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.garratia.commen.util.SPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvanix.baoxia.entity.BaoxiaAddressResult;
import com.solvanix.baoxia.entity.BaoxiaStockBean;
import com.solvanix.baoxia.ui.activity.BaoxiaDuiHuanListActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaGoodsDetailActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaMyStockActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaOpenBoxActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaPaySuccessActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaWithDrawGoodsActivity;
import com.solvanix.baoxia.ui.activity.MainActivity;
import com.solvanix.baoxia.ui.fragment.BaoxiaHeChengFragment;
import com.solvanix.baoxia.ui.fragment.BaoxiaMyStockFragment1;
import com.solvanix.baoxia.ui.fragment.MyStockFragment2;
import com.solvanix.baoxia.ui.fragment.MyStockFragment3;
import com.solvanix.baoxia.ui.fragment.MyStockFragment4;
import com.solvanix.baoxia.ui.fragment.SuipianMarketFragment;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import stubserver.Order;
import stubserver.User;

public class StockTest extends BaoxiaTestBase {
    User u;

    @Before
    public void signIn() {
        u = login("13800000008");
        // online = 1 gives the four-tab warehouse. The first test sets it to 0 to get the two-tab
        // one.
        SPUtil.getInstance().put("online", 1);
        SPUtil.getInstance().put("agree", 1);
    }

    /**
     * Types a quantity into the latest dialog's number field. Idling then lets the dialog's
     * reaction to the text run before the next check; for example, 9 becomes 2 when only two are
     * held.
     */
    static void number(String n) {
        ((EditText) dialog().findViewById(R.id.number_edit)).setText(n);
        idle();
    }

    /** MainActivity in full mode (five tabs). */
    static class Main {
        /**
         * Built with showProduct = 1. synthesis() and market() look pages up in the current
         * activity, so they see the latest fragment views after pager moves or newIntent.
         */
        final ActivityController<MainActivity> controller;

        Main(BaoxiaTestBase test) {
            controller = test.build(MainActivity.class, new Intent().putExtra("showProduct", 1));
        }

        ViewPager pager() {
            return controller.get().navigationBar.getViewPager();
        }

        View synthesis() {
            return page(controller.get(), BaoxiaHeChengFragment.class);
        }

        View market() {
            return page(controller.get(), SuipianMarketFragment.class);
        }
    }

    /**
     * from picks the starting tab; bi is passed as 7 in every call.
     */
    BaoxiaMyStockActivity stock(int from) {
        return open(BaoxiaMyStockActivity.class, new Intent().putExtra("from", from).putExtra("bi", 7));
    }

    @Test
    public void warehouseTabsFollowAuditStateWithBalanceAndShopLink() {
        u.coin = BigDecimal.valueOf(120);
        // With online = 1 and from = 3, four tabs show and page 2 (goods) is selected. The balance
        // text shows the plain 120.
        BaoxiaMyStockActivity a = stock(3);
        assertEquals(asList("惊喜", "酷卡", "商品", "道具"), texts(a.findViewById(R.id.magic_indicator1)));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("120", text(a, R.id.chaobi_number_tv));
        click(a.findViewById(R.id.top_con));
        assertEquals(1, next(a, MainActivity.class).getIntExtra("index", -1));

        // online = 0 removes the card and prop tabs, so from = 2 lands on page 1 of two.
        SPUtil.getInstance().put("online", 0);
        a = stock(2);
        assertEquals(asList("惊喜", "商品"), texts(a.findViewById(R.id.magic_indicator1)));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void boxesTabOpensAndGivesWithQuantityChecks() {
        // Two of box 1 (kind 1).
        server.addStock(u, 1, 1, 0, 2, null);
        BaoxiaMyStockActivity a = stock(1);
        View p = page(a, BaoxiaMyStockFragment1.class);
        assertEquals(asList("潮玩酷箱", "x2", "开启", "赠送"), texts(row(p, R.id.data_rv, 0)));

        click(row(p, R.id.data_rv, 0).findViewById(R.id.send_btn));
        // Typing 9 over a holding of 2 is clamped back to 2, and an empty field is refused with a
        // toast. A valid 1 gives one box away, leaving 1 on the server and x1 in the row.
        number("9");
        assertEquals("2", text(dialog().getWindow().getDecorView(), R.id.number_edit));
        number("");
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals("请输入数量", toast());
        number("1");
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals(1, have(u, 1, 1));
        assertEquals("x1", text(row(p, R.id.data_rv, 0), R.id.goods_num_tv));

        // Opening starts the box activity with boxId 1 and takes the last box from stock at once.
        click(row(p, R.id.data_rv, 0).findViewById(R.id.open_btn));
        assertEquals(1, next(a, BaoxiaOpenBoxActivity.class).getIntExtra("boxId", -1));
        assertEquals(0, have(u, 1, 1));
    }

    @Test
    public void cardsTabSellsExchangesAndHandsOnToSynthesis() {
        // Three of card 1 and one of card 3. Only the row for card 3 is refused for synthesis.
        server.addStock(u, 2, 1, 0, 3, null);
        server.addStock(u, 2, 3, 0, 1, null);
        BaoxiaMyStockActivity a = stock(2);
        View p = page(a, MyStockFragment2.class);
        assertEquals(2, rows(p, R.id.data_rv));

        click(row(p, R.id.data_rv, 1).findViewById(R.id.hecheng_btn));
        assertEquals("该酷卡暂不支持强化", toast());

        // Selling with quantity raised to 2 yields 160, which is 80 each and matches the deal
        // page's sell price. Coins then read 160 and the holding goes 3 → 1.
        click(row(p, R.id.data_rv, 0).findViewById(R.id.sale_btn));
        click(dialog().findViewById(R.id.jia_img));
        assertEquals("出售获得160酷金", text(dialog().getWindow().getDecorView(), R.id.price_tv));
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals(160, u.coin.intValue());
        assertEquals(1, have(u, 2, 1));
        assertEquals("x1", text(row(p, R.id.data_rv, 0), R.id.goods_num_tv));

        click(row(p, R.id.data_rv, 0).findViewById(R.id.duihuan_btn));
        BaoxiaDuiHuanListActivity list = open(BaoxiaDuiHuanListActivity.class, next(a, BaoxiaDuiHuanListActivity.class));
        assertEquals(2, rows(list, R.id.goods_list_rv));

        // Handing on to synthesis finishes the warehouse and starts MainActivity at index 2.
        // Delivering that intent to a new Main shows card 1 chosen with the remaining count of 1.
        click(row(p, R.id.data_rv, 0).findViewById(R.id.hecheng_btn));
        Intent hand = next(a, MainActivity.class);
        assertEquals(2, hand.getIntExtra("index", -1));
        assertTrue(a.isFinishing());
        Main m = new Main(this);
        m.controller.newIntent(hand);
        idle();
        assertEquals(2, m.pager().getCurrentItem());
        assertEquals("星际酷卡", text(m.synthesis(), R.id.current_tv));
        assertEquals("我的酷卡：1", text(m.synthesis(), R.id.my_suipian_tv));
    }

    @Test
    public void goodsTabSellsAndTakesDelivery() throws Exception {
        // Two of goods item 1 (kind 3).
        server.addStock(u, 3, 1, 101, 2, null);
        BaoxiaMyStockActivity a = stock(3);
        View p = page(a, MyStockFragment3.class);
        assertEquals(asList("星际战士手办", "红色,标准版", "x2", "出售", "提货"), texts(row(p, R.id.data_rv, 0)));

        row(p, R.id.data_rv, 0).performClick();
        idle();
        BaoxiaGoodsDetailActivity g = open(BaoxiaGoodsDetailActivity.class, next(a, BaoxiaGoodsDetailActivity.class));
        // Selling from the detail page gives 150 coins and leaves x1 in the warehouse row.
        click(g.findViewById(R.id.sale_btn));
        assertEquals("出售商品", text(dialog().getWindow().getDecorView(), R.id.title_tv));
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals(150, u.coin.intValue());
        assertEquals("x1", text(row(p, R.id.data_rv, 0), R.id.goods_num_tv));

        // Delivery without an address shows the add-address hint and refuses payment with a toast.
        click(row(p, R.id.data_rv, 0).findViewById(R.id.tihuo_btn));
        BaoxiaWithDrawGoodsActivity w = open(BaoxiaWithDrawGoodsActivity.class, next(a, BaoxiaWithDrawGoodsActivity.class));
        assertEquals(View.VISIBLE, w.findViewById(R.id.add_add_hint_tv).getVisibility());
        click(w.findViewById(R.id.pay_btn));
        assertEquals("请选择地址", toast());

        // address(u) creates an address on the server. The default one is fetched as JSON and
        // returned as the picker's activity result, which fills in the name.
        address(u);
        JsonElement addr = new Gson().fromJson(post(u, "addons/shopro/address/defaults"), JsonObject.class).get("data");
        click(w.findViewById(R.id.top_address_con));
        Intent pick = shadowOf(w).getNextStartedActivity();
        shadowOf(w).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", new Gson().fromJson(addr, BaoxiaAddressResult.class)));
        idle();
        assertEquals("张三", text(w, R.id.add_name_tv));
        // Paying creates an order with status nosend and takes the last item out of stock.
        click(w.findViewById(R.id.pay_btn));
        assertEquals("提货成功", toast());
        String sn = next(w, BaoxiaPaySuccessActivity.class).getStringExtra("orderSn");
        Order o = server.order(u, sn);
        assertEquals("nosend", o.status_code);
        assertEquals(0, have(u, 3, 1));
    }

    @Test
    public void propsTabUsesAPropInSynthesis() {
        // Using the prop hands its data (val_id 101) to MainActivity as daoju. The synthesis page
        // then shows 2 charms, the prop's count.
        server.addStock(u, 4, 101, 0, 2, null);
        BaoxiaMyStockActivity a = stock(4);
        View p = page(a, MyStockFragment4.class);
        assertEquals(asList("幸运符", "x2", "使用"), texts(row(p, R.id.data_rv, 0)));
        click(row(p, R.id.data_rv, 0).findViewById(R.id.open_btn));
        Intent hand = next(a, MainActivity.class);
        assertEquals(101, ((BaoxiaStockBean.DataBean) hand.getParcelableExtra("daoju")).getVal_id());
        Main m = new Main(this);
        m.controller.newIntent(hand);
        idle();
        assertEquals(2, m.pager().getCurrentItem());
        assertEquals("可用幸运符：2", text(m.synthesis(), R.id.qifu_num_tv));
    }
}
