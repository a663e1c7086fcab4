/*
 * Shows a payment-result screen for one order. It loads that order's detail by its order number to
 * fill the address, the payment method and the amount. It also loads the first page of the goods
 * list into a two-column grid. initData starts both requests at once. Each response is handled on
 * the main thread by its own observer, which is registered in mDisposable, and the two touch
 * different views, so their completion order does not matter. Tapping a product opens its detail
 * by id. The two bottom actions open the order detail or MainActivity and then close this screen.
 */
package com.solvanix.baoxia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garratia.commen.base.BaseResult;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaShoppingAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaGoodsListResult;
import com.solvanix.baoxia.entity.BaoxiaOrderDetailResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class BaoxiaPaySuccessActivity  extends BaoxiaBaseActivity {
    @BindView(R.id.pay_money_tv)
    TextView payMoneyTv;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.add_name_tv)
    TextView addNameTv;
    @BindView(R.id.add_mobile_tv)
    TextView addMobileTv;
    @BindView(R.id.add_add_tv)
    TextView addAddTv;
    @BindView(R.id.goods_list_rv)
    RecyclerView goodsListRv;
    @BindView(R.id.look_order_tv)
    TextView lookOrderTv;
    @BindView(R.id.buy_tv)
    TextView buyTv;

    /**
     * Always 1 in this class, so only the first page of goods is ever requested.
     */
    private int page = 1;
    private String orderSn;
    private BaoxiaShoppingAdapter shoppingAdapter;

    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, and that null is then sent as
        // order_sn and passed on by the look-order button.
        orderSn = intent.getStringExtra("orderSn");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        goodsListRv.setLayoutManager(manager);
        shoppingAdapter = new BaoxiaShoppingAdapter();
        goodsListRv.setAdapter(shoppingAdapter);

        shoppingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter's item at the tapped position supplies the product id that the
                // detail screen receives under "id".
                BaoxiaGoodsListResult.DataBean item = shoppingAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                intent(BaoxiaGoodsDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        requestOrderDetail();
        requestGoodsData();
    }


    /**
     * 获取商品列表数据
     */
    private void requestGoodsData() {
        // The same map serves both as the request parameters and as the input to getHttpHeader, so
        // both must see identical keys.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        BaoxiaBaseObserver<BaseResult<BaoxiaGoodsListResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaGoodsListResult>>(this,BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {

            @Override
            public void success(BaseResult<BaoxiaGoodsListResult> result) {
                // setNewInstance replaces the adapter's whole list with the inner data list, so
                // any earlier items are discarded.
                shoppingAdapter.setNewInstance(result.getData().getData());
            }

            @Override
            public void error(BaseResult<BaoxiaGoodsListResult> result) {
                // Only delegates to the base observer's error handling, the same as leaving it
                // out.
                super.error(result);
            }
        };
        // Registered before subscribing, so that disposing mDisposable also cancels this request
        // and its UI update.
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .getGoodsList(getHttpHeader(map),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取订单详情
     */
    private void requestOrderDetail() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("order_sn", orderSn);
        BaoxiaBaseObserver<BaseResult<BaoxiaOrderDetailResult>> orderObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaOrderDetailResult>>(this,BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaOrderDetailResult> result) {
                // The order's detail payload goes to updateUi, which fills the address first and
                // then the payment lines.
                updateUi(result.getData());
            }
        };
        mDisposable.add(orderObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .getOrderDetail(getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderObserver);
    }

    private void updateUi(BaoxiaOrderDetailResult data) {
        addNameTv.setText(data.getConsignee());
        addMobileTv.setText(data.getPhone());
        // The four address parts are joined with no separator into one line.
        addAddTv.setText(data.getProvince_name() + data.getCity_name() + data.getArea_name() + data.getAddress());


        // The address lines are already filled at this point; a null pay_type returns early
        // because switching on a null String would throw NullPointerException.
        if (data.getPay_type()==null)return;
        // Each known pay_type sets a label and formats total_fee: for example, "cloudpay" with
        // total_fee 25 shows "¥25", while "wallet" with 25 shows "25" followed by a unit suffix.
        // An unknown type leaves both views as they were.
        switch (data.getPay_type()) {
            case "wallet":
                payTypeTv.setText("支付方式：酷金");
                payMoneyTv.setText(data.getTotal_fee()+"酷金");
                break;
            case "cloudpay":
                payTypeTv.setText("支付方式：云闪付");
                payMoneyTv.setText("¥" + data.getTotal_fee());
                break;
            case "chip":
                payTypeTv.setText("支付方式：酷卡");
                payMoneyTv.setText(data.getTotal_fee() + "酷卡");
                break;
            case "nopay":
                payTypeTv.setText("支付方式：奖励兑换");
                // For "nopay", the amount shown is a fixed 0 whatever total_fee holds.
                payMoneyTv.setText("0酷金");
                break;
            case "wechat":
                payTypeTv.setText("支付方式：微信");
                payMoneyTv.setText("¥" + data.getTotal_fee());
                break;
            case "alipay":
                payTypeTv.setText("支付方式：支付宝");
                payMoneyTv.setText("¥" + data.getTotal_fee());
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.look_order_tv, R.id.buy_tv})
    @Override
    public void onClick(View v) {
        // A single handler serves both bound views and tells them apart by id.
        switch (v.getId()) {
            case R.id.look_order_tv:
                Bundle bundle = new Bundle();
                bundle.putString("orderSn",orderSn);
                intent(BaoxiaOrderDetailActivity.class, bundle);
                // Finishing after the navigation keeps this screen out of the back stack, so
                // pressing back does not return to the payment result.
                finish();
                break;
            case R.id.buy_tv:
                Bundle bundle1 = new Bundle();
                //返回首页
                bundle1.putInt("index", 1);
                // MainActivity receives index 1 in its extras; this class does not show how it
                // uses that value.
                intent(MainActivity.class, bundle1);
                finish();
                break;

        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_success_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "支付成功";
    }
}
