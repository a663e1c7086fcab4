/*
 * Drives the shop screens end to end under Robolectric against a stub server. Each test opens a
 * real activity, taps its views, and then checks two things: the text shown on screen and the
 * server-side records that the taps changed (orders, favourites, addresses, coin balance). setUp
 * swaps the RxJava computation scheduler for one shared TestScheduler, marks consent as given and
 * logs in one user, whose id keys every piece of per-user stub data. The order() and sku() helpers
 * build server orders and typed SKU beans, so purchase and order tests start from a known state.
 */
package com.solvanix.baoxia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garratia.commen.util.SPUtil;
import com.solvanix.baoxia.entity.BaoxiaGoodsDetailResult;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.ui.activity.*;
import com.solvanix.baoxia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.Order;
import stubserver.ShopRoutes;
import stubserver.StubServer;
import stubserver.User;

public class ShopTest extends BaoxiaTestBase {
    /**
     * One virtual clock for every RxJava computation-scheduler task, so countdowns move only when
     * a test calls clock.advanceTimeBy followed by idle().
     */
    private final TestScheduler clock = new TestScheduler();
    private User u;

    @Before
    public void setUp() {
        // Installed before any activity is opened, so timers created by the screens are scheduled
        // on the test clock instead of real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Sets the consent value that StartTest sees stored once the consent dialog is accepted.
        SPUtil.getInstance().put("agree", 1);
        // The logged-in user; its id selects addresses, favourites and coins on the stub server,
        // and its coin field is read back to check charges and refunds.
        u = login("13900001111");
    }

    private List<Map<String, Object>> addresses() {
        // Null until the user has an address, which is why order() checks for null before creating
        // one.
        return ShopRoutes.of(server).addresses.get(u.id);
    }

    /** A goods order placed through the server: 2 × 萌宠公仔 (39.00 / 390 coins) paid by way 1 (cash) or 3 (coins). */
    private Order order(String way) throws Exception {
        // createOrder needs an address_id, and it is taken from the user's first address, so one
        // is created only when the user has none.
        if (addresses() == null) address(u);
        // 1000 coins cover a coin purchase of 2 × 390 = 780, which leaves 220 on an otherwise
        // empty balance.
        server.coin(u, new BigDecimal(1000), "test");
        post(u, "addons/shopro/order/createOrder", "goods_id", "2", "sku_price_id", "201", "goods_num", "2", "pur_type", way,
                "address_id", String.valueOf(addresses().get(0).get("id")));
        // Takes the newest order as the last element of server.orders, so nothing else may create
        // an order between the post and this line.
        return server.orders.get(server.orders.size() - 1);
    }

    private BaoxiaGoodsDetailResult.SkuPriceBean sku(int goods, int index) {
        // Picks entry index of the goods' sku_price list from the stub server's raw record.
        Map<String, Object> s = StubServer.list(server.find("goods", goods), "sku_price").get(index);
        // A round trip through JSON turns the stub map into the same SkuPriceBean type the app
        // parses, so it can be passed as an intent extra.
        return StubServer.GSON.fromJson(StubServer.GSON.toJson(s), BaoxiaGoodsDetailResult.SkuPriceBean.class);
    }

    @Test
    public void shopTabListsCategoriesAndOpensSearch() {
        MainActivity a = open(MainActivity.class);
        View tab = a.findViewById(R.id.magic_indicator1);
        assertNotNull(withText(tab, "潮玩"));
        assertNotNull(withText(tab, "生活"));
        // tap returns the intent the tap started; here it must target the search screen.
        assertEquals(BaoxiaSearchGoodsActivity.class.getName(), tap(a, R.id.search_con).getComponent().getClassName());
    }

