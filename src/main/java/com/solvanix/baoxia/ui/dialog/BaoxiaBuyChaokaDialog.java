/*
 * Shows a centered dialog to buy some quantity of one item and displays the coin cost as unit
 * price times quantity. The shared `number` field is driven by typing and by the minus and plus
 * buttons, and each change redraws the cost through updateAllprice. Confirm checks only that the
 * field is not empty, then buy() sends chip_id and chip_num on an io thread. On success it posts a
 * purchase event on the default EventBus for any subscriber and closes the dialog.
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
import com.solvanix.baoxia.entity.BaoxiaStockBean;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class BaoxiaBuyChaokaDialog extends Dialog {
    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.jian_img)
    ImageView jianImg;
    @BindView(R.id.number_edit)
    EditText numberEdit;
    @BindView(R.id.jia_img)
    ImageView jiaImg;
    @BindView(R.id.confirm_btn)
    StateButton confirmBtn;
    @BindView(R.id.content_con)
    LinearLayout contentCon;
    @BindView(R.id.price_tv)
    TextView priceTv;
    /**
     * Quantity shared by the watcher, the buttons, the cost display and the request. It starts at
     * 1.
     */
    private int number = 1;
    BaoxiaStockBean.DataBean dataBean;
    private BaoxiaBaseActivity baseActivity;

    public BaoxiaBuyChaokaDialog(BaoxiaBaseActivity context, BaoxiaStockBean.DataBean dataBean) {
        super(context, R.style.CustomDialog);
        this.dataBean = dataBean;
        baseActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sale_and_buy_baoxia);
        ButterKnife.bind(this);

        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        titleTv.setText(dataBean.getThing_name());
        // The initial cost is the unit price alone, matching a quantity of 1.
        priceTv.setText("消耗" + dataBean.getTidal_coin() + "酷金");
        confirmBtn.setText("购买");
        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text keeps the last number; confirm rejects an empty field.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                number = Integer.parseInt(s.toString());
                // Zero snaps back to 1, because the setText re-enters this watcher with "1".
                if (number == 0) {
                    numberEdit.setText("1");
                    numberEdit.setSelection(numberEdit.getText().length());
                }
                updateAllprice();
            }
        });
    }

    @OnClick({R.id.close_img, R.id.jian_img, R.id.jia_img, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                dismiss();
                break;
            case R.id.jian_img:
                // Stepping from 1 to 0 is undone at once by the watcher, so minus holds the
                // quantity at 1.
                if (number < 1) {
                    return;
                }
                numberEdit.setText("" + --number);
                updateAllprice();
                break;
            case R.id.jia_img:
                // Plus caps the quantity at 999.
                if (number > 998) {
                    return;
                }
                numberEdit.setText("" + ++number);
                updateAllprice();
                break;
            case R.id.confirm_btn:
                // Only emptiness is checked here. buy() then sends number, which the watcher has
                // set from the field's digits.
                if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    baseActivity.showToast("请输入数量");
                    return;
                }
                buy();
                break;
        }
    }

    private void updateAllprice() {
        // Rounded to a whole unit, with halves going down. For example, 2.5 times 3 is 7.5, shown
        // as 7, and 2.6 times 3 is 7.8, shown as 8.
        BigDecimal allPrick = dataBean.getTidal_coin().multiply(new BigDecimal(number)).setScale(0, BigDecimal.ROUND_HALF_DOWN);
        priceTv.setText("消耗" + allPrick + "酷金");
        confirmBtn.setText("购买");
    }

    private void buy() {
        // Keys are kept sorted, and the same map is passed both to getHttpHeader and as the
        // request parameters.
        final TreeMap<String, Object> map = new TreeMap<>();
        map.put("chip_id", dataBean.getVal_id());
        map.put("chip_num", number);
        BaoxiaBaseObserver baseObserverBind = new BaoxiaBaseObserver<BaseResult<BaoxiaChaobiPriceBean>>(baseActivity, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaChaobiPriceBean> data) {
                // The event is posted before the dialog closes, and the response data is not read.
                EventBus.getDefault().post(new BaoxiaEventBusBean(BaoxiaEventBusBean.EVENT_BUY_DAOJU));
                BaoxiaBuyChaokaDialog.this.dismiss();
            }
        };
        baseActivity.mDisposable.add(baseObserverBind);
        // The request runs on an io thread, and success is delivered on the main thread, where the
        // dialog can be dismissed.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).chipBuy(baseActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserverBind);
    }
}
