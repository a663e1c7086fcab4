/*
 * Shows a centred dialog for buying some quantity of one goods item priced in 酷金, and keeps the
 * shown total in step with that quantity. The quantity can change through plus and minus buttons
 * or by typing in the number field. The confirm button sends a create-order request through
 * Retrofit and RxJava. On success the dialog closes, an EventBus event goes out and the host
 * activity finishes. The field number is the state that the text watcher, the click handlers, the
 * price update and the order request all share.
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garratia.commen.base.BaseResult;
import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaCreateOrderResult;
import com.solvanix.baoxia.entity.BaoxiaGoodsListResult;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class BaoxiaBuyDaojuDialog extends Dialog {
    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.content_con)
    LinearLayout contentCon;
    @BindView(R.id.jian_img)
    ImageView jianImg;
    @BindView(R.id.number_edit)
    EditText numberEdit;
    @BindView(R.id.jia_img)
    ImageView jiaImg;
    @BindView(R.id.confirm_btn)
    StateButton confirmBtn;
    /**
     * The host activity serves as the observer's context, holds the disposable set, supplies the
     * HTTP headers and is finished after a successful order.
     */
    private BaoxiaBaseActivity baseActivity;
    /**
     * Current quantity, starting at 1. The watcher and the buttons write it, and updateAllprice
     * and createOrder read it.
     */
    private int number=1;
    BaoxiaGoodsListResult.DataBean dataBean;
    public BaoxiaBuyDaojuDialog(@NonNull BaoxiaBaseActivity context, BaoxiaGoodsListResult.DataBean goodsStockBean) {
        super(context, R.style.CustomDialog);
        this.baseActivity=context;
        this.dataBean=goodsStockBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sale_and_buy_baoxia);
        // Must follow setContentView so the bound views exist. initView reads them right after.
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        titleTv.setText(dataBean.getTitle());
        // Before any change the quantity is 1, so this shows the single-unit price.
        priceTv.setText("消耗"+dataBean.getTidal_coin()+"酷金");
        confirmBtn.setText("确认购买");
        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text returns without touching number, so the last parsed quantity stays in
                // effect for price and order.
                if (TextUtils.isEmpty(s))return;
                number = Integer.parseInt(s.toString());
                // A typed 0 is replaced by "1". That setText fires this watcher again, which
                // parses 1 into number and updates the price before this call continues.
                if (number == 0) {
                    numberEdit.setText("1");
                   numberEdit .setSelection(numberEdit.getText().length());//设置光标位置，将光标定位到最后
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
            case R.id.jia_img:
                // The cap is 999: at 998 one more step is allowed, and at 999 the click returns.
                // setText also fires the watcher, so the price is updated twice.
                if (number > 998) return;
                number = number + 1;
                numberEdit.setText(number + "");
                updateAllprice();
                break;
            case R.id.jian_img:
                // From 1 this steps to 0, but setText("0") makes the watcher reset the field and
                // number to 1. So the effective floor is 1.
                if (number < 1) return;
                number = number - 1;
                numberEdit.setText(number + "");
                updateAllprice();
                break;
            case R.id.confirm_btn:
                createOrder();
                break;
        }
    }

    private void updateAllprice() {
        // Total is unit coins times quantity, rounded to a whole number with halves going down.
        // For example, 2.5 times 3 gives 7.5, which is shown as 7.
        BigDecimal bigDecimal = new BigDecimal(dataBean.getTidal_coin()).multiply(new BigDecimal(number)).setScale(0, BigDecimal.ROUND_HALF_DOWN);
        priceTv.setText("消耗"+bigDecimal+"酷金");
    }
    private void createOrder() {
        // The TreeMap keeps keys in sorted order. The same map builds the headers and forms the
        // request body.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("goods_id", dataBean.getId());
        map.put("pur_type", 3);
        map.put("goods_num", number);
        // Takes the first SKU price entry, so sku_price must not be empty or get(0) throws
        // IndexOutOfBoundsException.
        map.put("sku_price_id", dataBean.getSku_price().get(0).getId());
        map.put("goods_price", dataBean.getPrice());
        map.put("from", dataBean.getId());
        map.put("coupons_id",0);
        map.put("order_type", "goods");
        map.put("buy_type", "alone");
        map.put("groupon_id", "0");
        // Only success is overridden; error handling comes from the base observer in its
        // dialog-and-toast mode.
        BaoxiaBaseObserver<BaseResult<BaoxiaCreateOrderResult>> baseObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaCreateOrderResult>>(baseActivity, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaCreateOrderResult> data) {
                // On success the dialog closes, EVENT_BUY_DAOJU is posted to listeners, and then
                // the activity finishes.
                dismiss();
                EventBus.getDefault().post(new BaoxiaEventBusBean(BaoxiaEventBusBean.EVENT_BUY_DAOJU));
                baseActivity.finish();
            }
        };
        // Added to the activity's disposable set so the subscription can be cleared together with
        // the activity.
        baseActivity.mDisposable.add(baseObserver);
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // success can touch views and finish the activity.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .createOrder(baseActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