    @Test
    public void categoryPageShowsBalanceSubCategoriesAndSortedGoods() {
        // online = 1 is the value StartTest sees stored when the server answers the splash
        // request.
        SPUtil.getInstance().put("online", 1);
        server.coin(u, new BigDecimal(50), "test");
        MainActivity a = open(MainActivity.class);
        // The balance label shows the 50 coins just credited.
        assertEquals("我的酷金   50", text(a, R.id.money_tv));
        assertNotNull(withText(a.findViewById(R.id.center_rv), "公仔"));
        // Three goods rows before sorting; after sort_tv, row 1 must be the named figure.
        assertEquals(3, rows(a, R.id.shopping_rv));
        tap(a, R.id.sort_tv);
        assertEquals("星际战士手办", ((TextView) row(a, R.id.shopping_rv, 1).findViewById(R.id.shopping_name_tv)).getText());
        com.youth.banner.Banner b = a.findViewById(R.id.banner);
        // Called with null only to lay the screen out, so the banner's ViewPager2 has bound its
        // page views before the current one is looked up.
        find(a, null);
        // The view shown for the banner's current item, taken from the RecyclerView inside
        // ViewPager2; tapping it must open message 1.
        View first = ((RecyclerView) b.getViewPager2().getChildAt(0)).getLayoutManager().findViewByPosition(b.getCurrentItem());
        Intent msg = tap(a, first);
        assertEquals(BaoxiaSystemMsgDetailActivity.class.getName(), msg.getComponent().getClassName());
        assertEquals(1, msg.getIntExtra("id", 0));
        // Row 3 of the goods list opens the detail screen for goods id 6, and row 0 of the
        // sub-category list opens category 11.
        Intent detail = tap(a, row(a, R.id.shopping_rv, 3));
        assertEquals(6, detail.getIntExtra("id", 0));
        Intent list = tap(a, row(a, R.id.center_rv, 0));
        assertEquals(BaoxiaGoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(11, list.getIntExtra("id", 0));
    }

    @Test
    public void goodsListSortsAndFiltersByPayType() {
        // Category 1 holds three goods. price_tv sorts them one way, price_iv reverses that order,
        // xiaoliang_tv reorders them again, and rb_suipian leaves only 萌宠公仔.
        BaoxiaGoodsListActivity a = open(BaoxiaGoodsListActivity.class, "id", 1);
        tap(a, R.id.price_tv);
        assertEquals("[限定徽章, 萌宠公仔, 星际战士手办]", titles(a).toString());
        tap(a, R.id.price_iv);
        assertEquals("[星际战士手办, 萌宠公仔, 限定徽章]", titles(a).toString());
        tap(a, R.id.xiaoliang_tv);
        assertEquals("[星际战士手办, 限定徽章, 萌宠公仔]", titles(a).toString());
        tap(a, R.id.rb_suipian);
        assertEquals("[萌宠公仔]", titles(a).toString());
        // The search entry keeps the category id.
        assertEquals(1, tap(a, R.id.search_con).getIntExtra("id", 0));
    }

    /** The shown TextView with this text after a fresh layout of the whole screen. */
    private static TextView find(Activity a, String text) {
        // A fixed exact size of 1080 × 4000 gives RecyclerViews and pagers room to bind rows that
        // a default-sized test window would leave unbound, so withText can reach them.
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 4000);
        // A null text lays the screen out and returns null.
        return text == null ? null : withText(d, text);
    }

