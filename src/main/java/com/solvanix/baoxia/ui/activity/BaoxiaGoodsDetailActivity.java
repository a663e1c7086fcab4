/*
 * Shows one product's detail page: the intent supplies the product id, a try flag and an optional
 * stored-item id, and `initView` uses the last two to choose which bottom bar is visible.
 * `initData` loads the product and fills the banner, title, sales, price, alternative price,
 * favorite icon and an HTML description whose images download in the background. `onResume`
 * reloads the stored-item stock whenever a stored-item id is present. Clicks open a SKU dialog
 * that leads to the order screen, toggle the favorite, or start selling or withdrawing stock. The
 * fields `result`, `currentSku` and `stockItem` carry state between the network callbacks and the
 * click handlers.
 */
package com.solvanix.baoxia.ui.activity;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.SizeUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaGoodsDetailBannerAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaGoodsDetailResult;
import com.solvanix.baoxia.entity.BaoxiaStockBean;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.dialog.BaoxiaChooseSkuDialog;
import com.solvanix.baoxia.ui.dialog.BaoxiaSaleChaokaDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/*
 *Description:商品详情
 */
public class BaoxiaGoodsDetailActivity extends BaoxiaBaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.sale_num_tv)
    TextView saleNumTv;
    @BindView(R.id.chaobi_tv)
    TextView chaobiTv;
    @BindView(R.id.other_tv)
    TextView otherTv;
    @BindView(R.id.tv_detail_good_content)
    TextView tvDetailGoodContent;
    @BindView(R.id.bt_kefu_tv)
    TextView btKefuTv;
    @BindView(R.id.bt_focus_tv)
    TextView btFocusTv;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    @BindView(R.id.bottom_lin)
    ConstraintLayout bottomLin;
    @BindView(R.id.sale_btn)
    TextView saleBtn;
    @BindView(R.id.with_draw_tv)
    TextView withDrawTv;
    @BindView(R.id.bt_home_tv)
    TextView btHomeTv;
    @BindView(R.id.bottom_lin1)
    LinearLayoutCompat bottomLin1;
    @BindView(R.id.sku_text)
    TextView skuText;
    @BindView(R.id.sku_lin)
    LinearLayout skuLin;
    @BindView(R.id.express_lin)
    LinearLayout expressLin;
    /**
     * Product id from the intent, or -1 when absent; it is sent to both the detail request and the
     * favorite requests.
     */
    private int id;
    private BaoxiaGoodsDetailResult result;
    private String tidal_coin;
    private String sell_coin;
    /**
     * When true, both bottom bars are hidden and the SKU and buy clicks do nothing.
     */
    private boolean isTry;
    /**
     * A value above 0 switches the page to stored-item mode; it defaults to 0 when the intent
     * lacks it.
     */
    private int thingId;
    /**
     * Stays null until `getThingInfo` succeeds; the sale and withdraw clicks return early while it
     * is null.
     */
    private BaoxiaStockBean.DataBean stockItem;

    @Override
    protected void initBundleData() {
        id = getIntent().getIntExtra("id", -1);
        isTry = getIntent().getBooleanExtra("isTry", false);
        thingId = getIntent().getIntExtra("thingId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stored-item mode shows `bottomLin1` instead of `bottomLin`; for example thingId 5 with
        // isTry false shows only `bottomLin1`.
        if (thingId > 0) {
            bottomLin.setVisibility(View.GONE);
            bottomLin1.setVisibility(View.VISIBLE);
        } else {
            bottomLin.setVisibility(View.VISIBLE);
            bottomLin1.setVisibility(View.GONE);
        }
        // Checked after the thingId branch so that try mode overrides it and hides both bars
        // whatever thingId is.
        if (isTry) {
            bottomLin.setVisibility(View.GONE);
            bottomLin1.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        requestData();
    }

    /**
     * 获取寄存信息，包含可售可提信息
     */
    private void getThingInfo() {
        // The same map is both the request body and the input to `getHttpHeader`, so the header is
        // built from exactly the parameters sent.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", thingId);
        BaoxiaBaseObserver<BaseResult<BaoxiaStockBean.DataBean>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaStockBean.DataBean>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {

            @Override
            public void success(BaseResult<BaoxiaStockBean.DataBean> result) {
               // Replaced on every successful reload, so a sale made in the dialog shows up after
               // the dismiss-triggered refresh.
               stockItem=result.getData();

            }

            @Override
            public void error(BaseResult<BaoxiaStockBean.DataBean> result) {
                super.error(result);

            }
        };
        // Registered with the base class's `mDisposable` so the subscription is tracked alongside
        // the activity's other requests.
        mDisposable.add(observer);
        // Runs the request on an I/O thread and delivers the result on the main thread, which the
        // view updates in the callbacks require.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).thingInfo(getHttpHeader(map),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Here the map only feeds `getHttpHeader`; the id itself is passed directly as an argument to
     * `getGoodsDetail`.
     */
    private void requestData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", id);
        BaoxiaBaseObserver<BaseResult<BaoxiaGoodsDetailResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaGoodsDetailResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {

            @Override
            public void success(BaseResult<BaoxiaGoodsDetailResult> data) {
                // Stored for the click handlers; if the data is null nothing is filled and every
                // handler that needs `result` returns early.
                result = data.getData();
                if (result==null) return;
                //设置商品详情部分
                if (result.getContent() != null && !result.getContent().isEmpty()) {
                    // `Html.fromHtml` calls the getter once per image tag, and each call starts
                    // its own background download.
                    NetworkImageGetter networkImageGetter = new NetworkImageGetter();
                    Spanned span = Html.fromHtml(result.getContent(), networkImageGetter, null);
                    tvDetailGoodContent.setGravity(Gravity.START);
                    tvDetailGoodContent.setText(span);
                }
                //轮播图
                BaoxiaGoodsDetailBannerAdapter adapter = new BaoxiaGoodsDetailBannerAdapter(result.getImages(), BaoxiaGoodsDetailActivity.this);
                // The banner does not auto-loop, follows this activity's lifecycle, and its click
                // callback is empty.
                banner.setAdapter(adapter)
                        .isAutoLoop(false)
                        .addBannerLifecycleObserver(BaoxiaGoodsDetailActivity.this)
                        .setIndicator(new RectangleIndicator(BaoxiaGoodsDetailActivity.this))
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {

                            }
                        });
                //商品名称、销量、价格
                goodsNameTv.setText(result.getTitle());
                saleNumTv.setText("销量：" + result.getSales());
                moneyTv.setText("¥ " + result.getPrice());
                // Stays empty when `getPay_type_ids` is null or contains neither "2" nor "3"; in
                // that case `otherTv` keeps the text it already had.
                String otherPriceTx = "";
                if (result.getPay_type_ids() != null) {
                    // "2" is tested first, so a product matching both codes shows the chip price.
                    // For example, chip_num 3 and chip_name "K" give "3K".
                    if (result.getPay_type_ids().contains("2")) {
                        //  该商品支持超卡兑换
                        otherPriceTx=result.getChip_num()+result.getChip_name();
                        otherTv.setText("酷卡兑换");
                    } else if (result.getPay_type_ids().contains("3")) {
                        // 该商品支持酷金兑换
                        otherPriceTx=result.getTidal_coin()+"酷金";
                        otherTv.setText("酷金兑换");
                    }
                }

                chaobiTv.setText(otherPriceTx);
                //关注部分
               Resources res = getResources();
                Drawable drawable;
                // Any non-null favorite value counts as favorited; only null means not favorited.
                if (result.getFavorite() == null) {
                    drawable = res.getDrawable(R.mipmap.baoxia_icon_no_like);
                    btFocusTv.setText("未关注");
                } else {
                    drawable = res.getDrawable(R.mipmap.baoxia_icon_like);
                    btFocusTv.setText("已关注");
                }
                // `setCompoundDrawables` draws with the drawable's existing bounds, so they are
                // set to its intrinsic minimum size first, or the icon would have empty bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btFocusTv.setCompoundDrawables(null, drawable, null, null);
            }

            @Override
            public void error(BaseResult<BaoxiaGoodsDetailResult> data) {
                super.error(data);
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).getGoodsDetail(getHttpHeader(map), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, so stock counts are fresh after returning
        // from the withdraw screen or elsewhere.
        if (thingId > 0) {
            getThingInfo();
        }
    }

    /**
     * The last SKU picked in any dialog; it is passed into each new dialog and updated when a
     * dialog is dismissed.
     */
    private BaoxiaGoodsDetailResult.SkuPriceBean currentSku;

    @Override
    @OnClick({R.id.bt_kefu_tv, R.id.bt_focus_tv, R.id.bt_home_tv, R.id.buy_tv, R.id.sale_btn, R.id.with_draw_tv, R.id.sku_lin, R.id.other_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.other_tv:

                if (result == null) return;
                // Uses the same code test as the alternative price label: 2 for chips, 3 for
                // coins, otherwise 1, which is the only pay type the other two dialogs use.
                int payType = 1;
                if (result.getPay_type_ids() != null) {
                    if (result.getPay_type_ids().contains("2")) {
                        //  该商品支持超卡兑换
                        payType=2;
                    } else if (result.getPay_type_ids().contains("3")) {
                        // 该商品支持酷金兑换
                        payType=3;
                    }
                }
                // Every dialog's buy callback sends a logged-out user to login; otherwise it hands
                // the SKU, quantity, title, chip name and the pay type reported by the dialog to
                // the order screen.
                BaoxiaChooseSkuDialog chooseDialog = new BaoxiaChooseSkuDialog(this, result, currentSku, payType, new BaoxiaChooseSkuDialog.OnBuyClickListener() {
                    @Override
                    public void onBuyClick(BaoxiaGoodsDetailResult.SkuPriceBean skuPriceBean, int number, int payType) {
                        if (!isLogin()) {
                            intent(BaoxiaLoginActivity.class);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", skuPriceBean);
                        bundle.putInt("num", number);
                        bundle.putString("goodsName", result.getTitle());
                        bundle.putString("chipName", result.getChip_name());
                        bundle.putInt("buyType", payType);
                        intent(BaoxiaMakeOrderActivity.class, bundle);
                    }
                });
                chooseDialog.show();
                // Reads the dialog's selection on any dismissal; a null selection leaves both
                // `skuText` and `currentSku` unchanged.
                chooseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        BaoxiaGoodsDetailResult.SkuPriceBean skuPriceBean = chooseDialog.getCurrentSkuData();
                        if (skuPriceBean != null) {
                            skuText.setText(skuPriceBean.getGoods_sku_text());
                            currentSku = skuPriceBean;
                        }

                    }
                });
                break;
            case R.id.sku_lin:

                // The SKU row and the buy button do nothing in try mode or stored-item mode; only
                // the alternative price button ignores those flags.
                if (result == null) return;
                if (isTry) {
                    return;
                }
                if (thingId > 0) {
                    return;
                }
                BaoxiaChooseSkuDialog chooseSkuDialog = new BaoxiaChooseSkuDialog(this, result, currentSku, 1, new BaoxiaChooseSkuDialog.OnBuyClickListener() {
                    @Override
                    public void onBuyClick(BaoxiaGoodsDetailResult.SkuPriceBean skuPriceBean, int number, int payType) {
                        if (!isLogin()) {
                            intent(BaoxiaLoginActivity.class);
                            return;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", skuPriceBean);
                        bundle.putInt("num", number);
                        bundle.putString("goodsName", result.getTitle());
                        bundle.putString("chipName", result.getChip_name());
                        bundle.putInt("buyType", payType);
                        intent(BaoxiaMakeOrderActivity.class, bundle);
                    }
                });
                chooseSkuDialog.show();
                chooseSkuDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        BaoxiaGoodsDetailResult.SkuPriceBean skuPriceBean = chooseSkuDialog.getCurrentSkuData();
                        if (skuPriceBean != null) {
                            skuText.setText(skuPriceBean.getGoods_sku_text());
                            currentSku = skuPriceBean;
                        }

                    }
                });
                break;
            case R.id.buy_tv:
                if (result == null) return;
                if (isTry) {
                    return;
                }
                if (thingId > 0) {
                    return;
                }
                BaoxiaChooseSkuDialog buyDialog = new BaoxiaChooseSkuDialog(this, result, currentSku, 1, new BaoxiaChooseSkuDialog.OnBuyClickListener() {
                    @Override
                    public void onBuyClick(BaoxiaGoodsDetailResult.SkuPriceBean skuPriceBean, int number, int payType) {
                        if (!isLogin()) {
                            intent(BaoxiaLoginActivity.class);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", skuPriceBean);
                        bundle.putInt("num", number);
                        bundle.putString("goodsName", result.getTitle());
                        bundle.putString("chipName", result.getChip_name());
                        bundle.putInt("buyType", payType);
                        intent(BaoxiaMakeOrderActivity.class, bundle);
                    }
                });
                buyDialog.show();
                buyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        BaoxiaGoodsDetailResult.SkuPriceBean skuPriceBean = buyDialog.getCurrentSkuData();
                        if (skuPriceBean != null) {
                            skuText.setText(skuPriceBean.getGoods_sku_text());
                            currentSku = skuPriceBean;
                        }

                    }
                });
                break;
            case R.id.bt_home_tv:
                // Index 1 is handed to `MainActivity`, and this page is then finished so it does
                // not stay on the back stack.
                Bundle bundle = new Bundle();
                bundle.putInt("index", 1);
                intent(MainActivity.class, bundle);
                finish();
                break;
            case R.id.bt_focus_tv:
                // Favoriting needs a logged-in user and a loaded product, because `favorite` reads
                // `result` to choose the request.
                if (!isLogin()) {
                    intent(BaoxiaLoginActivity.class);
                    return;
                }
                if(result!=null) {
                    favorite();
                }
                break;
            case R.id.bt_kefu_tv:
                if (!isLogin()) {
                    intent(BaoxiaLoginActivity.class);
                    return;
                }
                intent(BaoxiaCustomerActivity.class);
                break;
            case R.id.sale_btn:
                // Selling needs the stock loaded and at least one unit available; a count of 0 or
                // less only shows a toast.
                if (stockItem == null) return;
                if (stockItem.getNum() <= 0) {
                    showToast("可出售数量不足");
                    return;
                }
                // When this dialog is dismissed, the stock is fetched again so that `stockItem`
                // reflects any sale made in it.
                BaoxiaSaleChaokaDialog saleDialog = new BaoxiaSaleChaokaDialog(this, stockItem, 2);
                saleDialog.show();
                saleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (thingId > 0) {
                            getThingInfo();
                        }
                    }
                });
                break;
            case R.id.with_draw_tv:
                // Withdrawal uses the same checks as selling and passes the whole `stockItem` to
                // the next screen as a parcelable.
                if (stockItem == null) return;
                if (stockItem.getNum() <= 0) {
                    showToast("可提货数量不足");
                    return;
                }
                Bundle mBundle = new Bundle();
                mBundle.putParcelable("data", stockItem);
                intent(BaoxiaWithDrawGoodsActivity.class, mBundle);
                break;
        }
    }

    /**
     * Sends a cancel request when the product is currently favorited and an add request otherwise.
     * On success it flips only the local state and icon, and posts `REFRESH_FOCUS_LIST` so other
     * listeners can reload.
     */
    private void favorite() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("goods_id", id);
        BaoxiaBaseObserver<BaseResult<Boolean>> observer = new BaoxiaBaseObserver<BaseResult<Boolean>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<Boolean> data) {
                EventBus.getDefault().post(new BaoxiaEventBusBean(BaoxiaEventBusBean.REFRESH_FOCUS_LIST));
                Resources res = getResources();
                Drawable drawable;
                // The flip reads the state as it is when the response arrives, not when the
                // request was sent.
                if (result.getFavorite() != null) {
                    result.setFavorite(null);
                    drawable = res.getDrawable(R.mipmap.baoxia_icon_no_like);
                    btFocusTv.setText("未关注");
                } else {
                    // Any non-null object marks the product as favorited, because the code only
                    // ever compares this value with null.
                    result.setFavorite(new Object());

                    btFocusTv.setText("已关注");
                    drawable = res.getDrawable(R.mipmap.baoxia_icon_like);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btFocusTv.setCompoundDrawables(null, drawable, null, null);

            }

        };
        mDisposable.add(observer);
        // This branch and the success flip both depend on the same `result.getFavorite()` state.
        if (result.getFavorite() != null) {
            BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).goodsFavoriteCancel(getHttpHeader(map), map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).goodsFavorite(getHttpHeader(map), map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_detail_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "商品详情";
    }

    /**
     * Supplies placeholders for `Html.fromHtml` that are filled in once their images finish
     * downloading.
     */
    private final class NetworkImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String url) {
            // A new `LevelListDrawable` has no levels and zero bounds, so the image takes no space
            // in the text until `LoadImage` fills it.
            LevelListDrawable d = new LevelListDrawable();
            new LoadImage().execute(url, d);
            return d;
        }

    }

    /**
     * Downloads one image per instance and then resizes the matching placeholder to fill the
     * screen width.
     */
    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) { //第一个参数是url, 第二个参数是LevelListDrawable用以更新图片
            // The arguments must be given in order as (String url, LevelListDrawable target),
            // matching the call in `getDrawable`; other types fail the casts.
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            // The stream is closed automatically. Any listed exception returns null and leaves the
            // placeholder empty, and so does a stream that `decodeStream` cannot decode.
            try (InputStream is = new URL(source).openStream()) {
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (null != result) {
                // Scales the image to the screen width while keeping its aspect ratio. For
                // example, a 1080 px screen and a 540×300 bitmap give scale 2.0, so the bounds
                // become 1080×600.
                float scale = SizeUtil.getScreenWidth() / (float) result.getWidth();//获取缩放比例
                BitmapDrawable bitmapDrawable = new BitmapDrawable(result);
                // Level range 1–1 holds the bitmap, and `setLevel(1)` below selects it.
                mDrawable.addLevel(1, 1, bitmapDrawable); // 动态为mDrawable添加显示背景
                mDrawable.setBounds(0, 0, SizeUtil.getScreenWidth(), (int) (result.getHeight() * scale));// 设置背景的范围（画框）
                mDrawable.setLevel(1);
                // Setting the same text again makes the `TextView` lay out again, so it picks up
                // the new bounds; without this the image stays at zero size.
                tvDetailGoodContent.setText(tvDetailGoodContent.getText());
            }
        }

    }
}
