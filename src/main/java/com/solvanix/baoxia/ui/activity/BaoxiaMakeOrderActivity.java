/*
 * Shows the order confirmation screen for one SKU bought in a given quantity, and submits the
 * order. Intent extras supply the SKU, quantity and names. initData then fires two server
 * requests: one for the default shipping address and one for the allowed payment codes and the
 * user's balances, stored in addressResult and result. Payment is tracked as a code string ("1"
 * renminbi, "2" 酷卡, "3" 酷金), which updatePayPrice and getPayWayStr turn into totals and labels.
 * Pressing pay builds the order from this shared state and opens either the money payment screen
 * or the success screen. Picking an address goes through a result activity with request code 100.
 */
package com.solvanix.baoxia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.GlideUtil;
import com.garratia.commen.util.LogUtil;
import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaAddressResult;
import com.solvanix.baoxia.entity.BaoxiaCreateOrderResult;
import com.solvanix.baoxia.entity.BaoxiaGoodsDetailResult;
import com.solvanix.baoxia.entity.BaoxiaGoodsPayWayResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.TreeMap;

public class BaoxiaMakeOrderActivity extends BaoxiaBaseActivity {


    @BindView(R.id.arrow_img)
    ImageView arrowImg;
    @BindView(R.id.add_name_tv)
    TextView addNameTv;
    @BindView(R.id.add_phone_tv)
    TextView addPhoneTv;
    @BindView(R.id.add_add_tv)
    TextView addAddTv;
    @BindView(R.id.loc_img)
    ImageView locImg;
    @BindView(R.id.add_add_hint_tv)
    TextView addAddHintTv;
    @BindView(R.id.address_con)
    ConstraintLayout addressCon;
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
    @BindView(R.id.money_price_tv)
    TextView moneyPriceTv;
    @BindView(R.id.pay_btn)
    StateButton payBtn;

    /**
     * Set once from the intent; price, chip count, coin amount and ids are all read from it later,
     * so it must be non-null before initData runs.
     */
    private BaoxiaGoodsDetailResult.SkuPriceBean skuPriceBean;
    private String goodsName;
    private String chipName;
    /**
     * Quantity from the intent; -1 marks a missing extra.
     */
    private int num;
    private BaoxiaAddressResult addressResult;
    private int buyType ;

    /**
     * Display labels in the same order as result.getPayway(), so a picker index maps straight back
     * to a code.
     */
    private ArrayList<String> paywayList;

    /**
     * Payment code "1", "2" or "3"; stays null until the pay-way request succeeds with a non-empty
     * list.
     */
    private String currentPayWay;

    /**
     * Server reply holding the allowed codes and the user's 酷卡 balance (getChip_num) and 酷金
     * balance (getMoney); read again by updatePayPrice and createOrder.
     */
    private BaoxiaGoodsPayWayResult result;
    @Override
    protected void initBundleData() {
        skuPriceBean = getIntent().getParcelableExtra("data");
        goodsName = getIntent().getStringExtra("goodsName");
        num = getIntent().getIntExtra("num", -1);
        chipName = getIntent().getStringExtra("chipName");
        buyType = getIntent().getIntExtra("buyType",1);
        // A missing SKU or quantity ends the screen at once; buyType falls back to 1 when absent.
        if (skuPriceBean == null || num == -1) {
            showToast("参数有误");
            finish();
        }
    }

    @Override
    protected void initData() {

        getDefaultAddress();

        updateGoodsUi();

        getgoodsPay();

    }

    private void updateGoodsUi() {
        GlideUtil.loadImg(this, skuPriceBean.getImage(), goodsImg);
        goodsNameTv.setText(goodsName);
        goodsSkuTv.setText(skuPriceBean.getGoods_sku_text());
        goodsNumberTv.setText("x" + num);
    }

