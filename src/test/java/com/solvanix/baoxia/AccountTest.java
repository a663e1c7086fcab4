/*
 * Runs the account screens end to end under Robolectric against the stub server from
 * BaoxiaTestBase: SMS login and its checks, the mine tab, settings, the photo picker, account
 * cancellation, agreement and help pages, messages, and the wallet log. The computation scheduler
 * is replaced by a TestScheduler so that countdowns move only when a test advances it. Lists are
 * paged by dragging their refresh layout with synthetic touch events. Results between activities
 * opened separately are handed over by hand with receiveResult.
 */
package com.solvanix.baoxia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garratia.commen.util.SPUtil;
import com.solvanix.baoxia.ui.activity.*;
import com.solvanix.baoxia.ui.dialog.BaoxiaXieyiDialog;
import com.solvanix.baoxia.ui.fragment.BaoxiaMineFragment;
import com.solvanix.baoxia.ui.wight.picselect.BaoxiaPicSelectActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import stubserver.Order;
import stubserver.User;

public class AccountTest extends BaoxiaTestBase {
    private static final String MOBILE = "13812345678";
    /**
     * Virtual clock behind every computation-scheduler timer; time passes only through
     * advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void countdownClock() {
        // Runs before each test, so each test starts with a fresh clock and agree set to 1;
        // consentLinksOpenTheirAgreements sets agree to 0 to get the agreement dialog.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        SPUtil.getInstance().put("agree", 1);
    }

    private static WebView web(Activity a) {
        return a.findViewById(R.id.webview);
    }

    /** The list of a wallet log page, laid out. */
    private static RecyclerView list(View page) {
        return laidOut(page.findViewById(R.id.data_rv));
    }

