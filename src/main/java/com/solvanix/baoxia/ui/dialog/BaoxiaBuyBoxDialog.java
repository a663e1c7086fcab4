/*
 * Shows a centered purchase dialog for one box: the user picks a quantity by typing or with the
 * minus and plus buttons, sees the running total, and must tick the agreement toggle before
 * buying. The `number` field is the shared quantity that the text watcher, the buttons,
 * updateAllprice and buy all read and write. Every purchase path checks the agreement, then login,
 * then calls buy(), which sends box_id, box_num and box_type on an io thread. On success, on the
 * main thread, it closes the dialog and opens the payment screen with the order number, quantity,
 * open type and box id. Two bulk options, five or ten boxes, are shown only when a discount
 * applies.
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
import com.solvanix.baoxia.entity.BaoxiaBoxListBean;
import com.solvanix.baoxia.entity.BaoxiaCreateBoxResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.activity.BaoxiaLoginActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaMoneyPayBoxActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaRoleActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.TreeMap;

public class BaoxiaBuyBoxDialog extends Dialog {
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
    @BindView(R.id.all_price_tv)
    TextView allPriceTv;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.xieyi_check)
    ImageView xieyiCheck;
    @BindView(R.id.xiyi_name_tv)
    TextView xiyiNameTv;
    @BindView(R.id.youhui_five)
    TextView youhuiFive;
    @BindView(R.id.youhui_lin_five)
    LinearLayout youhuiLinFive;
    @BindView(R.id.open_five_tv)
    TextView openFiveTv;
    @BindView(R.id.youhui_ten)
    TextView youhuiTen;
    @BindView(R.id.youhui_lin_ten)
    LinearLayout youhuiLinTen;
    @BindView(R.id.open_ten_tv)
    TextView openTenTv;
    /**
     * Current quantity, starting at 1. The watcher and the minus and plus buttons keep it in step
     * with numberEdit, and the bulk buttons overwrite it with 5 or 10.
     */
    private int number = 1;
    BaoxiaBoxListBean boxListBean;
    /**
     * Last total computed by updateAllprice. It is only used for display.
     */
    private BigDecimal allPrick;
    private BaoxiaBaseActivity baseActivity;
    /**
     * Agreement toggle state. It starts false, so every purchase path is blocked with a toast
     * until xieyi_check has been tapped an odd number of times.
     */
    private boolean agree;

    public BaoxiaBuyBoxDialog(BaoxiaBaseActivity context, BaoxiaBoxListBean dataBean) {
        super(context, R.style.CustomDialog);
        this.boxListBean = dataBean;
        baseActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_box_baoxia);
        // Binding has to follow setContentView so the views exist, and initView below relies on
        // these fields being non-null.
        ButterKnife.bind(this);

        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        titleTv.setText(boxListBean.getName());
        priceTv.setText(boxListBean.getBox_price());
        updateAllprice();
        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is ignored and leaves number at its previous value; buy() rejects
                // an empty field separately.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                number = Integer.parseInt(s.toString());
                // Zero is replaced by 1. The setText re-enters this watcher with "1", which sets
                // number to 1 and redraws the total before the outer call redraws it again.
                if (number == 0) {
                    numberEdit.setText("1");
                    numberEdit.setSelection(numberEdit.getText().length());
                }
                updateAllprice();
            }
        });
        xiyiNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", 3);
                baseActivity.intent(BaoxiaRoleActivity.class, bundle);
            }
        });

        // A discount that is missing or not numeric stays 0 here, which hides its row.
        float f5 = 0;
        float f10 = 0;
        try {
            f5 = Float.parseFloat(boxListBean.getDiscount_5());
        } catch (Exception e) {

        }
        try {
            f10 = Float.parseFloat(boxListBean.getDiscount_10());
        } catch (Exception e) {

        }
        // The five-box row shows only when its discount is positive and the user owns fewer than 5
        // boxes. INVISIBLE keeps the row's space so the layout does not shift. For example, a
        // discount of 10 with my_box_num 3 shows the row, while my_box_num 5 hides it.
        if (f5 > 0 && boxListBean.getMy_box_num() < 5) {
            youhuiLinFive.setVisibility(View.VISIBLE);
            youhuiFive.setText("优惠" + boxListBean.getDiscount_5() + "元");
        } else {
            youhuiLinFive.setVisibility(View.INVISIBLE);
        }
        if (f10 > 0 && boxListBean.getMy_box_num() < 10) {
            youhuiLinTen.setVisibility(View.VISIBLE);
            youhuiTen.setText("优惠" + boxListBean.getDiscount_10() + "元");
        } else {
            youhuiLinTen.setVisibility(View.INVISIBLE);
        }
    }

    private void updateAllprice() {
        // Unit price string times quantity, rounded up to two decimals. For example, price "9.9"
        // with number 3 gives 29.7, shown as 29.70.
        allPrick = new BigDecimal(boxListBean.getBox_price()).multiply(new BigDecimal(number)).setScale(2, BigDecimal.ROUND_UP);
        allPriceTv.setText("元/个 共计" + allPrick.toString() + "元");
    }

    @OnClick({R.id.close_img, R.id.jian_img, R.id.jia_img, R.id.confirm_btn, R.id.xieyi_check, R.id.open_five_tv, R.id.open_ten_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                dismiss();
                break;
            case R.id.jian_img:
                // Stepping from 1 to 0 writes "0", which the watcher turns straight back into 1,
                // so in practice the minus button holds the quantity at 1.
                if (number < 1) {
                    return;
                }
                numberEdit.setText("" + --number);
                updateAllprice();
                break;
            case R.id.jia_img:
                // Plus stops at 999: from 998 it still steps to 999, and at 999 it returns without
                // a change.
                if (number > 998) {
                    return;
                }
                numberEdit.setText("" + ++number);
                updateAllprice();
                break;
            case R.id.confirm_btn:
                if (!agree) {
                    baseActivity.showToast("请勾选用户协议");
                    return;
                }
                if (!baseActivity.isLogin()) {
                    baseActivity.intent(BaoxiaLoginActivity.class);
                } else {
                    // Type 0 means a purchase of the quantity typed or stepped in the field.
                    buy(0);
                }
                break;
            case R.id.xieyi_check:
                agree = !agree;
                if (agree) {
                    xieyiCheck.setImageResource(R.mipmap.baoxia_check_choose);
                } else {
                    xieyiCheck.setImageResource(R.mipmap.baoxia_check_unchoose);
                }
                break;
            case R.id.open_five_tv:
                if (!agree) {
                    baseActivity.showToast("请勾选用户协议");
                    return;
                }
                if (!baseActivity.isLogin()) {
                    baseActivity.intent(BaoxiaLoginActivity.class);
                } else {
                    // openType and number are set before buy(1) so the success callback forwards 5
                    // as the quantity and 1 as the type. The text field itself is not changed.
                    openType = 1;
                    number = 5;
                    buy(1);
                }
                break;
            case R.id.open_ten_tv:
                if (!agree) {
                    baseActivity.showToast("请勾选用户协议");
                    return;
                }
                if (!baseActivity.isLogin()) {
                    baseActivity.intent(BaoxiaLoginActivity.class);
                } else {
                    openType = 2;
                    number = 10;
                    buy(2);
                }
                break;
        }
    }

    /**
     * Purchase kind passed to the payment screen: 0 for the chosen quantity, 1 for five, 2 for
     * ten. It is set before each request and read in that request's success callback.
     */
    private int openType;

    private void buy(int type) {
        // The bulk paths also stop here if the field is empty.
        if (TextUtils.isEmpty(numberEdit.getText().toString())) {
            baseActivity.showToast("请输入购买数量");
            return;
        }
        if (type == 0) {
            openType = 0;
            // For a normal buy the quantity is re-read from the field, so the typed text decides
            // what is sent.
            number = Integer.parseInt(numberEdit.getText().toString());
        }
        // Keys are kept sorted, and the same map is passed both to getHttpHeader and as the
        // request parameters.
        final TreeMap<String, Object> map = new TreeMap<>();
        map.put("box_id", boxListBean.getId());
        map.put("box_num", number);
        map.put("box_type", type);
        BaoxiaBaseObserver baseObserverBind = new BaoxiaBaseObserver<BaseResult<BaoxiaCreateBoxResult>>(baseActivity, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaCreateBoxResult> data) {
                Bundle bundle = new Bundle();
                bundle.putString("orderSn", data.getData().getOrder_sn());
                bundle.putInt("num", number);
                bundle.putInt("type", openType);
                bundle.putInt("boxId", boxListBean.getId());
                // The dialog closes first, then the payment screen opens with the bundle built
                // above.
                BaoxiaBuyBoxDialog.this.dismiss();
                baseActivity.intent(BaoxiaMoneyPayBoxActivity.class, bundle);
            }
        };
        baseActivity.mDisposable.add(baseObserverBind);
        // The request runs on an io thread, and success is delivered on the main thread so it can
        // touch views and start an activity.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).boxCreateOrder(baseActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserverBind);
    }
}