    private void getgoodsPay() {
        // The same map goes both to getHttpHeader and out as the request parameters, so any key
        // added here appears in both.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("goods_id", skuPriceBean.getGoods_id());
        map.put("sku_price_id", skuPriceBean.getId());
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult<BaoxiaGoodsPayWayResult>>(this, 13) {
            @Override
            public void success(BaseResult<BaoxiaGoodsPayWayResult> data) {
                result = data.getData();
                // With no reply or an empty code list nothing below runs, so the labels, balance
                // line and paywayList stay unset.
                if (result == null||result.getPayway()==null||result.getPayway().isEmpty()) return;
                currentPayWay = result.getPayway().get(0);
                currentPayWay = buyType+"";
                payWayTv.setText(getPayWayStr(currentPayWay));
                paywayList = new ArrayList<>();
                // Labels follow the server's list order, so entry i here matches code i of
                // result.getPayway().
                for (String s : result.getPayway()) {
                    paywayList.add(getPayWayStr(s));
                }

                updatePayPrice();

                // The unit price label prefers 酷金 over 酷卡 when both are offered and keeps its
                // layout text when neither is; the ¥ price line below is always set.
                if (result.getPayway().contains("3")) {
                    //酷金支付

                    goodsPriceTv.setText(skuPriceBean.getTidal_coin()+"酷金");
                }else if (result.getPayway().contains("2")) {
                    //酷卡支付

                    goodsPriceTv.setText(skuPriceBean.getChip_num()+chipName);

                }
                moneyPriceTv.setText(" ¥"+skuPriceBean.getPrice());

            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .goodsPay(getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void updatePayPrice() {
        // Each total is the unit amount times num, rounded up. For example, price "9.99" with num
        // 3 gives ¥29.97 at two places, and a chip count of 5 with num 2 gives 10 at zero places.
        // A code other than 1 to 3 leaves the views unchanged.
        switch (currentPayWay){
            case "1":
                //人民币支付
                realPayTv.setText("¥" + new BigDecimal(skuPriceBean.getPrice()).multiply(new BigDecimal(num)).setScale(2,BigDecimal.ROUND_UP));
                // Renminbi has no in-app balance, so the balance line is hidden; the other two
                // codes show the matching balance from result.
                balanceTv.setVisibility(View.GONE);
                break;
            case "2":
                //酷卡支付
                BigDecimal chipNum = new BigDecimal(skuPriceBean.getChip_num()).multiply(new BigDecimal(num)).setScale(0, BigDecimal.ROUND_UP);
                realPayTv.setText(chipNum + chipName);
                balanceTv.setVisibility(View.VISIBLE);
                balanceTv.setText("余额:" + result.getChip_num() +chipName);
                break;
            case "3":
                //酷金支付
                BigDecimal tidal_coin = new BigDecimal(skuPriceBean.getTidal_coin()).multiply(new BigDecimal(num)).setScale(0,BigDecimal.ROUND_UP);
                realPayTv.setText(tidal_coin+ "酷金");
                balanceTv.setVisibility(View.VISIBLE);
                balanceTv.setText("余额:" + result.getMoney()+ "酷金");
                break;
        }
    }

    private void getDefaultAddress() {
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult<BaoxiaAddressResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaAddressResult> data) {
                addressResult = data.getData();
                // With no default address the prompt replaces the address block, and createOrder
                // refuses to proceed until one is picked.
                if (addressResult == null) {
                    addAddHintTv.setVisibility(View.VISIBLE);
                    addressCon.setVisibility(View.GONE);
                } else {
                    updateAddressInfo();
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    @OnClick({R.id.pay_way_con, R.id.pay_btn, R.id.top_address_con})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_btn:
                createOrder();
                break;
            case R.id.pay_way_con:
                showPickerView();
                break;
            case R.id.top_address_con:
                // Request code 100 is the one onActivityResult checks before taking the returned
                // address.
                intentForResult(BaoxiaMyAddressActivity.class, 100);
                break;
        }
    }

    private void createOrder() {

        if (addressResult == null) {
            showToast("请选择收货地址");
            return;
        }

        if ("2".equals(currentPayWay)&&result.getChip_num() < skuPriceBean.getChip_num()){
            showToast("酷卡不足，请选择其他付款方式");
            return;
        }

        TreeMap<String, Object> map = new TreeMap<>();
        // pur_type: 1=人民币 2=酷卡 3=酷金
        map.put("goods_id", skuPriceBean.getGoods_id());
        // pur_type carries the current payment code unchanged.
        map.put("pur_type", currentPayWay);
        map.put("goods_num", num);
        map.put("sku_price_id", skuPriceBean.getId());
        map.put("goods_price", skuPriceBean.getPrice());
        map.put("from", skuPriceBean.getGoods_id());
        map.put("address_id", addressResult.getId());
        map.put("coupons_id", 0);
        map.put("order_type", "goods");
        map.put("buy_type", "alone");
        map.put("groupon_id", "0");
        map.put("sku_price_id",skuPriceBean.getId());
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult<BaoxiaCreateOrderResult>>(this, 13) {
            @Override
            public void success(BaseResult<BaoxiaCreateOrderResult> data) {
                // Only renminbi needs a further step, so its order number, fee and countdown go to
                // the money pay screen. Other codes are treated as settled and go straight to the
                // success screen.
                if ("1".equals(currentPayWay)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", data.getData().getOrder_sn());
                    bundle.putString("payFee", data.getData().getPay_fee());
                    bundle.putInt("countDown", data.getData().getCountdown());
                    intent(BaoxiaMoneyPayActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", data.getData().getOrder_sn());
                    intent(BaoxiaPaySuccessActivity.class, bundle);
                }
                // Closed in both cases so back navigation does not return to an order already
                // placed.
                finish();
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .createOrder(getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                LogUtil.e("eeeeeeeeeee" + options1);
                // options1 indexes paywayList, which mirrors result.getPayway(), so the code is
                // read back from the server list by the same index.
                currentPayWay = result.getPayway().get(options1);
                payWayTv.setText(getPayWayStr(currentPayWay));
                updatePayPrice();
            }
        })
                .setTitleText("支付方式")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(paywayList);
        pvOptions.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a reply without an address extra, keeps the current address.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 100) {
            if(data.getParcelableExtra("data")==null){
                return;
            }
            addressResult = data.getParcelableExtra("data");
            updateAddressInfo();

        }
    }

    private void updateAddressInfo() {
        addAddHintTv.setVisibility(View.GONE);
        addressCon.setVisibility(View.VISIBLE);
        addNameTv.setText(addressResult.getConsignee());
        addPhoneTv.setText(addressResult.getPhone());
        // Province, city, area and street are joined with no separator.
        addAddTv.setText(addressResult.getProvince_name() + addressResult.getCity_name() + addressResult.getArea_name() + addressResult.getAddress());
    }

    /**
     * Any code other than 1, 2 or 3 gets no label.
     */
    private String getPayWayStr(String payWay) {
        String payWayStr = "";
        switch (payWay) {
            case "1":
                payWayStr = "人民币";
                break;
            case "2":
                payWayStr = "酷卡";
                break;
            case "3":
                payWayStr = "酷金";
                break;
        }
        return payWayStr;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_make_order_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "确认订单";
    }
}