    /** Drags the list's refresh layout by dy (down > 0 refreshes, up < 0 at the list's end loads more). */
    private static void drag(RecyclerView rv, int dy) {
        // The refresh layout is taken to be the list's direct parent, and it gets the touch
        // events.
        View srl = (View) laidOut(rv).getParent();
        long t = SystemClock.uptimeMillis();
        // Press at y 300, then 20 moves of dy/20 each, e.g. dy -300 steps 15 px up to y 0, then
        // release, all within 250 ms of event time.
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int n = 1; n <= 20; n++) {
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t + n * 10, MotionEvent.ACTION_MOVE, 100, 300 + dy * n / 20f, 0));
        }
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
        // Allows 2000 ms for the refresh or load-more request and the animation to finish before
        // the caller asserts.
        idleFor(2000);
    }

    @Test
    public void logInWithSmsCode() {
        BaoxiaLoginActivity a = open(BaoxiaLoginActivity.class);
        type(a, R.id.phone_number_edit, MOBILE);
        tap(a, R.id.get_code_btn);
        // Advancing by zero runs only the work due now, the first countdown tick, so the button
        // reads 60S and is disabled.
        clock.advanceTimeBy(0, TimeUnit.SECONDS);
        idle();
        assertEquals("验证码发送成功", toast());
        TextView getCode = a.findViewById(R.id.get_code_btn);
        assertEquals("60S", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        // After 60 virtual seconds the countdown has ended, and the button is enabled again with
        // its original label.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        idle();
        assertEquals("发送验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        // The invite-code field shows for this number, and its value must reach the server as the
        // user's inviter.
        assertEquals(View.VISIBLE, a.findViewById(R.id.invite_code_edit).getVisibility());

        // server.code returns the code the stub server issued for this number; null is used for
        // login, while cancellation passes logoff.
        type(a, R.id.code_edit, server.code(MOBILE, null), R.id.invite_code_edit, "K3ZA");
        tap(a, R.id.checkbox);
        tap(a, R.id.login_btn);
        assertEquals("登录成功", toast());
        User u = server.users.get(MOBILE);
        assertEquals("K3ZA", u.inviter);
        assertEquals(u.token, SPUtil.getInstance().getString("token"));
        assertEquals(MOBILE, a.getUserInfo().userinfo.mobile);
        // The token is stored under token, and the login screen finishes after success.
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginChecksItsInputs() {
        // Each tap fixes one problem, so the toasts show the check order: empty phone, a 7-digit
        // phone, empty code, agreement not ticked, wrong code.
        BaoxiaLoginActivity a = open(BaoxiaLoginActivity.class);
        tap(a, R.id.get_code_btn);
        assertEquals("请输入手机号", toast());
        type(a, R.id.phone_number_edit, "1381234");
        tap(a, R.id.login_btn);
        assertEquals("请输入正确手机号", toast());
        type(a, R.id.phone_number_edit, MOBILE);
        tap(a, R.id.login_btn);
        assertEquals("请输入验证码", toast());
        type(a, R.id.code_edit, "0000");
        tap(a, R.id.login_btn);
        assertEquals("请先阅读并同意用户协议和隐私协议", toast());
        tap(a, R.id.checkbox);
        tap(a, R.id.login_btn);
        assertEquals("验证码错误", toast());
        // After a rejected code no token is stored and the screen stays open.
        assertEquals("", SPUtil.getInstance().getString("token"));
        assertFalse(a.isFinishing());
        // The user-agreement link opens with id 1 and the privacy link with id 2.
        assertEquals(1, tap(a, R.id.xieyi_tv).getIntExtra("id", 0));
        assertEquals(2, tap(a, R.id.yinsi_tv).getIntExtra("id", 0));
    }

    private MainActivity main;

    /** The mine tab's view, opened from the tab bar. */
    private View mineTab() {
        // showProduct 1 is passed in the Intent; the mine tab is child 2 of the navigation bar and
        // is clicked through the parent of its label.
        main = open(MainActivity.class, new Intent().putExtra("showProduct", 1));
        click((View) withText(((ViewGroup) main.navigationBar).getChildAt(2), "我的").getParent());
        return page(main, BaoxiaMineFragment.class);
    }

    /** Taps id on the mine tab; the screen it opens must be c. */
    private Intent tapMine(View mine, int id, Class<?> c) {
        click(mine.findViewById(id));
        return next(main, c);
    }

    @Test
    public void mineTabLoggedOutShowsPlaceholdersAndGates() {
        // online is set to 1 before the mine tab is opened in both mine-tab tests.
        SPUtil.getInstance().put("online", 1);
        View m = mineTab();
        // A logged-out tab shows placeholders, hides the copy button, and sends settings and the
        // in/out detail to login, while About us opens directly.
        assertEquals("登录后查看更多", text(m, R.id.user_name_tv));
        assertEquals("--", text(m, R.id.bag_num_tv));
        assertEquals(View.GONE, m.findViewById(R.id.copy_code_tv).getVisibility());
        tapMine(m, R.id.setting_con, BaoxiaLoginActivity.class);
        tapMine(m, R.id.in_out_detail_con, BaoxiaLoginActivity.class);
        tapMine(m, R.id.about_us_con, BaoxiaAboutUsActivity.class);
    }

    @Test
    public void mineTabShowsProfileAndOpensEachEntry() throws Exception {
        SPUtil.getInstance().put("online", 1);
        User u = login(MOBILE);
        // 300 coins and a stock of 3 give the 300 and 3 read back below; bag_num_tv stays 0.
        server.coin(u, BigDecimal.valueOf(300), "充值");
        server.addStock(u, 2, 1, 0, 3, null);
        View m = mineTab();
        assertEquals(u.nickname, text(m, R.id.user_name_tv));
        assertEquals(u.inviteCode, text(m, R.id.invite_code_tv));
        assertEquals("300", text(m, R.id.my_chaobi_tv));
        assertEquals("3", text(m, R.id.suipian_num_tv));
        assertEquals("0", text(m, R.id.bag_num_tv));

        click(m.findViewById(R.id.copy_code_tv));
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(u.inviteCode, cm.getPrimaryClip().getItemAt(0).getText().toString());

        Intent i = tapMine(m, R.id.suipian_lin, BaoxiaMyStockActivity.class);
        // The entry passes from 2 and the coin balance 300 as bi; daoju_lin passes from 4 to the
        // same screen.
        assertEquals(2, i.getIntExtra("from", 0));
        assertEquals(300, i.getIntExtra("bi", 0));
        assertEquals(4, tapMine(m, R.id.daoju_lin, BaoxiaMyStockActivity.class).getIntExtra("from", 0));
        i = tapMine(m, R.id.waiting_receive_con, BaoxiaOrderListActivity.class);
        assertEquals(3, i.getIntExtra("index", -1));
        tapMine(m, R.id.head_img, BaoxiaSettingActivity.class);
        assertEquals(1, tapMine(m, R.id.address_con, BaoxiaMyAddressActivity.class).getIntExtra("from", 0));
        tapMine(m, R.id.my_focus_con, BaoxiaMyFocusActivity.class);
        tapMine(m, R.id.ring_con, BaoxiaMessageListActivity.class);
        tapMine(m, R.id.chat_customer, BaoxiaCustomerActivity.class);
        tapMine(m, R.id.in_out_detail_con, BaoxiaInOutActivity.class);
    }

    /** A gallery of one real picture, served the way MediaStore answers the picker. */
    private File gallery() throws Exception {
        // The file holds 300 zero bytes, so the upload check below can compare sizes.
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(new byte[300]);
        }
        // Any MediaStore query gets the same one-row cursor, id and file path, so the picker lists
        // exactly this picture.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
                c.addRow(new Object[]{7, f.getPath()});
                return c;
            }

            public boolean onCreate() { return true; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues v) { return null; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        return f;
    }

    @Test
    public void settingsChangeNicknameAvatarAndLogOut() throws Exception {
        User u = login(MOBILE);
        BaoxiaSettingActivity s = open(BaoxiaSettingActivity.class);
        assertEquals(u.nickname, text(s, R.id.nickname_tv));
        assertEquals("138****5678", text(s, R.id.mobile_tv));

        Intent i = tap(s, R.id.nickname_con);
        BaoxiaEditNickNameActivity e = open(BaoxiaEditNickNameActivity.class, i);
        assertEquals(u.nickname, text(e, R.id.name_edit));
        // An empty nickname is refused with a toast before any request is sent.
        type(e, R.id.name_edit, "");
        tap(e, withText(e.findViewById(R.id.title_bar), "保存"));
        assertEquals("请输入昵称", toast());
        type(e, R.id.name_edit, "小明");
        tap(e, withText(e.findViewById(R.id.title_bar), "保存"));
        // The editor's result is handed to the settings screen by hand, because the two activities
        // were opened separately.
        shadowOf(s).receiveResult(i, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        idle();
        assertEquals("修改成功", toast());
        assertEquals("小明", u.nickname);
        assertEquals("小明", s.getUserInfo().userinfo.nickname);

        File pic = gallery();
        shadowOf(s.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        i = tap(s, R.id.header_con);
        BaoxiaPicSelectActivity p = open(BaoxiaPicSelectActivity.class, i);
        // Row 0 of the grid is the camera tile, so row 1 is the served picture; the counter then
        // shows one of one selected.
        tap(p, row(grid(p), 1));
        assertEquals("完成(1/1)", text(p, R.id.tv_check_number));
        tap(p, R.id.tv_check_number);
        shadowOf(s).receiveResult(i, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        idle();
        assertEquals("修改成功", toast());
        assertTrue(u.avatar.startsWith(server.base()));
        // The key starts at the last character of base(), which ends in a slash, so it is the
        // uploaded path with a leading slash; the stored body must be as long as the picked file.
        assertEquals(pic.length(), server.files.get(u.avatar.substring(server.base().length() - 1)).body.length);
        assertEquals(u.avatar, s.getUserInfo().userinfo.avatar);

        // Logging out clears the token and user info and closes settings.
        tap(s, R.id.log_out_btn);
        assertEquals("", SPUtil.getInstance().getString("token"));
        assertNull(s.getUserInfo());
        assertTrue(s.isFinishing());
    }

    private static RecyclerView grid(Activity p) throws InterruptedException {
        RecyclerView grid = p.findViewById(R.id.photo_check_show);
        // Waits up to 100 rounds of 20 ms, about 2 s, for the picker to set its adapter, idling
        // the main looper each round.
        for (int n = 0; n < 100 && grid.getAdapter() == null; n++) {
            Thread.sleep(20);
            idle();
        }
        return grid;
    }

    @Test
    public void pickerOpensTheCameraOnceAllowed() throws Exception {
        gallery();
        ActivityController<BaoxiaPicSelectActivity> c = build(BaoxiaPicSelectActivity.class, new Intent());
        BaoxiaPicSelectActivity p = c.get();
        // Tapping the camera tile without permission must request CAMERA first.
        tap(p, row(grid(p), 0));
        assertEquals(Manifest.permission.CAMERA, shadowOf(p).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(p.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 11 with new int[3] reports all three permissions as granted, since
        // PERMISSION_GRANTED is 0.
        p.onRequestPermissionsResult(11, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[3]);
        ShadowActivity.IntentForResult camera = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // the picker is recreated while the camera app is in front; the photo is still scanned in
        p = c.recreate().get();
        shadowOf(p).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        Intent scan = shadowOf(p.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The scan broadcast must name the same file the capture Intent was told to write through
        // EXTRA_OUTPUT.
        assertEquals(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment(),
                scan.getData().getLastPathSegment());
    }

    @Test
    public void cancelTheAccount() {
        User u = login(MOBILE);
        BaoxiaSettingActivity s = open(BaoxiaSettingActivity.class);
        BaoxiaUnregistDescActivity d = open(BaoxiaUnregistDescActivity.class, tap(s, R.id.unregist_tv));
        Intent i = tap(d, R.id.next_btn);
        // The description screen finishes as it opens the verification step.
        assertTrue(d.isFinishing());
        BaoxiaUnregistActivity a = open(BaoxiaUnregistActivity.class, i);
        assertEquals("需要对您当前账号进行验证138****5678", text(a, R.id.mobile_tv));
        tap(a, R.id.confirm_btn);
        assertEquals("请输入验证码", toast());
        tap(a, R.id.get_code_btn);
        assertEquals("验证码发送成功", toast());
        type(a, R.id.code_edit, "0000");
        tap(a, R.id.confirm_btn);
        assertEquals("验证码错误", toast());
        // The code issued for the logoff purpose removes the user, the token's session and the
        // stored token.
        type(a, R.id.code_edit, server.code(MOBILE, "logoff"));
        tap(a, R.id.confirm_btn);
        assertFalse(server.users.containsKey(MOBILE));
        assertNull(server.byToken(u.token));
        assertEquals("", SPUtil.getInstance().getString("token"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.step2_lin).getVisibility());
        a.onBackPressed();
        idle();
        // Pressing back on the finished step closes the settings screen left below it.
        assertTrue(s.isFinishing());
        click(a.findViewById(R.id.go_home_btn));
        Intent home = next(a, MainActivity.class);
        // Going home opens MainActivity with index 0.
        assertEquals(0, home.getIntExtra("index", -1));
    }

    @Test
    public void agreementPagesShowTheirText() {
        String rules = "<p style=\"color:#e53935\">每个酷箱按公示概率开出一件奖品，中奖率100%可查</p>";
        // richtext record 4 gets this HTML; the page must pass it to loadDataWithBaseURL
        // unchanged.
        server.find("richtext", 4).put("content", rules);
        BaoxiaRoleActivity a = open(BaoxiaRoleActivity.class, "id", 4);
        assertNotNull(withText(a.findViewById(R.id.title_bar), "开箱规则"));
        assertEquals(rules, shadowOf(web(a)).getLastLoadDataWithBaseURL().data);
        a = open(BaoxiaRoleActivity.class, "id", 2);
        // Record 2 is shown by loading a URL that ends in /web/yinsi.html rather than by inline
        // data.
        assertTrue(shadowOf(web(a)).getLastLoadedUrl().endsWith("/web/yinsi.html"));
    }

    @Test
    public void consentLinksOpenTheirAgreements() {
        SPUtil.getInstance().put("agree", 0);
        MainActivity m = open(MainActivity.class, new Intent());
        BaoxiaXieyiDialog d = dialog(BaoxiaXieyiDialog.class);
        Spanned t = (Spanned) ((TextView) d.findViewById(R.id.content_tv)).getText();
        // The consent text has two links in this order; the second opens the agreement screen with
        // id 2 and leaves the dialog showing.
        ClickableSpan[] links = t.getSpans(0, t.length(), ClickableSpan.class);
        assertEquals("《用户使用协议》", t.subSequence(t.getSpanStart(links[0]), t.getSpanEnd(links[0])).toString());
        assertEquals("《隐私协议》", t.subSequence(t.getSpanStart(links[1]), t.getSpanEnd(links[1])).toString());
        links[1].onClick(d.findViewById(R.id.content_tv));
        assertEquals(2, shadowOf(m).getNextStartedActivity().getIntExtra("id", 0));
        assertTrue(d.isShowing());
    }

    @Test
    public void aboutUsShowsTheApp() {
        BaoxiaAboutUsActivity a = open(BaoxiaAboutUsActivity.class);
        assertTrue(texts(a.getWindow().getDecorView()).contains("关于我们"));
    }

    @Test
    public void customerServiceLoadsQuestionsThenChat() {
        login(MOBILE);
        BaoxiaCustomerActivity a = open(BaoxiaCustomerActivity.class);
        // The help page loads question.html from the server base, and the chat button passes
        // customer.html as the url extra that the next screen loads.
        assertEquals(server.base() + "static/h5/question.html", shadowOf(web(a)).getLastLoadedUrl());
        Intent i = tap(a, R.id.chat_customer);
        assertEquals(server.base() + "static/h5/customer.html", i.getStringExtra("url"));
        BaoxiaCustomerCenterActivity c = open(BaoxiaCustomerCenterActivity.class, i);
        assertEquals(i.getStringExtra("url"), shadowOf(web(c)).getLastLoadedUrl());
    }

    @Test
    public void messagesPageAndOpenByLinkType() {
        User u = login(MOBILE);
        for (int n = 0; n < 8; n++) {
            Order o = server.newOrder(u, "goods", BigDecimal.TEN, 15);
            o.status_code = "nosend";
            // Eight unshipped orders with paid times one minute apart; the last one, index 7, is
            // the newest.
            o.paytime = 1800000000L + n * 60;
        }
        BaoxiaMessageListActivity a = open(BaoxiaMessageListActivity.class);
        RecyclerView rv = a.findViewById(R.id.data_rv);
        // The first page holds 10 messages; pulling up at the end loads the rest, giving 11.
        assertEquals(10, rv.getAdapter().getItemCount());
        drag(rv, -300);
        assertEquals(11, rv.getAdapter().getItemCount());
        server.orders.get(0).paytime = 0;
        // Pulling down reloads from the first page, which brings the count back to 10.
        drag(rv, 300);
        assertEquals(10, rv.getAdapter().getItemCount());

        click(row(rv, 0));
        Intent i = next(a, BaoxiaOrderDetailActivity.class);
        // Row 0 is the newest order's message and opens that order's detail by order_sn.
        assertEquals(server.orders.get(7).order_sn, i.getStringExtra("orderSn"));
        click(row(rv, 8));
        next(a, BaoxiaMyStockActivity.class);
        i = tap(a, row(rv, 7));
        // Row 7 opens a system message with id 3, whose detail page shows its title, date and
        // text.
        assertEquals(3, i.getIntExtra("id", 0));
        BaoxiaSystemMsgDetailActivity d = open(BaoxiaSystemMsgDetailActivity.class, i);
        assertEquals("系统通知", text(d, R.id.title_tvss));
        assertTrue(text(d, R.id.date_tv).startsWith("2023-11-1"));
        assertEquals("客服工作时间调整为 9:00-21:00。", text(d, R.id.content_tv).trim());
    }

    private static View page(BaoxiaInOutActivity a, String tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Wallet pages are told apart by the param1 argument of each fragment, and a missing
            // tab fails the test.
            if (f.getArguments() != null && tab.equals(f.getArguments().getString("param1"))) return f.getView();
        }
        throw new AssertionError("no page " + tab);
    }

    @Test
    public void walletLogListsEachTypeWithPaging() {
        User u = login(MOBILE);
        // Twelve credits of 10 make 120; the purchase of -20 leaves 100, the balance shown on the
        // newest row.
        for (int n = 1; n <= 12; n++) server.coin(u, BigDecimal.valueOf(10), "充值" + n);
        server.coin(u, BigDecimal.valueOf(-20), "购买酷箱");
        server.addStock(u, 2, 1, 0, 2, "开箱获得");
        BaoxiaInOutActivity a = open(BaoxiaInOutActivity.class);
        RecyclerView rv = list(page(a, "酷金"));
        assertEquals(10, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals("购买酷箱", text(first, R.id.name_tv));
        assertEquals("-20", text(first, R.id.number_tv));
        assertEquals("剩余：100", text(first, R.id.shengyu_tv));
        // a failed page leaves paging open: the next pull loads it
        String token = u.token;
        // Without the token the load-more request fails with a login toast, yet a second pull with
        // the token restored still loads, reaching all 13 entries.
        u.token = null;
        drag(rv, -300);
        assertEquals("请先登录", toast());
        u.token = token;
        drag(rv, -300);
        assertEquals(13, rv.getAdapter().getItemCount());

        ((View) withText(a.findViewById(R.id.magic_indicator1), "酷卡")).performClick();
        idle();
        // Clicking the second indicator title moves the pager to page 1, whose single entry is the
        // +2 stock gain.
        assertEquals(1, a.<ViewPager>findViewById(R.id.view_pager).getCurrentItem());
        rv = list(page(a, "酷卡"));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("+2", text(row(rv, 0), R.id.number_tv));
        ((View) withText(a.findViewById(R.id.magic_indicator1), "现金")).performClick();
        idle();
        assertEquals("收支明细", text(page(a, "现金"), R.id.top_hint_tv));
        // The cash page shows its header but has no entries.
        assertEquals(0, list(page(a, "现金")).getAdapter().getItemCount());
    }
}