    private static java.util.List<String> titles(Activity a) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Reads the adapter's data list instead of the laid-out views, so every item counts, in
        // adapter order; any other adapter or item type fails the cast.
        for (Object g : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.data_rv)).getAdapter()).getData())
            out.add(((com.solvanix.baoxia.entity.BaoxiaGoodsListResult.DataBean) g).getTitle());
        return out;
    }

    @Test
    public void searchFindsGoodsKeepsAndClearsHistory() {
        BaoxiaSearchGoodsActivity a = open(BaoxiaSearchGoodsActivity.class);
        tap(a, R.id.search_view);
        // An empty query is refused with a toast and no search.
        assertEquals("搜索内容不能为空", toast());
        ((EditText) a.findViewById(R.id.search_edit)).setText("公仔");
        tap(a, R.id.search_view);
        // Under the rb_chaobi filter the search for 公仔 finds nothing and the empty view shows.
        tap(a, R.id.rb_chaobi);
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_con).getVisibility());
        tap(a, R.id.search_view);
        assertEquals("[萌宠公仔]", titles(a).toString());
        // With the two earlier searches, this makes twelve searches for one word, yet the stored
        // history holds exactly ten comma-separated entries.
        for (int k = 0; k < 10; k++) tap(a, R.id.search_view);
        assertEquals(10, SPUtil.getInstance().getString("history").split(",").length);
        ((EditText) a.findViewById(R.id.search_edit)).setText("没有");
        tap(a, R.id.search_view);
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_con).getVisibility());
        // A fresh screen reads the saved history, and tapping its first row reruns that search.
        a = open(BaoxiaSearchGoodsActivity.class);
        tap(a, row(a, R.id.history_rv, 0));
        assertEquals("[萌宠公仔]", titles(a).toString());
        tap(a, R.id.delete_tv);
        // Clearing the history leaves an empty string in preferences and hides the delete button.
        assertEquals("", SPUtil.getInstance().getString("history"));
        assertEquals(View.GONE, a.findViewById(R.id.delete_tv).getVisibility());
    }

    @Test
    public void goodsDetailFollowsUnfollowsAndBuys() {
        // AsyncTasks run inline, so loading the HTML images finishes inside open() and the spans
        // are ready to check.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        String img = "<img src=\"" + server.base() + "static/img/";
        // Goods 2's content becomes two <img> tags pointing at the stub server's static files;
        // both must turn into ImageSpans.
        server.find("goods", 2).put("content", "<p>" + img + "a.png\"/>" + img + "b.png\"/></p>");
        BaoxiaGoodsDetailActivity a = open(BaoxiaGoodsDetailActivity.class, "id", 2);
        Spanned content = (Spanned) ((TextView) a.findViewById(R.id.tv_detail_good_content)).getText();
        ImageSpan[] pics = content.getSpans(0, content.length(), ImageSpan.class);
        assertEquals(2, pics.length);
        for (ImageSpan p : pics) assertEquals(1, p.getDrawable().getLevel());
        assertEquals("萌宠公仔", text(a, R.id.goods_name_tv));
        assertEquals("销量：300", text(a, R.id.sale_num_tv));
        assertEquals("¥ 39.00", text(a, R.id.money_tv));
        // Price 39.00 in cash and 390 in coins; other_tv carries the coin purchase.
        assertEquals("390酷金", text(a, R.id.chaobi_tv));
        assertEquals("酷金兑换", text(a, R.id.other_tv));
        // Each tap toggles the follow state, and the stub server's favourites set for this user
        // must follow it.
        tap(a, R.id.bt_focus_tv);
        assertEquals("已关注", text(a, R.id.bt_focus_tv));
        assertTrue(ShopRoutes.of(server).favourites.get(u.id).contains(2));
        tap(a, R.id.bt_focus_tv);
        assertEquals("未关注", text(a, R.id.bt_focus_tv));
        assertFalse(ShopRoutes.of(server).favourites.get(u.id).contains(2));
        tap(a, R.id.other_tv);
        Dialog d = ShadowDialog.getLatestDialog();
        // One tap on the plus control in the SKU dialog raises the quantity from 1 to 2.
        tap(a, d.findViewById(R.id.jia_tv));
        assertEquals("2", ((TextView) d.findViewById(R.id.num_tv)).getText().toString());
        Intent buy = tap(a, d.findViewById(R.id.buy_tv));
        assertEquals(BaoxiaMakeOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(2, buy.getIntExtra("num", 0));
        // buyType 3 is the coin way, matching the pur_type "3" used by order().
        assertEquals(3, buy.getIntExtra("buyType", 0));
        assertEquals("小猫", text(a, R.id.sku_text));
        assertEquals(BaoxiaCustomerActivity.class.getName(), tap(a, R.id.bt_kefu_tv).getComponent().getClassName());
        // With an empty token, following redirects to the login screen instead.
        SPUtil.getInstance().put("token", "");
        assertEquals(BaoxiaLoginActivity.class.getName(), tap(a, R.id.bt_focus_tv).getComponent().getClassName());
        // The home button asks MainActivity for tab index 1 and closes the detail screen.
        assertEquals(1, tap(a, R.id.bt_home_tv).getIntExtra("index", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void chooseSkuNeedsAFullChoice() {
        BaoxiaGoodsDetailActivity a = open(BaoxiaGoodsDetailActivity.class, "id", 1);
        tap(a, R.id.buy_tv);
        Dialog d = ShadowDialog.getLatestDialog();
        // Goods 1 starts with 20 in stock.
        assertEquals("库存20件", ((TextView) d.findViewById(R.id.stock_tv)).getText().toString());
        // The parent of the 红色 label is the tappable spec item; choosing only this value leaves
        // the choice incomplete.
        tap(a, (View) withText(d.getWindow().getDecorView(), "红色").getParent());
        // An incomplete spec choice starts nothing and shows a toast.
        assertNull(tap(a, d.findViewById(R.id.buy_tv)));
        assertEquals("请选择规格", toast());
        // With every SKU at zero stock, the dialog still opens but buying starts nothing.
        for (Map<String, Object> p : StubServer.list(server.find("goods", 1), "sku_price")) p.put("stock", 0);
        a = open(BaoxiaGoodsDetailActivity.class, "id", 1);
        tap(a, R.id.buy_tv);
        d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNull(tap(a, d.findViewById(R.id.buy_tv)));
    }

    @Test
    public void favouritesListUnfollowAndRefresh() {
        // A LinkedHashSet keeps ids 1 and 2 in insertion order on the server.
        ShopRoutes.of(server).favourites.put(u.id, new java.util.LinkedHashSet<>(List.of(1, 2)));
        BaoxiaMyFocusActivity a = open(BaoxiaMyFocusActivity.class);
        assertEquals("萌宠公仔", ((TextView) row(a, R.id.data_rv, 0).findViewById(R.id.goods_name_tv)).getText());
        // Row 0 is goods 2, and tapping it opens that goods.
        assertEquals(2, tap(a, row(a, R.id.data_rv, 0)).getIntExtra("id", 0));
        // Unfollowing from the row removes id 2 on the server and drops the row from the list.
        tap(a, row(a, R.id.data_rv, 0).findViewById(R.id.cancel_btn));
        assertEquals("[1]", ShopRoutes.of(server).favourites.get(u.id).toString());
        assertEquals(1, rows(a, R.id.data_rv));
        // Goods 5 is added straight on the server, so only the event posted next makes the screen
        // reload and show it first.
        ShopRoutes.of(server).favourites.get(u.id).add(5);
        EventBus.getDefault().post(new BaoxiaEventBusBean(2));
        idle();
        assertEquals("保温杯", ((TextView) row(a, R.id.data_rv, 0).findViewById(R.id.goods_name_tv)).getText());
    }

    @Test
    public void confirmOrderPaysWithCoinsOrGoesToCashPayment() throws Exception {
        address(u);
        server.coin(u, new BigDecimal(1000), "test");
        // SKU 0 of goods 2, quantity 2, paid by way 3 (coins). The same extras are reused for the
        // second screen below.
        Object[] extras = {"data", sku(2, 0), "num", 2, "goodsName", "萌宠公仔", "chipName", "", "buyType", 3};
        BaoxiaMakeOrderActivity a = open(BaoxiaMakeOrderActivity.class, extras);
        assertEquals("张三", text(a, R.id.add_name_tv));
        assertEquals("广东省深圳市南山区科技园1号", text(a, R.id.add_add_tv));
        // 2 × 390 = 780 coins against a balance of 1000.
        assertEquals("780酷金", text(a, R.id.real_pay_tv));
        assertEquals("余额:1000酷金", text(a, R.id.balance_tv));
        Intent done = tap(a, R.id.pay_btn);
        assertEquals(BaoxiaPaySuccessActivity.class.getName(), done.getComponent().getClassName());
        Order o = server.order(u, done.getStringExtra("orderSn"));
        assertEquals("nosend", o.status_code);
        // Paying with coins charges 780 at once, 1000 − 780 = 220, and the order goes straight to
        // nosend.
        assertEquals(220, u.coin.intValue());

        a = open(BaoxiaMakeOrderActivity.class, extras);
        // Switching the pay way to 人民币 in the picker dialog changes the total to 2 × 39.00 =
        // ¥78.00.
        tap(a, R.id.pay_way_con);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(a, withText(picker, "人民币"));
        tap(a, withText(picker, "确定"));
        assertEquals("¥78.00", text(a, R.id.real_pay_tv));
        Intent pay = tap(a, R.id.pay_btn);
        assertEquals(BaoxiaMoneyPayActivity.class.getName(), pay.getComponent().getClassName());
        // A cash order is created as nopay and hands off to the cash payment screen.
        assertEquals("nopay", server.order(u, pay.getStringExtra("orderSn")).status_code);
    }

    @Test
    public void confirmOrderRefusesWithoutAddressOrCards() throws Exception {
        // Goods 1 paid with cards (buyType 2), under the card name shown in the balance label.
        Object[] extras = {"data", sku(1, 0), "num", 1, "goodsName", "星际战士手办", "chipName", "星际酷卡", "buyType", 2};
        BaoxiaMakeOrderActivity a = open(BaoxiaMakeOrderActivity.class, extras);
        assertEquals(View.VISIBLE, a.findViewById(R.id.add_add_hint_tv).getVisibility());
        // Without an address, paying starts nothing and no order is created.
        assertNull(tap(a, R.id.pay_btn));
        assertEquals("请选择收货地址", toast());
        address(u);
        Intent pick = tap(a, R.id.top_address_con);
        assertEquals(BaoxiaMyAddressActivity.class.getName(), pick.getComponent().getClassName());
        // Returns the server's first address to the screen as if the address picker had sent it
        // back, converted to the Parcelable bean through JSON.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", StubServer.GSON.fromJson(
                StubServer.GSON.toJson(addresses().get(0)), com.solvanix.baoxia.entity.BaoxiaAddressResult.class)));
        assertEquals("13800000000", text(a, R.id.add_phone_tv));
        // Gives the user 4 cards, too few for one unit, so the next pay attempt is refused.
        server.addStock(u, 2, 1, 0, 4, null);
        a = open(BaoxiaMakeOrderActivity.class, extras);
        assertEquals("余额:4星际酷卡", text(a, R.id.balance_tv));
        assertNull(tap(a, R.id.pay_btn));
        assertEquals("酷卡不足，请选择其他付款方式", toast());
        // Both refusals happen before any request creates an order.
        assertTrue(server.orders.isEmpty());
    }

    @Test
    public void addressesAddEditDefaultDeleteAndPick() {
        // from = 1 opens the list for managing addresses; the plain list opened later returns a
        // tapped row as the activity result.
        BaoxiaMyAddressActivity list = open(BaoxiaMyAddressActivity.class, "from", 1);
        Intent add = tap(list, R.id.add_address_tv);
        // Opens the add form with the intent the list started, so it runs with the same extras.
        BaoxiaAddOrEditAddressActivity form = open(BaoxiaAddOrEditAddressActivity.class, add);
        type(form, R.id.consignee_edit, "李四", R.id.phone_edit, "1380000", R.id.province_edit, "浙江省",
                R.id.city_edit, "杭州市", R.id.area_edit, "西湖区", R.id.address_edit, "文三路2号");
        tap(form, R.id.save_btn);
        // A 7-digit phone number is refused; the 11-digit one saved next succeeds and closes the
        // form.
        assertEquals("请填写正确的手机号", toast());
        type(form, R.id.phone_edit, "13800000001");
        tap(form, R.id.save_btn);
        assertTrue(form.isFinishing());
        // Delivers the form's OK result to the list, which then reloads from the server.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        idle();
        assertEquals("浙江省杭州市西湖区文三路2号", ((TextView) row(list, R.id.data_rv, 0).findViewById(R.id.add_add_tv)).getText());
        Intent edit = tap(list, row(list, R.id.data_rv, 0).findViewById(R.id.add_edit_img));
        form = open(BaoxiaAddOrEditAddressActivity.class, edit);
        assertEquals("杭州市", text(form, R.id.city_edit));
        type(form, R.id.consignee_edit, "王五");
        tap(form, R.id.save_btn);
        assertEquals("王五", addresses().get(0).get("consignee"));
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
        idle();
        tap(list, row(list, R.id.data_rv, 0).findViewById(R.id.def_tv));
        // Setting the default writes is_default "1" on the server and relabels the row.
        assertEquals("1", addresses().get(0).get("is_default"));
        assertEquals("默认地址", ((TextView) row(list, R.id.data_rv, 0).findViewById(R.id.def_tv)).getText());

        BaoxiaMyAddressActivity pick = open(BaoxiaMyAddressActivity.class);
        tap(pick, row(pick, R.id.data_rv, 0));
        // In pick mode, tapping a row sets the result intent with the edited address as the data
        // extra.
        assertEquals("王五", ((com.solvanix.baoxia.entity.BaoxiaAddressResult) shadowOf(pick).getResultIntent()
                .getParcelableExtra("data")).getConsignee());
        // Deleting goes through the first list, which is still open, and leaves both the server
        // and the list empty.
        tap(list, row(list, R.id.data_rv, 0).findViewById(R.id.add_del_tv));
        assertTrue(addresses().isEmpty());
        assertEquals(0, rows(list, R.id.data_rv));
    }

    @Test
    public void payScreenStaysUnpaidUntilWeChatReportsSuccess() throws Exception {
        // A cash order (way 1) for 2 × 萌宠公仔, so the amount due is ¥78.00.
        Order o = order("1");
        BaoxiaMoneyPayActivity a = open(BaoxiaMoneyPayActivity.class, "orderSn", o.order_sn);
        // One virtual second lets the countdown fill in its remaining-time label.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals("¥78.00", text(a, R.id.pay_money_tv));
        assertTrue(text(a, R.id.pay_time_tv).startsWith("支付剩余时间："));
        assertTrue(((CheckBox) a.findViewById(R.id.wechat_check_box)).isChecked());
        assertEquals(View.GONE, a.findViewById(R.id.shanfu_con).getVisibility());
        tap(a, R.id.ali_con);
        assertTrue(((CheckBox) a.findViewById(R.id.ali_check_box)).isChecked());
        tap(a, R.id.wechat_con);
        // Paying starts no activity and leaves the order unpaid; only the server-side prepay_id
        // shows the payment was requested.
        assertNull(tap(a, R.id.pay_btn));
        assertEquals("nopay", o.status_code);
        assertNotNull(o.extra.get("prepay_id"));

        // The server marks the order paid first, so the success screen reached after the callback
        // finds it paid.
        server.notifyPaid(o.order_sn, "wechat");
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // errCode 0 is the WeChat SDK's success code; the entry activity must close and the pay
        // screen must move on to the success screen.
        wx.onResp(resp);
        idle();
        assertTrue(wx.isFinishing());
        assertEquals(BaoxiaPaySuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("nosend", o.status_code);
    }

    @Test
    public void payScreenClosesWhenTimeRunsOut() throws Exception {
        Order o = order("1");
        BaoxiaMoneyPayActivity a = open(BaoxiaMoneyPayActivity.class, "orderSn", o.order_sn);
        // Runs the clock one second past the order's own countdown, so the order is cancelled and
        // the screen closes.
        clock.advanceTimeBy(o.countdown() + 1, TimeUnit.SECONDS);
        idle();
        assertEquals("订单已取消", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void paySuccessShowsOrderAndMovesOn() throws Exception {
        Order o = order("3");
        // A coin order: pay way 酷金 and 780 coins.
        BaoxiaPaySuccessActivity a = open(BaoxiaPaySuccessActivity.class, "orderSn", o.order_sn);
        assertEquals("支付方式：酷金", text(a, R.id.pay_type_tv));
        assertEquals("780酷金", text(a, R.id.pay_money_tv));
        assertEquals("张三", text(a, R.id.add_name_tv));
        assertEquals(6, ((RecyclerView) a.findViewById(R.id.goods_list_rv)).getAdapter().getItemCount());
        // Looking at the order passes its number on and closes this screen; buy_tv goes back to
        // MainActivity's tab 1.
        assertEquals(o.order_sn, tap(a, R.id.look_order_tv).getStringExtra("orderSn"));
        assertTrue(a.isFinishing());
        a = open(BaoxiaPaySuccessActivity.class, "orderSn", o.order_sn);
        assertEquals(1, tap(a, R.id.buy_tv).getIntExtra("index", 0));
    }

    @Test
    public void orderTabsListByStateWithRowActions() throws Exception {
        Order paid = order("3");
        Order unpaid = order("1");
        Order shipped = order("3");
        // The status is set straight on the server's order, so this order lists as shipped.
        shipped.status_code = "noget";
        // Starts on tab index 3, where confirming receipt must move the shipped order to finish.
        BaoxiaOrderListActivity a = open(BaoxiaOrderListActivity.class, "index", 3);
        // find lays the pager out and returns the first matching label; each tab tap below changes
        // which rows are bound.
        tap(a, find(a, "确认收货"));
        assertEquals("finish", shipped.status_code);
        tap(a, find(a, "待支付"));
        assertEquals(unpaid.order_sn, tap(a, find(a, "去支付")).getStringExtra("orderSn"));
        tap(a, find(a, "全部"));
        assertEquals(2, tap(a, find(a, "再次购买")).getIntExtra("id", 0));
        // The parent of the 待发货 label is the paid order's row, and tapping it opens that order.
        View row = (View) withText(a.findViewById(R.id.view_pager), "待发货").getParent();
        assertEquals(paid.order_sn, tap(a, row).getStringExtra("orderSn"));
    }

    @Test
    public void orderDetailCancelsDeletesConfirmsAndCopies() throws Exception {
        Order o = order("3");
        BaoxiaOrderDetailActivity a = open(BaoxiaOrderDetailActivity.class, "orderSn", o.order_sn);
        assertEquals("待发货", text(a, R.id.order_state_tv));
        assertEquals("支付方式：酷金", text(a, R.id.pay_way_all_tv));
        // Cancelling a coin order refunds its 780 coins, bringing the balance back to the 1000
        // credited by order().
        tap(a, R.id.cancel_btn);
        assertEquals("cancel", o.status_code);
        assertEquals(1000, u.coin.intValue());
        assertEquals("已取消", text(a, R.id.order_state_tv));
        assertEquals("780酷金", text(a, R.id.pay_real_tv));
        // Deleting a cancelled order closes the screen and removes the order from the server.
        tap(a, R.id.delete_btn);
        assertTrue(a.isFinishing());
        assertFalse(server.orders.contains(o));

        Order s = order("3");
        s.status_code = "noget";
        s.extra.put("express_name", "顺丰");
        s.extra.put("express_no", "SF100");
        s.extra.put("confirmDown_text", "7天");
        List<Object> trace = new java.util.ArrayList<>();
        // Five trace entries; the detail shows 3 until look_more_tv expands it to all 5 and
        // relabels itself.
        for (int k = 5; k > 0; k--) trace.add(StubServer.map("content", "到达站点" + k, "changedate", "2026-12-0" + k));
        s.extra.put("express", trace);
        a = open(BaoxiaOrderDetailActivity.class, "orderSn", s.order_sn);
        assertEquals("顺丰 SF100", text(a, R.id.express_tv));
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.express_rv)).getAdapter().getItemCount());
        tap(a, R.id.look_more_tv);
        assertEquals("收起", text(a, R.id.look_more_tv));
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.express_rv)).getAdapter().getItemCount());
        tap(a, R.id.copy_btn);
        assertEquals("复制成功", toast());
        // The copy button puts the express number alone on the clipboard.
        assertEquals("SF100", ((ClipboardManager) a.getSystemService(ClipboardManager.class)).getPrimaryClip().getItemAt(0).getText());
        tap(a, R.id.confirm_btn);
        assertEquals("已完成", text(a, R.id.order_state_tv));
        // buy again opens goods 2, the item in the order.
        assertEquals(2, tap(a, R.id.buy_again_btn).getIntExtra("id", 0));
    }

    @Test
    public void cancellingAnUnpaidOrderStopsItsCountdown() throws Exception {
        Order o = order("1");
        BaoxiaOrderDetailActivity a = open(BaoxiaOrderDetailActivity.class, "orderSn", o.order_sn);
        // One virtual second shows the unpaid order's remaining time.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertTrue(text(a, R.id.order_state_hint_tv).startsWith("支付剩余时间："));
        assertEquals(o.order_sn, tap(a, R.id.pay_btn).getStringExtra("orderSn"));
        tap(a, R.id.cancel_btn);
        // Long past any countdown, the label still reads cancelled and the screen stays open, so
        // cancelling stopped the countdown that would otherwise close it.
        clock.advanceTimeBy(1000, TimeUnit.SECONDS);
        idle();
        assertEquals("订单已取消", text(a, R.id.order_state_hint_tv));
        assertFalse(a.isFinishing());
    }
}
