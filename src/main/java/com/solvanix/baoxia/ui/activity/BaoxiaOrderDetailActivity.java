/*
 * Shows one order's details, loaded by the order number that arrives in the launching intent under
 * "orderSn". initData requests the order. On success the result is stored in orderDetail, and
 * updateUi fills the state header, address, goods and payment sections, with updateOrderState
 * choosing the visible buttons and panels from the status code. The cancel, confirm and delete
 * actions post ids taken from the stored orderDetail, so they depend on a detail having loaded.
 * Cancel and confirm then reload the detail, while delete closes the screen; an unpaid order also
 * runs a per-second countdown that closes the screen when it ends.
 */
package com.solvanix.baoxia.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.DateUtils;
import com.garratia.commen.util.GlideUtil;
import com.garratia.commen.util.LogUtil;
import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaExpressAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaOrderDetailResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * 订单详情
 */
public class BaoxiaOrderDetailActivity extends BaoxiaBaseActivity {

    /**
     * Read once from the intent and sent as order_sn; every later action uses ids from orderDetail
     * instead.
     */
    private String orderSn;//订单编号
    /**
     * Last loaded detail. The update helpers read this field as well as their argument, so it has
     * to be assigned before updateUi runs.
     */
    private BaoxiaOrderDetailResult orderDetail;
    /**
     * Recreated each time updateExpressView runs; the look-more toggle swaps the list it shows.
     */
    private BaoxiaExpressAdapter adapter;
    /**
     * False means only the first three tracking entries are listed, true means all of them;
     * flipped on every look-more click.
     */
    private boolean lookMore;//查看更多

    @Override
    protected void initBundleData() {
        // If the extra is absent this is null, and order_sn is then sent as null.
        orderSn = getIntent().getStringExtra("orderSn");
    }

    @BindView(R.id.copy_btn)
    TextView copyBtn;

    @BindView(R.id.order_state_img)
    ImageView orderStateImg;//状态图片

    @BindView(R.id.order_state_tv)
    TextView orderStateTv;//状态

    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;//订单单号

    @BindView(R.id.make_order_time_tv)
    TextView makeOrderTimeTv;//下单时间

    @BindView(R.id.order_state_hint_tv)
    TextView orderStateHintTv;//状态描述

    //按钮区域
    @BindView(R.id.pay_btn)
    StateButton payBtn;//支付按钮

    @BindView(R.id.jiaoyi_number_tv)
    TextView jiaoyiNumberTv;//交易单号

    @BindView(R.id.pay_time_tv)
    TextView payTimeTv;//支付时间

    @BindView(R.id.cancel_btn)
    StateButton cancelBtn;

    @BindView(R.id.confirm_btn)
    StateButton confirmBtn;

    @BindView(R.id.delete_btn)
    StateButton deleteBtn;

    @BindView(R.id.buy_again_btn)
    StateButton buyAgainBtn;

    @BindView(R.id.express_tv)
    TextView expressTv;//快递信息

    //快递区域
    @BindView(R.id.express_lin)
    LinearLayout expressLin;

    @BindView(R.id.express_rv)
    RecyclerView expressRv;

    @BindView(R.id.look_more_tv)
    TextView lookMoreTv;//查看更多

    @BindView(R.id.cantel_time_tv)
    TextView cantelTimeTv;//取消时间

    //地址信息区域
    @BindView(R.id.add_name_tv)
    TextView addNameTv;//名字

    @BindView(R.id.add_mobile_tv)
    TextView addMobileTv;//手机号

    @BindView(R.id.add_add_tv)
    TextView addAddTv;//地址

    // 商品信息

    @BindView(R.id.goods_img)
    ImageView goodsImg;

    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;//商品名称

    @BindView(R.id.goods_sku_tv)
    TextView goodsSkuTv;//sku

    @BindView(R.id.invented_tv)
    TextView inventedTv;//虚拟币及类型
    @BindView(R.id.goods_number_tv)
    TextView goodsNumberTv;//购买数量
    @BindView(R.id.money_tv)
    TextView moneyTv;//单价

    @BindView(R.id.real_pay_hint)
    TextView realPayHint;//实付/已退

    @BindView(R.id.pay_way_hint_tv)
    TextView payWayHintTv;//方式/余额抵扣

