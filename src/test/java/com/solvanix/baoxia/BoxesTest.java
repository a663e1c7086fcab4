/*
 * Robolectric tests of the box flows: the home tab, the goods and box lists, buying, paying and
 * opening boxes. Each test runs against the per-test stub server from the base class. It edits
 * server data such as boxes, prizes, frames, version or stock before it opens a screen, so the
 * screen loads the edited data. It then asserts on views, on started intents and on the server's
 * User and Order objects. Posting a BaoxiaEventBusBean with a number makes screens that are
 * already open reload, and the tests rely on this after changing stock or payment state behind a
 * screen's back.
 */
package com.solvanix.baoxia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.garratia.commen.util.SPUtil;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.ui.activity.*;
import com.solvanix.baoxia.ui.dialog.*;
import com.solvanix.baoxia.ui.fragment.BaoxiaHomeFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.Order;
import stubserver.StubServer;
import stubserver.User;

/**
 * Clicks go through the base helpers, which drain the main looper, so network replies have already
 * been handled when the next assertion runs.
 */
public class BoxesTest extends BaoxiaTestBase {
    /**
     * The view of BaoxiaHomeFragment in the MainActivity that home() opened most recently. Tests
     * read it only after calling home().
     */
    private View home;

    /**
     * Runs before the base class sets up the server, and applies to every test in this class.
     */
    @Before
    public void setUpMedia() {
        // Lottie loads its animations on the calling thread, so box animations are ready without
        // waiting on a background executor.
        LottieTask.EXECUTOR = Runnable::run;
        // Gives every media source a 300 ms duration and no preparation delay, so sounds the
        // screens play can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Home tab in full mode, consent given; frames off unless wanted. */
    private MainActivity home(boolean frames) {
        // Stored consent, so the agreement dialog does not appear before the home content. The
        // frames test sets this to 0 to get that dialog.
        SPUtil.getInstance().put("agree", 1);
        // Empties the server's frame list so no frame dialog covers the home tab.
        if (!frames) server.list("frames").clear();
        MainActivity a = open(MainActivity.class, new Intent().putExtra("showProduct", 1));
        // page throws AssertionError if the activity holds no home fragment.
        home = page(a, BaoxiaHomeFragment.class);
        return a;
    }

    /** Leaves box 1 one prize: goods 1 (sku 101). */
    private void onlyGoodsPrize() {
        // Keeps only the prize with spec_id 101, so every draw gives goods 1, and stock can be
        // checked with u.find(3, 1, 101).
        StubServer.list(server.find("boxes", 1), "prizes").removeIf(p -> StubServer.num(p, "spec_id") != 101);
    }

    /**
     * Uses the adapter's item count, not its data size like rows(). For the looping marquee and
     * barrage lists this reports Integer.MAX_VALUE.
     */
    private static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsBoxesMarqueeAndBarrageAndSwitchesBox() {
        MainActivity a = home(false);
        // The server seeds three boxes, and the first one, at 29.90, is selected.
        assertEquals(3, count(home, R.id.box_rv));
        assertEquals("¥29.90/个", text(home, R.id.price_tv));
        // Item counts of Integer.MAX_VALUE show that both lists repeat their data endlessly.
        assertEquals(Integer.MAX_VALUE, count(home, R.id.marqueeView1));
        assertEquals(Integer.MAX_VALUE, count(home, R.id.danmu_rv1));
        // laidOut is needed first, because the list has no child views until it has been measured
        // and laid out.
        assertEquals("用户3307 开出了 无线蓝牙耳机", text(laidOut(home.findViewById(R.id.danmu_rv2)).getChildAt(0), R.id.name_tv));
        assertNull(dialog(BaoxiaUpdateDialog.class));
        // The right arrow moves to the next box, at 59.90. The left arrow returns to the first
        // box.
        click(home.findViewById(R.id.home_right));
        assertEquals("¥59.90/个", text(home, R.id.price_tv));
        click(home.findViewById(R.id.home_left));
        assertEquals("¥29.90/个", text(home, R.id.price_tv));
        // Tapping the third card selects box 3 directly.
        click(laidOut(home.findViewById(R.id.box_rv)).getChildAt(2));
        assertEquals("¥9.90/个", text(home, R.id.price_tv));
        click(home.findViewById(R.id.role_tv));
        assertEquals(4, next(a, BaoxiaRoleActivity.class).getIntExtra("id", 0));
        // Logged out, the bell leads to login. After login() has stored the token, the same tap on
        // the same screen opens the message list.
        click(home.findViewById(R.id.ring_img));
        next(a, BaoxiaLoginActivity.class);
        login("13800000001");
        click(home.findViewById(R.id.ring_img));
        next(a, BaoxiaMessageListActivity.class);
    }

    /** Each tick of the marquee moves it by one pixel, also after a pause that did not stop the screen. */
    @Test
    public void marqueeKeepsItsSpeedWhenPausedAndResumed() {
        // build is used instead of open because the controller is needed to pause and resume the
        // screen.
        ActivityController<MainActivity> c = build(MainActivity.class, new Intent().putExtra("showProduct", 1));
        Set<Long> ticks = new HashSet<>();
        // A one-element array, so the anonymous listener can add to it.
        int[] moved = {0};
        ((RecyclerView) page(c.get(), BaoxiaHomeFragment.class).findViewById(R.id.marqueeView1)).addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        if (dx != 0) {
                            moved[0] += dx;
                            // Stores distinct uptime values, so two scrolls in the same tick count
                            // as one tick.
                            ticks.add(SystemClock.uptimeMillis());
                        }
                    }
                });
        // Pause and resume without a stop. If resuming posted a second ticker, each tick would
        // scroll twice and moved would exceed the tick count.
        c.pause().resume();
        idleFor(200);
        assertTrue(moved[0] > 0);
        // Equal only if each distinct tick scrolled exactly one pixel. For example, 12 ticks must
        // give moved == 12.
        assertEquals(ticks.size(), moved[0]);
    }

    @Test
    public void homeWithoutBoxesIgnoresTapsOnTheBox() {
        // an error in a callback on the main thread, which would end the app on a device
        List<Throwable> crashes = new ArrayList<>();
        // RxJava errors are collected here instead of being rethrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // With no boxes on the server, the home tab has nothing selected.
        server.list("boxes").clear();
        MainActivity a = home(false);
        assertEquals(List.of(), crashes);
        login("13800000008");
        // None of these taps may start a screen, and the two assertions below check that no buy
        // dialog or open dialog appeared either.
        for (int id : new int[] {R.id.open_bag_con, R.id.fuqi_zeng_tv, R.id.all_img, R.id.lottie_view_box, R.id.home_left, R.id.home_right}) {
            assertNull(tap(a, home.findViewById(id)));
        }
        assertNull(dialog(BaoxiaBuyBoxDialog.class));
        assertNull(dialog(BaoxiaOpenBoxHintDialog.class));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void newerVersionDownloadsAndOpensInstaller() {
        ((Map<String, Object>) server.obj("version")).put("version", "20220101");
        // The server now reports a changed version, so the home tab shows the update dialog.
        MainActivity a = home(false);
        BaoxiaUpdateDialog d = dialog(BaoxiaUpdateDialog.class);
        assertEquals("1.0.0版本上线", text(d.getWindow().getDecorView(), R.id.tv1));
        assertEquals("包大小：12.6M\n", text(d.getWindow().getDecorView(), R.id.tv2));
        // Update starts the download. Its button label then shows progress.
        click(d.findViewById(R.id.update));
        idle();
        assertTrue(text(d.getWindow().getDecorView(), R.id.update).startsWith("进度："));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("application/vnd.android.package-archive", i.getType());
        // The downloaded file is the server's 64 × 1024 = 65536 byte body, saved as updatess.apk
        // in the cache path.
        assertEquals(64 * 1024, new File(com.garratia.commen.util.UtilFile.getCachePath(a) + "/updatess.apk").length());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void refusingUpdateClosesDialogOrAppWhenForced() {
        ((Map<String, Object>) server.obj("version")).put("version", "20220101");
        MainActivity a = home(false);
        // When the update is optional, refusing only closes the dialog.
        click(dialog(BaoxiaUpdateDialog.class).findViewById(R.id.no_update));
        assertNull(dialog(BaoxiaUpdateDialog.class));
        assertFalse(a.isFinishing());
        ((Map<String, Object>) server.obj("version")).put("enforce", 1);
        // A second home screen, opened after enforce was set to 1. Refusing now finishes the
        // activity.
        a = home(false);
        click(dialog(BaoxiaUpdateDialog.class).findViewById(R.id.no_update));
        assertNull(dialog(BaoxiaUpdateDialog.class));
        assertTrue(a.isFinishing());
    }

    @Test
    public void framesFollowConsentShowInTurnAndRespectTheirRules() {
        // Without consent, the agreement dialog comes first, and the frame dialog waits until the
        // user agrees.
        SPUtil.getInstance().put("agree", 0);
        MainActivity a = open(MainActivity.class, new Intent().putExtra("showProduct", 1));
        assertNull(dialog(BaoxiaIndexFrameDialog.class));
        click(dialog(BaoxiaXieyiDialog.class).findViewById(R.id.agree_tv));
        BaoxiaIndexFrameDialog d = dialog(BaoxiaIndexFrameDialog.class);
        // Tapping the frame image opens message 1 and leaves the dialog open.
        click(d.findViewById(R.id.content_img));
        assertEquals(1, next(a, BaoxiaSystemMsgDetailActivity.class).getIntExtra("id", 0));
        assertTrue(d.isShowing());
        // The first close still leaves the dialog showing, now with the next frame. The second
        // close hides it.
        click(d.findViewById(R.id.close_img));
        assertTrue(d.isShowing());
        click(d.findViewById(R.id.close_img));
        assertFalse(d.isShowing());
        // Clears Robolectric's list of shown dialogs, so dialog(c) only finds dialogs from the
        // screen opened next.
        ShadowDialog.reset();
        // Both frames were closed earlier in this run, so neither shows.
        home(true);
        assertNull(dialog(BaoxiaIndexFrameDialog.class));
        // rule 2 shows again on a later day, rule 1 never
        SPUtil.getInstance().put("2", SPUtil.getInstance().getString("2").replaceAll("\"closeTime\":\\d+", "\"closeTime\":1000"));
        home(true);
        assertTrue(dialog(BaoxiaIndexFrameDialog.class).isShowing());
    }

    @Test
    public void trialAndDailyFreeNeedLoginAndShowTheResult() {
        MainActivity a = home(false);
        // The daily free icon is visible before login.
        assertEquals(View.VISIBLE, home.findViewById(R.id.daily_free_img).getVisibility());
        // Logged out, both the trial tap and the daily free tap go to login, and the trial tap
        // shows the login toast.
        click(home.findViewById(R.id.fuqi_zeng_tv));
        next(a, BaoxiaLoginActivity.class);
        assertEquals("请先登录", toast());
        click(home.findViewById(R.id.daily_free_img));
        next(a, BaoxiaLoginActivity.class);
        User u = login("13800000002");
        click(home.findViewById(R.id.fuqi_zeng_tv));
        Intent i = next(a, BaoxiaOpenBoxActivity.class);
        assertTrue(i.getBooleanExtra("isTest", false));
        // The trial opens box 1 in test mode.
        assertEquals(1, i.getIntExtra("boxId", 0));
        BaoxiaOpenBoxActivity t = open(BaoxiaOpenBoxActivity.class, i);
        // Lets the screen's timed steps run. idleFor advances the clock in 10 ms steps.
        idleFor(1000);
        assertEquals(View.VISIBLE, t.findViewById(R.id.try_hint_tv).getVisibility());
        click(t.findViewById(R.id.iv2));
        idleFor(1000);
        assertEquals(View.VISIBLE, t.findViewById(R.id.content_con).getVisibility());
        // A trial draw adds nothing to the user's stock.
        assertTrue(u.stock.isEmpty());
        click(home.findViewById(R.id.daily_free_img));
        i = next(a, BaoxiaOpenBoxActivity.class);
        assertTrue(i.getBooleanExtra("dailyFree", false));
        // The daily free draw is from box 3, and it adds one stock entry at once, before the open
        // screen is shown.
        assertEquals(3, i.getIntExtra("boxId", 0));
        assertEquals(1, u.stock.size());
        t = open(BaoxiaOpenBoxActivity.class, i);
        idleFor(1000);
        assertEquals(View.VISIBLE, t.findViewById(R.id.shouxia_btn).getVisibility());
        assertEquals(View.GONE, t.findViewById(R.id.look_con).getVisibility());
        click(home.findViewById(R.id.daily_free_img));
        // A second daily free is refused with a toast, and stock stays at one entry.
        assertEquals("酷箱数量不足，请先购买", toast());
        assertEquals(1, u.stock.size());
    }

    @Test
    public void allGoodsListsRatesAndGoodsAndOpensOrBuys() {
        List<Map<String, Object>> prizes = StubServer.list(server.find("boxes", 1), "prizes");
        // Adds 11 zero-rate prizes. With the 2 seeded prizes, box 1 has 13 goods, which is more
        // than one page of 10.
        for (int k = 0; k < 11; k++) prizes.add(StubServer.map("type", 1L, "val_id", 5L, "spec_id", 501L, "label_id", 1L, "rate", "0"));
        MainActivity a = home(false);
        click(home.findViewById(R.id.all_img));
        Intent all = next(a, BaoxiaAllGoodsActivity.class);
        BaoxiaAllGoodsActivity g = open(BaoxiaAllGoodsActivity.class, all);
        assertEquals("29.90元/个", text(g, R.id.price_tv));
        assertEquals(4, count(g.getWindow().getDecorView(), R.id.top_rv));
        RecyclerView rv = laidOut(g.findViewById(R.id.goods_list_rv));
        assertEquals(10, rows(g, R.id.goods_list_rv));
        idle();
        // A second layout, with the first page in place, reaches the end of the list and loads the
        // next page: 10 + 3 = 13 rows.
        laidOut(rv);
        idle();
        assertEquals(13, rows(g, R.id.goods_list_rv));
        click(rv.getChildAt(0));
        Intent d = next(g, BaoxiaGoodsDetailActivity.class);
        assertEquals(1, d.getIntExtra("id", 0));
        // Goods opened from this list are flagged as a try.
        assertTrue(d.getBooleanExtra("isTry", false));
        click(withText(g.getWindow().getDecorView(), "查看规则"));
        assertEquals(4, next(g, BaoxiaRoleActivity.class).getIntExtra("id", 0));
        // The buy bar needs login. With no boxes owned, it shows the buy dialog.
        click(g.findViewById(R.id.buy_con));
        next(g, BaoxiaLoginActivity.class);
        User u = login("13800000003");
        click(g.findViewById(R.id.buy_con));
        assertTrue(dialog(BaoxiaBuyBoxDialog.class).isShowing());
        dialog(BaoxiaBuyBoxDialog.class).dismiss();
        // Puts 2 of box 1 into u's stock directly on the server.
        server.addStock(u, 1, 1, 0, 2, null);
        // Code 7 makes the goods list reload the owned count, which becomes "(2个)".
        EventBus.getDefault().post(new BaoxiaEventBusBean(7));
        idle();
        assertEquals("(2个)", text(g, R.id.number_tv));
        click(g.findViewById(R.id.buy_con));
        // With boxes owned, the bar opens one instead of buying. That uses one box, leaving 1.
        next(g, BaoxiaOpenBoxActivity.class);
        assertEquals(1, have(u, 1, 1));
        assertEquals("(1个)", text(g, R.id.number_tv));
        // the first page fails: the bar offers to buy
        server.stop();
        // The server is down, so the first page fails to load. The bar then falls back to the buy
        // dialog.
        g = open(BaoxiaAllGoodsActivity.class, all);
        click(g.findViewById(R.id.buy_con));
        assertTrue(dialog(BaoxiaBuyBoxDialog.class).isShowing());
    }

    @Test
    public void allBoxesListsBoxesAndOpensOne() {
        MainActivity a = home(false);
        // The second entry in the box list is box 2, whose goods list shows the 59.90 price that
        // home shows for it.
        click(home.findViewById(R.id.all_bag_tv));
        BaoxiaAllBoxActivity b = open(BaoxiaAllBoxActivity.class, next(a, BaoxiaAllBoxActivity.class));
        RecyclerView rv = b.findViewById(R.id.data_rv);
        laidOut(rv);
        assertEquals("数码酷箱", ((TextView) rv.getChildAt(1).findViewById(R.id.item_tv)).getText().toString());
        click(rv.getChildAt(1));
        BaoxiaAllGoodsActivity g = open(BaoxiaAllGoodsActivity.class, next(b, BaoxiaAllGoodsActivity.class));
        assertEquals("59.90元/个", text(g, R.id.price_tv));
    }

    @Test
    public void buyingBoxesLeavesTheOrderUnpaidUntilPaymentArrives() {
        TestScheduler clock = new TestScheduler();
        // Computation-scheduler timers, such as the payment countdown, run only when the clock is
        // advanced.
        RxJavaPlugins.setComputationSchedulerHandler(x -> clock);
        // The server offers both Alipay and WeChat as payment methods.
        server.seed.put("payway", new java.util.ArrayList<>(List.of("alipay", "wechat")));
        MainActivity a = home(false);
        User u = login("13800000004");
        click(home.findViewById(R.id.open_bag_con));
        BaoxiaBuyBoxDialog d = dialog(BaoxiaBuyBoxDialog.class);
        // Confirm is refused until the agreement box is checked.
        click(d.findViewById(R.id.confirm_btn));
        assertEquals("请勾选用户协议", toast());
        click(d.findViewById(R.id.xiyi_name_tv));
        // The agreement link opens rule page 3.
        assertEquals(3, next(a, BaoxiaRoleActivity.class).getIntExtra("id", 0));
        click(d.findViewById(R.id.xieyi_check));
        click(d.findViewById(R.id.jia_img));
        // The plus button raises the count to 2: 2 × 29.90 = 59.80.
        assertEquals("元/个 共计59.80元", text(d.getWindow().getDecorView(), R.id.all_price_tv));
        EditText n = d.findViewById(R.id.number_edit);
        // An empty count is refused with a toast.
        n.setText("");
        click(d.findViewById(R.id.confirm_btn));
        assertEquals("请输入购买数量", toast());
        n.setText("2");
        // a five-box order that fails leaves the typed number and the single type to the next confirm
        Map<String, Object> box = server.find("boxes", 1);
        // Box 1 is missing while five is tapped, so that request fails. It is then put back at
        // index 0, so it is first again.
        server.list("boxes").remove(box);
        click(d.findViewById(R.id.open_five_tv));
        server.list("boxes").add(0, box);
        click(d.findViewById(R.id.confirm_btn));
        // Confirm still orders the typed 2 boxes as type 0 (single), and the order total is 59.80.
        Intent i = next(a, BaoxiaMoneyPayBoxActivity.class);
        assertEquals(2, i.getIntExtra("num", 0));
        assertEquals(0, i.getIntExtra("type", -1));
        Order o = server.order(u, i.getStringExtra("orderSn"));
        assertEquals("59.80", o.total_fee.toPlainString());

        BaoxiaMoneyPayBoxActivity p = open(BaoxiaMoneyPayBoxActivity.class, i);
        // Advances one second, so the first countdown tick fills the remaining-time text.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals("¥59.80", text(p, R.id.pay_money_tv));
        assertTrue(text(p, R.id.pay_time_tv).startsWith("支付剩余时间："));
        assertEquals(View.GONE, p.findViewById(R.id.shanfu_con).getVisibility());
        // Alipay is checked by default, and tapping the WeChat row selects WeChat.
        assertTrue(((android.widget.CheckBox) p.findViewById(R.id.ali_check_box)).isChecked());
        assertFalse(((android.widget.CheckBox) p.findViewById(R.id.wechat_check_box)).isChecked());
        click(p.findViewById(R.id.wechat_con));
        click(p.findViewById(R.id.pay_btn));
        // Paying creates a prepay id but leaves the order unpaid. No success screen opens and no
        // boxes are added.
        assertTrue(o.extra.containsKey("prepay_id"));
        assertEquals("nopay", o.status_code);
        assertNull(shadowOf(p).getNextStartedActivity());
        assertEquals(0, have(u, 1, 1));
        // test only: the provider's notification reaches the server and WeChat reports the payment to the app
        server.notifyPaid(o.order_sn, "wechat");
        // Code 3 makes the pay screen query the order again. Now paid, it opens the success screen
        // and finishes.
        EventBus.getDefault().post(new BaoxiaEventBusBean(3));
        idle();
        Intent s = next(p, BaoxiaBuyBoxSucActivity.class);
        assertEquals(2, s.getIntExtra("num", 0));
        assertEquals(2, have(u, 1, 1));
        assertTrue(p.isFinishing());
    }

    @Test
    public void purchaseSuccessOpensTheBoughtBoxesOrGoesToStock() {
        // Every draw below gives goods 101.
        onlyGoodsPrize();
        User u = login("13800000005");
        server.addStock(u, 1, 1, 0, 5, null);
        BaoxiaBuyBoxSucActivity s = open(BaoxiaBuyBoxSucActivity.class,
                new Intent().putExtra("num", 5).putExtra("type", 1).putExtra("boxId", 1));
        // Purchase type 1 shows the open-type text. Opening then uses all 5 boxes and gives 5 of
        // goods 101.
        assertEquals("获得5个酷箱", text(s, R.id.buy_num_tv));
        assertEquals(View.VISIBLE, s.findViewById(R.id.open_type_tv).getVisibility());
        click(s.findViewById(R.id.open_tv));
        Intent o = next(s, BaoxiaOpenBoxActivity.class);
        assertEquals(1, o.getIntExtra("type", 0));
        assertEquals(0, have(u, 1, 1));
        assertEquals(5, u.find(3, 1, 101).num);
        assertTrue(s.isFinishing());
        // Without a type extra, the open-type text is hidden. The stock button goes to the stock
        // screen.
        s = open(BaoxiaBuyBoxSucActivity.class, new Intent().putExtra("num", 1).putExtra("boxId", 1));
        assertEquals(View.GONE, s.findViewById(R.id.open_type_tv).getVisibility());
        click(s.findViewById(R.id.go_stock_tv));
        next(s, BaoxiaMyStockActivity.class);
    }

    @Test
    public void openingOwnedBoxesShowsTheDrawAndKeepsCount() {
        onlyGoodsPrize();
        MainActivity a = home(false);
        User u = login("13800000006");
        server.addStock(u, 1, 1, 0, 7, null);
        // Code 6 makes the home tab reload the owned count.
        EventBus.getDefault().post(new BaoxiaEventBusBean(6));
        idle();
        assertEquals("拥有：7个", text(home, R.id.price_tv));
        click(home.findViewById(R.id.open_bag_con));
        BaoxiaOpenBoxHintDialog h = dialog(BaoxiaOpenBoxHintDialog.class);
        assertEquals("拥有7个", text(h.getWindow().getDecorView(), R.id.account_tv));
        // Confirm opens one box on the server before the open screen starts, leaving 6 boxes and 1
        // goods.
        click(h.findViewById(R.id.confirm_btn));
        Intent i = next(a, BaoxiaOpenBoxActivity.class);
        assertEquals(6, have(u, 1, 1));
        assertEquals(1, u.find(3, 1, 101).num);

        BaoxiaOpenBoxActivity o = open(BaoxiaOpenBoxActivity.class, i);
        idleFor(1000);
        assertEquals("星际战士手办", text(o, R.id.goods_name_tv));
        click(o.findViewById(R.id.iv1));
        Intent g = next(o, BaoxiaGoodsDetailActivity.class);
        assertEquals(1, g.getIntExtra("id", 0));
        // The detail receives the goods id and the id of the user's stock entry for it.
        assertEquals(u.find(3, 1, 101).id, g.getIntExtra("thingId", 0));

        // Reopens the same intent. iv2 opens one more box, leaving 5.
        o = open(BaoxiaOpenBoxActivity.class, i);
        idleFor(1000);
        click(o.findViewById(R.id.iv2));
        idleFor(1000);
        assertEquals(5, have(u, 1, 1));
        // Open five uses the last 5 boxes. Goods become 1 + 1 + 5 = 7, and five results are
        // listed.
        click(o.findViewById(R.id.open_five_tv));
        idleFor(1000);
        assertEquals(0, have(u, 1, 1));
        assertEquals(7, u.find(3, 1, 101).num);
        assertEquals(View.VISIBLE, o.findViewById(R.id.open_many_content_con).getVisibility());
        assertEquals(5, count(o.getWindow().getDecorView(), R.id.data_rv));
        click(o.findViewById(R.id.many_iv2));
        Intent b = next(o, BaoxiaMoneyPayBoxActivity.class);
        assertEquals(5, b.getIntExtra("num", 0));
        // The five-box order totals 139.50, not 5 × 29.90 = 149.50.
        assertEquals("139.50", server.order(u, b.getStringExtra("orderSn")).total_fee.toPlainString());
        click(o.findViewById(R.id.many_iv1));
        // The stock button passes from = 3.
        assertEquals(3, next(o, BaoxiaMyStockActivity.class).getIntExtra("from", 0));
    }

    @Test
    public void ownedBoxChoiceBuysTenWhenTooFewAreOwned() {
        MainActivity a = home(false);
        User u = login("13800000007");
        // Two owned boxes are too few, so the dialog offers ten at a discount of 30.00.
        server.addStock(u, 1, 1, 0, 2, null);
        EventBus.getDefault().post(new BaoxiaEventBusBean(6));
        idle();
        click(home.findViewById(R.id.open_bag_con));
        BaoxiaOpenBoxHintDialog h = dialog(BaoxiaOpenBoxHintDialog.class);
        assertEquals("优惠30.00元", text(h.getWindow().getDecorView(), R.id.youhui_ten));
        click(h.findViewById(R.id.open_ten_tv));
        Intent i = next(a, BaoxiaMoneyPayBoxActivity.class);
        assertEquals(10, i.getIntExtra("num", 0));
        assertEquals(2, i.getIntExtra("type", 0));
        // Type 2 order for 10 boxes: 10 × 29.90 = 299.00, minus 30.00, gives 269.00.
        assertEquals("269.00", server.order(u, i.getStringExtra("orderSn")).total_fee.toPlainString());
        // The order is unpaid, so stock stays at 2.
        assertEquals(2, have(u, 1, 1));
    }
}
