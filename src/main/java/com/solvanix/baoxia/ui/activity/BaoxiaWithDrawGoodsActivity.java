/*
 * Lets the user redeem one stocked item for delivery: it receives the item through the intent,
 * shows its image, name and spec, and requires a delivery address before the order can be sent.
 * The address first comes from a default-address request started in initData, and the
 * address-picker screen (request code 100) can replace it; both routes store it in addressResult
 * and redraw the address block through updateAddressInfo. Pressing the pay button posts an order
 * built from the item and the address. On success it posts an event, opens the success screen with
 * the order number and closes this screen.
 */
package com.solvanix.baoxia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.GlideUtil;
import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaAddressResult;
import com.solvanix.baoxia.entity.BaoxiaCreateOrderResult;
import com.solvanix.baoxia.entity.BaoxiaStockBean;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class BaoxiaWithDrawGoodsActivity extends BaoxiaBaseActivity {

    @BindView(R.id.loc_img)
    ImageView locImg;
    @BindView(R.id.add_add_hint_tv)
    TextView addAddHintTv;
    @BindView(R.id.add_name_tv)
    TextView addNameTv;
    @BindView(R.id.add_phone_tv)
    TextView addPhoneTv;
    @BindView(R.id.add_add_tv)
    TextView addAddTv;
    @BindView(R.id.address_con)
    ConstraintLayout addressCon;
    @BindView(R.id.arrow_img)
    ImageView arrowImg;
    @BindView(R.id.top_address_con)
    ConstraintLayout topAddressCon;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.goods_sku_tv)
    TextView goodsSkuTv;
    @BindView(R.id.goods_price_tv)
    TextView goodsPriceTv;
    @BindView(R.id.goods_number_tv)
    TextView goodsNumberTv;
    @BindView(R.id.pay_way_tv)
    TextView payWayTv;
    @BindView(R.id.pay_way_con)
    ConstraintLayout payWayCon;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.real_pay_tv)
    TextView realPayTv;
    @BindView(R.id.pay_btn)
    StateButton payBtn;
    /**
     * Item being redeemed, read from the "data" intent extra; it supplies the goods id, spec id,
     * image, name and spec name used below.
     */
    private BaoxiaStockBean.DataBean dataBean;
    /**
     * Chosen delivery address; stays null until the default-address request returns one or the
     * picker sends one back, and the pay button will not submit while it is null.
     */
    private BaoxiaAddressResult addressResult;

    @Override
    protected void initBundleData() {
        dataBean=getIntent().getParcelableExtra("data");
        // Without an item there is nothing to redeem, so the screen closes itself.
        if (dataBean==null)finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Opens the address list for a result; request code 100 is the value onActivityResult
        // matches to accept the returned address.
        topAddressCon.setOnClickListener(v -> {
           intentForResult(BaoxiaMyAddressActivity.class,100);
        });

        payBtn.setOnClickListener(v->{
            if (addressResult==null){
                showToast("请选择地址");
                return;
            }
            // A TreeMap keeps the keys sorted, and the same map is passed both to getHttpHeader
            // and as the request body, so the header is built from exactly the parameters that are
            // sent.
            final TreeMap<String, Object> map = new TreeMap<>();
            map.put("goods_id", dataBean.getVal_id());
            map.put("pur_type", 4);
            // Always one unit per order, matching the fixed "x1" shown in initData.
            map.put("goods_num", 1);
            map.put("sku_price_id", dataBean.getSpec_id());
            map.put("from", dataBean.getVal_id());
            map.put("address_id", addressResult.getId());
            map.put("coupons_id", 0);
            map.put("order_type", "exchange");
            map.put("buy_type", "alone");
            map.put("groupon_id", "0");

            // The second constructor argument goes to BaoxiaBaseObserver; only success is
            // overridden here, so a failure gets the base class's handling.
            BaoxiaBaseObserver<BaseResult<BaoxiaCreateOrderResult>> observer =new BaoxiaBaseObserver<BaseResult<BaoxiaCreateOrderResult>>(this,BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
                @Override
                public void success(BaseResult<BaoxiaCreateOrderResult> data) {
                    // EventBus subscribers are notified with REFRESH_GOODS before this screen opens the
                    // success page and finishes.
                    EventBus.getDefault().post(new BaoxiaEventBusBean(BaoxiaEventBusBean.REFRESH_GOODS));
                    Bundle b=new Bundle();
                    b.putString("orderSn",data.getData().getOrder_sn());
                    intent(BaoxiaPaySuccessActivity.class,b);
                    showToast("提货成功");
                    finish();
                }
            };
            // Registering the observer in mDisposable lets it be disposed together with the other
            // requests held there; the request runs on the io scheduler and the callback on the
            // main thread, where it touches views.
            mDisposable.add(observer);
            BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                    .createOrder(getHttpHeader(map),map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        });
    }

    @Override
    protected void initData() {
        if (dataBean==null)return;
         // The default address arrives asynchronously, so addressResult stays null until the
         // response comes back.
         getDefaultAddress();

        GlideUtil.loadImg(this,dataBean.getThing_image(),goodsImg);
        goodsNameTv.setText(dataBean.getThing_name());
        goodsNumberTv.setText("x1");
        // The spec name falls back to an empty string when it is null.
        goodsSkuTv.setText(dataBean.getSpec_name()==null?"":dataBean.getSpec_name());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_with_draw_goods_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "提货订单";
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // A cancelled or failed return leaves the current address unchanged.
       if (resultCode!= Activity.RESULT_OK){
           return;
       }
       if (requestCode==100){
           // A picker result without a "data" extra is ignored, and the previously chosen address
           // is kept.
           if (data.getParcelableExtra("data")==null)return;
           addressResult=data.getParcelableExtra("data");
           updateAddressInfo();
       }
    }

    private void getDefaultAddress() {
        // Requests the account's default address, with headers built from an empty parameter map.
        BaoxiaBaseObserver<BaseResult<BaoxiaAddressResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaAddressResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaAddressResult> data) {
                addressResult = data.getData();
                if (addressResult != null) {
                    updateAddressInfo();
                } else {
                    // With no default address, the hint is shown and the details are hidden, so
                    // the user must pick an address before paying.
                    addAddHintTv.setVisibility(View.VISIBLE);
                    addressCon.setVisibility(View.GONE);
                }
            }
            @Override
            public void error(BaseResult<BaoxiaAddressResult> data) {
                super.error(data);
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .addressDefaults(getHttpHeader(new TreeMap<>()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Switches the address block from the hint to the details; it needs addressResult to be
     * non-null, which both callers check first.
     */
    private void updateAddressInfo(){
        addAddHintTv.setVisibility(View.GONE);
        addressCon.setVisibility(View.VISIBLE);
        addNameTv.setText(addressResult.getConsignee());
        addPhoneTv.setText(addressResult.getPhone());

        // Province, city, area and street are joined with no separator between them.
        addAddTv.setText(addressResult.getProvince_name()+addressResult.getCity_name()+addressResult.getArea_name()+addressResult.getAddress());

    }
}
