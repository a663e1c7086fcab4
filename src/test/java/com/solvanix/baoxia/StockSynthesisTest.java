/*
 * Drives the synthesis tab of MainActivity end to end against the server. Each test starts from
 * the @Before state: a signed-in user with 1000 coins and three of card 1, agreement accepted, and
 * the pager on page 2. Tests act through taps on the synthesis page and on the activities and
 * dialogs it starts. They then check both the screen text and the server-side user, meaning its
 * coins and its stock counts through have. Later steps rely on the balances left by earlier ones,
 * so the asserted numbers chain from step to step.
 */
package com.solvanix.baoxia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.garratia.commen.util.SPUtil;
import com.solvanix.baoxia.entity.BaoxiaHechengResult;
import com.solvanix.baoxia.entity.BaoxiaStockBean;
import com.solvanix.baoxia.ui.activity.BaoxiaChaopianSaleAndBuyActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaChooseDaojuActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaDealSuipianActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaDuiHuanActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaHechengResultActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaLoginActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaRoleActivity;
import com.solvanix.baoxia.ui.activity.MainActivity;
import com.solvanix.baoxia.ui.dialog.BaoxiaSaleAndBuyDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.User;

public class StockSynthesisTest extends BaoxiaTestBase {
    User u;
    StockTest.Main m;
    /**
     * Root view of the synthesis page, taken once after the pager has moved. Tests keep reading
     * from it after other activities open and finish.
     */
    View h;

    @Before
    public void openSynthesisTab() {
        u = login("13800000009");
        // Coins are set directly on the server's user object, so the balance text and every later
        // price check start from 1000.
        u.coin = BigDecimal.valueOf(1000);
        // Kind 2 (cards, as the mine-tab counts label it) with value id 1 and a count of 3. Later
        // checks read this count back as have(u, 2, 1).
        server.addStock(u, 2, 1, 0, 3, null);
        SPUtil.getInstance().put("agree", 1);
        m = new StockTest.Main(this);
        // Page 2 is the synthesis page. Idling lets the fragment load its data before its view is
        // taken.
        m.pager().setCurrentItem(2, false);
        idle();
        h = m.synthesis();
    }

    @Test
    public void synthesisChoosesCardKeepsCountsInBoundsAndShowsTheOutcome() {
        assertEquals("酷金余额：1000", text(h, R.id.chaobi_yue_tv));
        assertEquals("我的酷卡：3", text(h, R.id.my_suipian_tv));
        assertTrue(((RecyclerView) h.findViewById(R.id.danmu_rv1)).getAdapter().getItemCount() > 0);
        // Tapping plus with no card chosen is refused with a toast before any count changes.
        click(h.findViewById(R.id.hecheng_jia));
        assertEquals("请选择酷卡", toast());

        // Opening the card picker and tapping its first row puts card 1 into synthesis with input
        // 1, output 2 and a 30% success rate.
        click(h.findViewById(R.id.add_con));
        row(dialog().getWindow().getDecorView(), R.id.chaoka_rv, 0).performClick();
        idle();
        assertEquals("星际酷卡", text(h, R.id.current_tv));
        assertEquals(asList("1", "2"), asList(text(h, R.id.touru_edit), text(h, R.id.hecheng_edit)));
        assertEquals("成功率：30.00%", text(h, R.id.chenggonglv_tv));
        // The minus on the output comes first, then plus on the input. The end state of 2 and 3
        // keeps the output one above the input, as in the first state. The rate rises by 10 points
        // to 40% and the cost reads 30.
        click(h.findViewById(R.id.hecheng_jian));
        click(h.findViewById(R.id.touru_jia));
        assertEquals(asList("2", "3"), asList(text(h, R.id.touru_edit), text(h, R.id.hecheng_edit)));
        assertEquals("成功率：40.00%", text(h, R.id.chenggonglv_tv));
        assertEquals("本次强化消耗30酷金", text(h, R.id.xiaohao_tv));

        // With a card chosen, the buy button opens a purchase dialog. One card costs 100 coins, so
        // stock goes 3 → 4 and the balance 1000 → 900, and the page's count text refreshes in
        // place.
        click(h.findViewById(R.id.buy_suipian_btv));
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals(4, have(u, 2, 1));
        assertEquals(900, u.coin.intValue());
        assertEquals("我的酷卡：4", text(h, R.id.my_suipian_tv));

        click(h.findViewById(R.id.open_duihuan));
        // the drawer slides in frame by frame (drawing runs its settling)
        View root = h.getRootView();
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            root.draw(frame);
            idleFor(20);
        }
        // The drawer lists two exchangeable items. Tapping the role text starts BaoxiaRoleActivity
        // with id 5.
        assertEquals(2, rows(h, R.id.kedui_rv));
        click(h.findViewById(R.id.role_tv));
        assertEquals(5, next(m.controller.get(), BaoxiaRoleActivity.class).getIntExtra("id", -1));