    @BindView(R.id.pay_real_tv)
    TextView payRealTv;//实付金额

    @BindView(R.id.yunfei_hint_tv)
    TextView yunfeiHintTv;//运费/普通金额

    @BindView(R.id.yunfei_tv)
    TextView yunfeiTv;//运费金额

    @BindView(R.id.loc_img)
    ImageView locImg;

    @BindView(R.id.pay_way_all_tv)
    TextView payWayAllTv;//实际支付文字

    @BindView(R.id.pay_way_tv)
    TextView payWayTv;

    @BindView(R.id.express_num_con)
    ConstraintLayout expressNumCon;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_detail_baoxia;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected String getTitleText() {
        return "订单详情";
    }

    @Override
    protected void initData() {
        // Only initial load; the cancel and confirm actions reload through requestOrderDetail as
        // well.
        requestOrderDetail();
    }

    private void requestOrderDetail() {
        // TreeMap keeps keys in ascending order; the same map goes to getHttpHeader and is sent as
        // the request parameters.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        BaoxiaBaseObserver<BaseResult<BaoxiaOrderDetailResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaOrderDetailResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaOrderDetailResult> baseResult) {
                // Set before updateUi because updateOrderState, updatePayInfo and updateGoods read
                // orderDetail directly, not only their parameter.
                orderDetail = baseResult.getData();
                updateUi(baseResult.getData());
            }
        };
        // Added to mDisposable, the same container that holds every other request and the payment
        // countdown.
        mDisposable.add(observer);
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // where the views are changed.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .getOrderDetail(getHttpHeader(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 更新view
     *
     * @param data
     */
    private void updateUi(BaoxiaOrderDetailResult data) {
        if (countDownObserver != null) countDownObserver.dispose();
        // Runs first: it hides all action buttons and sets the payment rows, which the address and
        // goods steps leave alone.
        updateOrderState(data);
        updateAddress(data);
        //订单编号及下单时间
        orderNumberTv.setText("订单编号：" + data.getOrder_sn());
        // createtime is in seconds; multiplying by 1000L gives milliseconds in long arithmetic,
        // e.g. 1 becomes 1000.
        makeOrderTimeTv.setText("下单时间：" + DateUtils.formatBymills(data.getCreatetime() * 1000L, "yyyy.MM.dd HH:mm:ss"));
    }

    private void updateAddress(BaoxiaOrderDetailResult data) {
        addNameTv.setText(data.getConsignee());
        addMobileTv.setText(data.getPhone());
        // Parts are joined with no separator, in province, city, area, street order.
        addAddTv.setText(data.getProvince_name() + data.getCity_name() + data.getArea_name() + data.getAddress());
        //将商品信息放置地址信息里面;
        if (data.getItem() != null && !data.getItem().isEmpty()) updateGoods(data.getItem().get(0));
    }

    /**
     * 已支付信息展示
     *
     * @param data
     */
    private void updatePayInfo(BaoxiaOrderDetailResult data) {
        // With no pay type nothing below runs, so transaction number, pay time and the payment
        // labels are not filled from here.
        if (data.getPay_type() == null) return;
        jiaoyiNumberTv.setVisibility(View.VISIBLE);
        jiaoyiNumberTv.setText("交易单号：" + data.getPay_sn());
        payTimeTv.setVisibility(View.VISIBLE);
        payTimeTv.setText("支付时间：" + DateUtils.formatBymills(data.getPaytime() * 1000L, "yyyy.MM.dd HH:mm:ss"));
        payWayAllTv.setVisibility(View.VISIBLE);
        realPayHint.setVisibility(View.VISIBLE);
        //支付方式
        switch (orderDetail.getPay_type()) {
            case "chip"://酷卡支付
                payWayTv.setText("酷卡");
                payWayAllTv.setText("支付方式：酷卡");
                // Stays empty when there are no items, so only the total is shown.
                String payChipName = "";
                if (orderDetail.getItem() != null && !orderDetail.getItem().isEmpty())
                    payChipName = orderDetail.getItem().get(0).getPay_chip_name();
                // Total fee followed by the first item's card name, e.g. a total of 5 and name N
                // shows "5N".
                payRealTv.setText(orderDetail.getTotal_fee() + payChipName);
                break;
            case "alipay"://支付宝支付
                payWayAllTv.setText("支付方式：支付宝");
                payWayTv.setText("支付宝");
                payRealTv.setText("¥" + orderDetail.getTotal_fee());
                break;
            case "nopay"://兑换
                payWayAllTv.setText("支付方式：奖励兑换");
                payWayTv.setText("奖励兑换");
                // Redemption always shows a fixed zero amount, whatever total_fee holds.
                payRealTv.setText("0酷金");
                break;
            case "cloudpay"://云闪付
                payWayAllTv.setText("支付方式：云闪付");
                payWayTv.setText("云闪付");
                payRealTv.setText("¥" + orderDetail.getTotal_fee());
                break;
            case "wechat"://微信支付
                //total_fee 实际支付
                payWayTv.setText("微信");
                payWayAllTv.setText("支付方式：微信");
                payRealTv.setText("¥" + orderDetail.getTotal_fee());
                break;
            case "wallet"://酷金支付
                payWayTv.setText("酷金");
                payWayAllTv.setText("支付方式：酷金");
                payRealTv.setText(orderDetail.getTotal_fee() + "酷金");
                break;
            // Any unlisted pay type is shown as cash with goods_amount rather than total_fee;
            // payWayTv is not set in this branch.
            default://现金支付
                payWayAllTv.setText("支付方式：现金");
                payRealTv.setText("¥" + orderDetail.getGoods_amount());
                break;
        }
    }

    /**
     * 更新商品信息
     *
     * @param data
     */
    private void updateGoods(BaoxiaOrderDetailResult.ItemBean data) {
        // Only the first item is shown, as passed from updateAddress.
        GlideUtil.loadImg(this, data.getGoods_image(), goodsImg);
        goodsNameTv.setText(data.getGoods_title());
        goodsSkuTv.setText(data.getGoods_sku_text());
        goodsNumberTv.setText("x" + data.getGoods_num());
        moneyTv.setText("¥" + data.getGoods_price());
//        2=酷卡、3=酷金
        String payType = "";
        // These are substring checks on the id string, and "2" is tested first, so a value
        // containing both 2 and 3 shows the card amount. With null ids or neither match,
        // inventedTv is set to an empty string.
        if (orderDetail.getPay_type_ids() != null) {
            if (orderDetail.getPay_type_ids().contains("2"))
                payType = data.getPay_chip_num() + data.getPay_chip_name();
            else if (orderDetail.getPay_type_ids().contains("3"))
                payType = data.getPay_tidal_coin() + "酷金";
        }

        inventedTv.setText(payType);
    }

    //更新了订单状态
    private void updateOrderState(BaoxiaOrderDetailResult data) {
        //隐藏所有操作按钮
        payBtn.setVisibility(View.GONE);
        // Everything is hidden first so a reload after cancel or confirm never keeps buttons from
        // the previous status; each case then shows only its own.
        cancelBtn.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        confirmBtn.setVisibility(View.GONE);
        expressLin.setVisibility(View.GONE);
        buyAgainBtn.setVisibility(View.GONE);
        // A status code matching no case leaves every action button and the express block hidden.
        switch (data.getStatus_code()) {
            case "nopay"://未支付
                payBtn.setVisibility(View.VISIBLE);
                cancelBtn.setVisibility(View.VISIBLE);
                //支付倒计时
                countDown(data.getCountdown());
                updateHeader(R.mipmap.baoxia_icon_no_pay, "待支付");
                // updatePayInfo is not called for unpaid orders, so the payment row is set here to
                // cash with goods_amount.
                payWayTv.setText("现金");
                payRealTv.setText("¥" + orderDetail.getGoods_amount());
                break;
            case "nosend"://未发货
                cancelBtn.setVisibility(View.VISIBLE);
                updatePayInfo(data);
                orderStateHintTv.setText("已支付完成，等待发货");//订单文字描述
                updateHeader(R.mipmap.baoxia_icon_no_send, "待发货");
                break;
            case "noget"://待收货
                expressLin.setVisibility(View.VISIBLE);
                // The tracking list is filled only in this status, which is also the only one that
                // shows expressLin.
                updateExpressView(data);
                confirmBtn.setVisibility(View.VISIBLE);
                updatePayInfo(data);
                // The server-supplied remaining-time text is spliced between fixed phrases.
                orderStateHintTv.setText("包裹已发出，等待签收 还剩" + data.getConfirmDown_text() + "自动确认");//订单文字描述
                updateHeader(R.mipmap.baoxia_icon_no_get, "待收货");
                // Shows the same express number that the copy button puts on the clipboard.
                expressTv.setText(data.getExpress_name() + " " + data.getExpress_no());
                break;
            case "finish"://完成
                buyAgainBtn.setVisibility(View.VISIBLE);
                updatePayInfo(data);
                updateHeader(R.mipmap.baoxia_icon_order_finish, "已完成");
                orderStateHintTv.setText("订单已完成");//订单文字描述
                break;
            case "cancel"://主动取消
            // Both cancel codes share this branch, falling through from cancel.
            case "invalid"://超时取消
                deleteBtn.setVisibility(View.VISIBLE);
                cantelTimeTv.setVisibility(View.VISIBLE);
                cantelTimeTv.setText("取消时间：" + DateUtils.formatBymills(data.getPaytime() * 1000L, "yyyy.MM.dd HH:mm:ss"));
                orderStateHintTv.setText("订单已取消");//订单文字描述
                updateHeader(R.mipmap.baoxia_icon_cancel, "已取消");
                //已退
                realPayHint.setText("已退：");
                // Without items or a pay type, the refund amount is not written and payRealTv
                // keeps its earlier text.
                if (orderDetail.getItem() != null && !orderDetail.getItem().isEmpty() && orderDetail.getPay_type() != null)
                    switch (orderDetail.getPay_type()) {
                        case "chip":
                            payRealTv.setText(orderDetail.getItem().get(0).getRefund_fee() + "酷卡");
                            break;
                        case "wallet":
                            payRealTv.setText(orderDetail.getItem().get(0).getRefund_fee() + "酷金");
                            break;
                        default:
                            payRealTv.setText(orderDetail.getItem().get(0).getRefund_fee() + "元");
                            break;
                    }
                //隐藏现金实付
                if (TextUtils.isEmpty(orderDetail.getPay_type())) {
                    realPayHint.setVisibility(View.GONE);
                    payRealTv.setVisibility(View.GONE);
                }
                break;
        }
        // Applies after every status: pay type nopay is the redemption case, and its cancel button
        // is hidden even when the status case showed it.
        if (TextUtils.isEmpty(orderDetail.getPay_type())) return;
        switch (orderDetail.getPay_type()) {
            case "nopay":
                cancelBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 更新快递信息
     *
     * @param data
     */
    private void updateExpressView(BaoxiaOrderDetailResult data) {
        // Each reload in the noget state builds a fresh manager and adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new BaoxiaExpressAdapter();
        expressRv.setLayoutManager(layoutManager);
        expressRv.setAdapter(adapter);
        // More than three entries shows only three plus the toggle, e.g. five entries shows three;
        // three or fewer shows all and hides the toggle. Because the toggle is visible only above
        // three, the subList(0, 3) in onClick always has enough entries.
        if (data.getExpress().size() > 3) {
            adapter.setNewInstance(data.getExpress().subList(0, 3));
            lookMoreTv.setVisibility(View.VISIBLE);
        } else {
            adapter.setNewInstance(data.getExpress());
            lookMoreTv.setVisibility(View.GONE);
        }
    }

    private DisposableObserver<Long> countDownObserver;

    /**
     * 支付倒计时
     */
    private void countDown(int countdown) {
        // Receives remaining seconds on the main thread, updates the hint each tick, and closes
        // the screen on completion.
        DisposableObserver<Long> observer = new DisposableObserver<Long>() {
            @Override
            public void onError(Throwable e) {
                // Errors are only printed; the countdown then stops without closing the screen.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // Completion comes after the last tick, so the unpaid order is reported cancelled
                // and the screen closes.
                showToast("订单已取消");
                finish();
            }

            @Override
            public void onNext(Long aLong) {
                orderStateHintTv.setText("支付剩余时间：" + DateUtils.formatSecondsTo00(aLong));
                LogUtil.d("剩余时间" + aLong + "秒");
            }
        };
        mDisposable.add(observer);
        countDownObserver = observer;
        //从零开始，延时0，间隔1s。
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(countdown + 1)//发生次数
                .map(new Function<Long, Long>() {//总时间减去次数 得到倒计时
                    @Override
                    public Long apply(Long aLong) {
                        // Tick n maps to countdown minus n, so countdown 3 shows 3, 2, 1, 0 and
                        // completes with the 0, three seconds after the start.
                        return countdown - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        LogUtil.d("开始了");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sets the header icon and title together for the current status.
     */
    private void updateHeader(int imgId, String orderState) {
        orderStateImg.setImageResource(imgId);
        orderStateTv.setText(orderState);
    }

    /**
     * ButterKnife routes clicks on all these ids into this one method.
     */
    @OnClick({R.id.cancel_btn, R.id.confirm_btn, R.id.delete_btn, R.id.pay_btn, R.id.look_more_tv, R.id.buy_again_btn, R.id.copy_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                cancelOrder();
                break;
            case R.id.confirm_btn:
                confirmOrder();
                break;
            case R.id.delete_btn:
                deleteOrder();
                break;
            case R.id.pay_btn:
                Bundle bundle = new Bundle();
                // The pay screen gets the order number plus a fromOrder flag.
                bundle.putString("orderSn", orderDetail.getOrder_sn());
                bundle.putBoolean("fromOrder", true);
                intent(BaoxiaMoneyPayActivity.class, bundle);
                break;
            case R.id.look_more_tv:
                // When expanded, go back to the first three entries; when collapsed, show the full
                // list, then flip the flag.
                if (lookMore) {
                    lookMoreTv.setText("更多");
                    adapter.setNewInstance(orderDetail.getExpress().subList(0, 3));
                } else {
                    lookMoreTv.setText("收起");
                    adapter.setNewInstance(orderDetail.getExpress());
                }
                lookMore = !lookMore;
                break;
            case R.id.buy_again_btn:
                // Runs only when an item exists; opens goods detail with the first item's goods
                // id.
                if (orderDetail.getItem() != null && !orderDetail.getItem().isEmpty()) {
                    int id = orderDetail.getItem().get(0).getGoods_id();
                    Bundle goodsBundle = new Bundle();
                    goodsBundle.putInt("id", id);

                    intent(BaoxiaGoodsDetailActivity.class, goodsBundle);
                }
                break;
            case R.id.copy_btn:
                // Copies the express number shown in expressTv.
                copy(orderDetail.getExpress_no());
                break;
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        TreeMap<String, Object> params = new TreeMap<>();
        // Sent through the aftersale endpoint with the order id, the first item's id and a fixed
        // reason text, so a detail with at least one item must be loaded.
        params.put("order_id", orderDetail.getId());
        params.put("order_item_id", orderDetail.getItem().get(0).getId());
        params.put("reason", "手动取消");
        // On success the detail is reloaded, so the status, header and buttons refresh.
        BaoxiaBaseObserver<BaseResult> observer = new BaoxiaBaseObserver<BaseResult>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult baseResult) {
                //重新请求
                requestOrderDetail();
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .aftersale(getHttpHeader(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 确认收货
     */
    private void confirmOrder() {
        TreeMap<String, Object> params = new TreeMap<>();
        // This endpoint takes the order id under "id" rather than "order_id".
        params.put("id", orderDetail.getId());
        params.put("order_item_id", orderDetail.getItem().get(0).getId());
        // On success the detail is reloaded, moving the screen to the new status.
        BaoxiaBaseObserver<BaseResult> observer = new BaoxiaBaseObserver<BaseResult>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult baseResult) {
                //重新请求
                requestOrderDetail();
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .confirmOrder(getHttpHeader(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", orderDetail.getId());
        BaoxiaBaseObserver<BaseResult> observer = new BaoxiaBaseObserver<BaseResult>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult baseResult) {
                // The order no longer exists on success, so the screen closes instead of
                // reloading.
                finish();
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .deleteOrder(getHttpHeader(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 复制
     *
     * @param text
     */
    private void copy(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is plain text with a null label.
        ClipData clipData = ClipData.newPlainText(null, text);
        clipboardManager.setPrimaryClip(clipData);
        showToast("复制成功");
    }
}
