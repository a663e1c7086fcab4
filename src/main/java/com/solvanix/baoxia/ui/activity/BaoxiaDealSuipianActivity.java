/*
 * Shows one card's detail screen: its image and name from the parcelable extra data, its price
 * figures from chipTodayPrice, and a two-column grid of related goods from getGoodsList. Both
 * requests start in initData and each one uses data's chip id. The price response is stored in
 * priceData, which the enhance and sale buttons check. The enhance path builds a stock item and
 * hands it to MainActivity at index 2, while sale and buy open BaoxiaSaleAndBuyDialog in modes 1
 * and 2.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.GlideUtil;
import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaShoppingAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaChaobiPriceBean;
import com.solvanix.baoxia.entity.BaoxiaChaokaResult;
import com.solvanix.baoxia.entity.BaoxiaGoodsListResult;
import com.solvanix.baoxia.entity.BaoxiaStockBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.dialog.BaoxiaSaleAndBuyDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * 处理碎片
 */
public class BaoxiaDealSuipianActivity extends BaoxiaBaseActivity {
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.today_price_tv)
    TextView todayPriceTv;
    @BindView(R.id.today_con)
    LinearLayout todayCon;
    @BindView(R.id.today_sale_tv)
    TextView todaySaleTv;
    @BindView(R.id.hechent_btn)
    StateButton hechentBtn;
    @BindView(R.id.sale_btn)
    StateButton saleBtn;
    @BindView(R.id.buy_btn)
    StateButton buyBtn;
    @BindView(R.id.center_tv)
    TextView centerTv;
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    private BaoxiaShoppingAdapter shoppingAdapter;
    /**
     * Card passed in under the extra key data; getTitleText, requestPrci and requestGoodsData read
     * it without a null check, so callers must supply it.
     */
    BaoxiaChaokaResult.RowsBean data;
    /**
     * Null until chipTodayPrice succeeds; onClick checks it for enhance and sale.
     */
    private BaoxiaChaobiPriceBean priceData;
    private int page;

    @Override
    protected String getTitleText() {
        // Requires data to be set already; a null data throws here.
        return data.getName();
    }

    @Override
    protected void initBundleData() {
        data = getIntent().getParcelableExtra("data");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the header views are guarded; the list setup below runs even without data.
        if (data != null) {
            GlideUtil.loadImg(this, data.getImage(), goodsImg);
            goodsNameTv.setText(data.getName());
        }
        // Goods show two per row; tapping one opens BaoxiaGoodsDetailActivity with that item's id
        // under the key id.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        dataRv.setLayoutManager(manager);
        shoppingAdapter = new BaoxiaShoppingAdapter();
        dataRv.setAdapter(shoppingAdapter);
        shoppingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BaoxiaGoodsListResult.DataBean item = shoppingAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                intent(BaoxiaGoodsDetailActivity.class, bundle);
            }
        });

    }

    @Override
    protected void initData() {
        // The two requests run independently, so prices and goods may arrive in either order.
        requestPrci();
        requestGoodsData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_deal_suipian_baoxia;
    }

    @OnClick({R.id.hechent_btn, R.id.sale_btn, R.id.buy_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hechent_btn:
                // Enhancing needs a loaded price, an isSynthesis flag of exactly 1 and a chip
                // count above 0; otherwise the toast is shown.
                if (priceData != null && priceData.getIsSynthesis() == 1 && priceData.getChipNum() > 0) {
                    // The stock item is built from the card itself, with val_id set to its chip id
                    // and tidal_coin to today's price, so MainActivity at index 2 receives it in
                    // the same shape as a stock entry.
                    BaoxiaStockBean.DataBean bean = new BaoxiaStockBean.DataBean();
                    bean.setVal_id(data.getChip_id());
                    bean.setThing_image(data.getImage());
                    bean.setThing_name(data.getName());
                    bean.setTidal_coin(priceData.getTidalCoin());
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 2);
                    bundle.putParcelable("data", bean);
                    intent(MainActivity.class, bundle);
                    finish();
                } else {
                    showToast("该酷卡暂不支持强化");
                }
                break;
            case R.id.sale_btn:
                // Sale waits for the price; taps before it arrives do nothing.
                if (priceData == null) {
                    break;
                }
                BaoxiaSaleAndBuyDialog saleAndBuyDialog = new BaoxiaSaleAndBuyDialog(this, 1, priceData, data);
                saleAndBuyDialog.show();
                break;
            case R.id.buy_btn:
                // Unlike sale, buy passes priceData whether or not it has loaded yet.
                BaoxiaSaleAndBuyDialog buySaleAndBuyDialog = new BaoxiaSaleAndBuyDialog(this, 2, priceData, data);
                buySaleAndBuyDialog.show();
                break;
        }

    }

    private void requestPrci() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("chip_id", data.getChip_id());
        // Inside success the parameter data shadows the activity's data field and refers to the
        // response.
        BaoxiaBaseObserver prciObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaChaobiPriceBean>>(BaoxiaDealSuipianActivity.this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaChaobiPriceBean> data) {
                priceData = data.getData();
                // For example, a tidal coin of 120 and a sell coin of 95 render as 120酷金 and 95酷金.
                todayPriceTv.setText(data.getData().getTidalCoin() + "酷金");
                todaySaleTv.setText(data.getData().getSellCoin() + "酷金");
            }

        };
        mDisposable.add(prciObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .chipTodayPrice(getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prciObserver);
    }

    private void requestGoodsData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("chip_id", data.getChip_id());
        BaoxiaBaseObserver infoObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaGoodsListResult>>(BaoxiaDealSuipianActivity.this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaGoodsListResult> data) {
                // The whole goods list is replaced at once; no paging parameters are sent.
                shoppingAdapter.setNewInstance(data.getData().getData());
            }

            @Override
            public void error(BaseResult<BaoxiaGoodsListResult> data) {
                // Delegates all error handling to BaoxiaBaseObserver.
                super.error(data);
            }
        };
        mDisposable.add(infoObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .getGoodsList(getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(infoObserver);
    }
}