        // Synthesis charges the 30-coin cost shown earlier (900 → 870) and consumes the two input
        // cards. On failure 4 − 2 = 2 remain; on success the three cards produced make 4 − 2 + 3 =
        // 5. Both outcomes are accepted, so the checks branch on the status parcelled into the
        // result intent.
        click(h.findViewById(R.id.hecheng_tv));
        Intent res = next(m.controller.get(), BaoxiaHechengResultActivity.class);
        BaoxiaHechengResult r = res.getParcelableExtra("data");
        assertEquals(870, u.coin.intValue());
        assertEquals(r.getStatus() == 1 ? 5 : 2, have(u, 2, 1));

        // Lottie tasks run on the calling thread and every media source reports a 500 ms duration.
        // This lets the result activity's animation and sound finish inside the 2000 ms idle and
        // raise its dialog.
        LottieTask.EXECUTOR = Runnable::run;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        BaoxiaHechengResultActivity a = open(BaoxiaHechengResultActivity.class, res);
        idleFor(2000);
        View d = dialog().getWindow().getDecorView();
        // The dialog text follows the same status. Confirming it finishes the result activity.
        assertEquals(r.getStatus() == 1 ? "恭喜您获得3星际酷卡" : "强化失败", text(d, R.id.contet_tv));
        click(d.findViewById(R.id.confirm_img));
        assertTrue(a.isFinishing());

