/*
 * Shows a centered dialog for buying or selling a quantity of an item, keeping an on-screen count
 * and a running coin total. The count lives in number and changes through the minus and plus
 * images or by typing in numberEdit; each change recomputes the total from a unit price.
 * Confirming sends a sorted parameter map to either the buy or the sell endpoint on a background
 * thread. On success on the main thread, it dismisses itself and opens
 * BaoxiaChaopianSaleAndBuyActivity with the trade details in a Bundle.
 */
package com.solvanix.baoxia.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garratia.commen.base.BaseResult;
import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaChaobiPriceBean;
import com.solvanix.baoxia.entity.BaoxiaChaokaResult;
import com.solvanix.baoxia.entity.BaoxiaSaleResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.activity.BaoxiaChaopianSaleAndBuyActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.TreeMap;

/**
 * type 1 selects selling with priceBean's sell price; any other value selects buying, priced from
 * priceBean when present and otherwise from rowsBean.
 */
public class BaoxiaSaleAndBuyDialog extends Dialog {
    @BindView(R.id.jian_img)
    ImageView jianImg;
    @BindView(R.id.jia_img)
    ImageView jiaImg;
    @BindView(R.id.number_edit)
    EditText numberEdit;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.confirm_btn)
    StateButton confirmBtn;
    @BindView(R.id.content_con)
    LinearLayout contentCon;
    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    private BaoxiaBaseActivity baseActivity;
    private BaoxiaChaobiPriceBean priceBean;
    private BaoxiaChaokaResult.RowsBean rowsBean;
    //0是购买 1是出售
    private int type;
    /**
     * Starts at 1 to match the default quantity; the minus button keeps it at 1 or more and the
     * plus button stops it at 999.
     */
    private int number = 1;

    public BaoxiaSaleAndBuyDialog(BaoxiaBaseActivity context, int type, BaoxiaChaobiPriceBean priceBean, BaoxiaChaokaResult.RowsBean rowsBean) {
        super(context, R.style.CustomDialog);
        this.priceBean = priceBean;
        this.rowsBean = rowsBean;
        this.type = type;
        baseActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sale_and_buy_baoxia);
        // Binding must follow setContentView so the annotated fields resolve against this layout
        // before initView reads them.
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        titleTv.setText(rowsBean.getName());
        // The initial text shows the unit price, which is the total for the starting count of 1.
        if (type == 1) {
            priceTv.setText("出售获得" + priceBean.getSellCoin() + "酷金");
            confirmBtn.setText("出售");
        } else {
            // For buying, priceBean may be null, so rowsBean's price is the fallback; the sell
            // branch above reads priceBean without such a check.
            if (priceBean == null) {
                priceTv.setText("消耗" + rowsBean.getTidal_coin() + "酷金");
            } else {
                priceTv.setText("消耗" + priceBean.getTidalCoin() + "酷金");
            }
            confirmBtn.setText("购买");
        }

        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is ignored and number keeps its last value, so deleting every
                // digit leaves the total unchanged.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                number = Integer.parseInt(s.toString());
                // Typing 0 rewrites the field to "1"; that setText re-enters this watcher, which
                // parses 1 into number before the outer call goes on to updateAllprice.
                if (number == 0) {
                    numberEdit.setText("1");
                    numberEdit.setSelection(numberEdit.getText().length());
                }

                updateAllprice();
            }
        });
    }

    @OnClick({R.id.close_img, R.id.jia_img, R.id.jian_img, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                dismiss();
                break;
            case R.id.jian_img:
                // The count never drops below 1 from this button: at 1 the tap returns without
                // changes.
                if (number <= 1) {
                    return;
                }
                number--;
                numberEdit.setText(number + "");

                updateAllprice();
                break;
            case R.id.jia_img:
                // The check runs before the increment, so 999 is the highest count this button can
                // reach (998 passes, becomes 999; 999 returns).
                if (number > 998) {
                    return;
                }
                number++;
                // Writing the new count into numberEdit also fires the TextWatcher, which parses
                // the same value back into number.
                numberEdit.setText(number + "");

                updateAllprice();
                break;
            case R.id.confirm_btn:
                // Only an empty field is rejected; otherwise number, last set by the watcher or
                // the buttons, is what gets sent.
                if (TextUtils.isEmpty(numberEdit.getText().toString())){
                    baseActivity.showToast("请输入数量");
                    return;
                }
                if (type == 1) {
                    sale();
                } else {
                    buy();
                }
                break;
        }
    }

    /**
     * The total is unit price times number, rounded to a whole coin with ROUND_HALF_DOWN: a price
     * of 2.5 with 3 items gives 7.5, which becomes 7, while 1.6 with 3 gives 4.8, which becomes 5.
     */
    private void updateAllprice() {
        if (type == 1) {
            BigDecimal alPrice = priceBean.getSellCoin().multiply(new BigDecimal(number)).setScale(0, BigDecimal.ROUND_HALF_DOWN);
            priceTv.setText("出售获得" + alPrice + "酷金");
            confirmBtn.setText("出售");
        } else {
            if (priceBean == null) {
                BigDecimal alPrice = rowsBean.getTidal_coin().multiply(new BigDecimal(number)).setScale(0, BigDecimal.ROUND_HALF_DOWN);
                priceTv.setText("消耗" + alPrice + "酷金");
            } else {
                BigDecimal alPrice = priceBean.getTidalCoin().multiply(new BigDecimal(number)).setScale(0, BigDecimal.ROUND_HALF_DOWN);
                priceTv.setText("消耗" + alPrice + "酷金");
            }
            confirmBtn.setText("购买");
        }
    }

    private void buy() {
        final TreeMap<String, Object> treeMap = new TreeMap<>();
        // A TreeMap keeps the keys in sorted order; the same map is passed both to getHttpHeader
        // and as the request body.
        treeMap.put("market_chip_id", rowsBean.getId());
        treeMap.put("chip_num", number);
        // MODEL_SHOW_DIALOG_TOAST is passed to the base observer; only success is overridden here,
        // so other outcomes are left to BaoxiaBaseObserver.
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult<BaoxiaChaobiPriceBean>>(baseActivity, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaChaobiPriceBean> result) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                // The key "numner" is what the next screen receives; changing the spelling here
                // needs a matching change where the Bundle is read.
                bundle.putInt("numner", number);
                bundle.putString("name", rowsBean.getName());
                // "can" falls back to 0 when there is no priceBean, so the next screen always gets
                // a value.
                bundle.putInt("can",priceBean == null ? 0 : priceBean.getIsSynthesis());
                BaoxiaSaleAndBuyDialog.this.dismiss();
                baseActivity.intent(BaoxiaChaopianSaleAndBuyActivity.class,bundle);
            }
        };
        // Adding the observer to the activity's mDisposable before subscribing ties the request to
        // that container.
        baseActivity.mDisposable.add(observer);
        // The request runs on the IO scheduler and results are delivered on the main thread, which
        // success needs because it dismisses the dialog and starts an activity.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .chipBuy(baseActivity.getHttpHeader(treeMap), treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void sale() {
        final TreeMap<String, Object> treeMap = new TreeMap<>();
        // Selling identifies the item by rowsBean's chip id, while buying uses rowsBean's id as
        // the market chip id.
        treeMap.put("chip_id", rowsBean.getChip_id());
        treeMap.put("chip_num", number);

        BaoxiaBaseObserver<BaseResult<BaoxiaSaleResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaSaleResult>>(baseActivity, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaSaleResult> result) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                // The Bundle gets the total the server reports, not the locally displayed
                // estimate, so the two can differ after rounding.
                bundle.putInt("price", result.getData().getSellTotalCoin());
                bundle.putInt("numner", number);
                BaoxiaSaleAndBuyDialog.this.dismiss();
                baseActivity.intent(BaoxiaChaopianSaleAndBuyActivity.class,bundle);
            }
        };

        baseActivity.mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .chipCommonSell(baseActivity.getHttpHeader(treeMap), treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