        // Removing the card restores the add button and zeroes both counts. The owned-count text
        // follows whatever the synthesis left, 2 or 5.
        click(h.findViewById(R.id.delete_card));
        assertEquals(View.VISIBLE, h.findViewById(R.id.add_con).getVisibility());
        assertEquals(asList("0", "0", "我的酷卡：" + have(u, 2, 1)), asList(text(h, R.id.touru_edit), text(h, R.id.hecheng_edit), text(h, R.id.my_suipian_tv)));
    }

    @Test
    public void luckyCharmsAreChosenClearedAndBought() {
        // Two props: id 101 with a count of one and id 102 with a count of two.
        server.addStock(u, 4, 101, 0, 1, null);
        server.addStock(u, 4, 102, 0, 2, null);
        // The charm area opens the chooser, which lists both props. Picking the first row closes
        // the chooser and shows that prop's count of 1.
        click(h.findViewById(R.id.mofa_con));
        BaoxiaChooseDaojuActivity c = open(BaoxiaChooseDaojuActivity.class, next(m.controller.get(), BaoxiaChooseDaojuActivity.class));
        View list = c.getWindow().getDecorView();
        assertEquals(2, rows(list, R.id.data_rv));
        row(list, R.id.data_rv, 0).performClick();
        idle();
        assertTrue(c.isFinishing());
        assertEquals("可用幸运符：1", text(h, R.id.qifu_num_tv));
        // After a second tap on the charm area the count reads 3, the total of both props (1 + 2).
        click(h.findViewById(R.id.mofa_con));
        assertEquals("可用幸运符：3", text(h, R.id.qifu_num_tv));

        // The exchange shop lists the charm at 50 coins. One plus makes quantity 2 and price 100.
        // Confirming takes coins 1000 → 900 and prop 101 from 1 → 3, closes the shop and updates
        // the balance on the synthesis page.
        click(h.findViewById(R.id.duihuan_qifu_btv));
        BaoxiaDuiHuanActivity shop = open(BaoxiaDuiHuanActivity.class, next(m.controller.get(), BaoxiaDuiHuanActivity.class));
        View grid = shop.getWindow().getDecorView();
        assertEquals(asList("幸运符", "50酷金"), texts(row(grid, R.id.data_rv, 0)).subList(0, 2));
        row(grid, R.id.data_rv, 0).performClick();
        idle();
        click(dialog().findViewById(R.id.jia_img));
        assertEquals("消耗100酷金", text(dialog().getWindow().getDecorView(), R.id.price_tv));
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals(900, u.coin.intValue());
        assertEquals(3, have(u, 4, 101));
        assertTrue(shop.isFinishing());
        assertEquals("酷金余额：900", text(h, R.id.chaobi_yue_tv));
    }

    @Test
    public void cardMarketDealsBuysSellsAndHandsOnToSynthesis() {
        // With no card chosen, the same buy button moves the pager to the market page (3) instead
        // of opening a purchase dialog.
        click(h.findViewById(R.id.buy_suipian_btv));
        assertEquals(3, m.pager().getCurrentItem());
        View market = m.market();
        assertEquals(asList("星际酷卡", "3", "100酷金", "交易"), texts(row(market, R.id.data_rv, 0)));

        click(row(market, R.id.data_rv, 0).findViewById(R.id.deal_btn));
        BaoxiaDealSuipianActivity d = open(BaoxiaDealSuipianActivity.class, next(m.controller.get(), BaoxiaDealSuipianActivity.class));
        // The deal page shows a buy price of 100 and a sell price of 80, with two rows of data.
        assertEquals(asList("100酷金", "80酷金"), asList(text(d, R.id.today_price_tv), text(d, R.id.today_sale_tv)));
        assertEquals(2, rows(d, R.id.data_rv));

        // With 150 coins, quantity 2 costs 200, so confirm is refused with a toast. The dialog
        // stays open: after coins are raised to 1000, the same confirm succeeds, giving 1000 − 200
        // = 800 coins and 3 + 2 = 5 cards.
        u.coin = BigDecimal.valueOf(150);
        click(d.findViewById(R.id.buy_btn));
        Dialog buy = dialog();
        click(buy.findViewById(R.id.jia_img));
        assertEquals("消耗200酷金", text(buy.getWindow().getDecorView(), R.id.price_tv));
        click(buy.findViewById(R.id.confirm_btn));
        assertEquals("酷金不足", toast());
        u.coin = BigDecimal.valueOf(1000);
        click(buy.findViewById(R.id.confirm_btn));
        Intent bought = next(d, BaoxiaChaopianSaleAndBuyActivity.class);
        assertEquals(5, have(u, 2, 1));
        assertEquals(800, u.coin.intValue());
        BaoxiaChaopianSaleAndBuyActivity done = open(BaoxiaChaopianSaleAndBuyActivity.class, bought);
        assertEquals("恭喜获得2枚星际酷卡", text(done, R.id.price_hint_tv));
        // The first button of the result page returns to MainActivity at index 1.
        click(done.findViewById(R.id.btn1));
        assertEquals(1, next(done, MainActivity.class).getIntExtra("index", -1));

        // Selling one card at today's 80 passes price 80 to the result page and takes coins 800 →
        // 880.
        click(d.findViewById(R.id.sale_btn));
        click(dialog().findViewById(R.id.confirm_btn));
        Intent sold = next(d, BaoxiaChaopianSaleAndBuyActivity.class);
        assertEquals(80, sold.getIntExtra("price", -1));
        assertEquals("80酷金", text(open(BaoxiaChaopianSaleAndBuyActivity.class, sold), R.id.price_tv));
        assertEquals(880, u.coin.intValue());

        // Handing on to synthesis starts MainActivity at index 2, with the card's data (val_id 1)
        // attached.
        click(d.findViewById(R.id.hechent_btn));
        Intent hand = next(d, MainActivity.class);
        assertEquals(2, hand.getIntExtra("index", -1));
        assertEquals(1, ((BaoxiaStockBean.DataBean) hand.getParcelableExtra("data")).getVal_id());

        // An empty token counts as signed out. A deal tap then starts the login activity with a
        // toast instead of the deal page.
        SPUtil.getInstance().put("token", "");
        click(row(market, R.id.data_rv, 0).findViewById(R.id.deal_btn));
        next(m.controller.get(), BaoxiaLoginActivity.class);
        assertEquals("请先登录", toast());
    }

    @Test
    public void cardDealTakesTapsBeforeItsPriceArrives() {
        click(h.findViewById(R.id.buy_suipian_btv));
        click(row(m.market(), R.id.data_rv, 0).findViewById(R.id.deal_btn));
        Intent deal = next(m.controller.get(), BaoxiaDealSuipianActivity.class);
        // the price request never returns
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler());
        BaoxiaDealSuipianActivity d = open(BaoxiaDealSuipianActivity.class, deal);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Before the price arrives, synthesis is refused with a toast and sell opens no sale
        // dialog, while buy still goes through.
        click(d.findViewById(R.id.hechent_btn));
        assertEquals("该酷卡暂不支持强化", toast());
        click(d.findViewById(R.id.sale_btn));
        assertNull(dialog(BaoxiaSaleAndBuyDialog.class));

        click(d.findViewById(R.id.buy_btn));
        click(dialog().findViewById(R.id.confirm_btn));
        // The buy result carries can = 0, and the server shows one card bought at 100: cards 3 → 4
        // and coins 1000 → 900.
        assertEquals(0, next(d, BaoxiaChaopianSaleAndBuyActivity.class).getIntExtra("can", -1));
        assertEquals(asList(4, 900), asList(have(u, 2, 1), u.coin.intValue()));
    }
}
