/*
 * Shows a box's name, owned count and price, with optional discount badges for opening five or
 * ten. For each button it decides whether to open boxes already owned or to buy more first. When
 * fewer boxes are owned than a batch needs, it records the batch size and type and posts a
 * create-order request. On success it passes the order number, count, type and box id to
 * BaoxiaMoneyPayBoxActivity; in all other cases it defers to the caller's OnClickDelete. The
 * response is delivered on the main thread.
 */
package com.solvanix.baoxia.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.solvanix.baoxia.ui.activity.BaoxiaMoneyPayBoxActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class BaoxiaOpenBoxHintDialog extends Dialog {
    BaoxiaBaseActivity context;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.open_five_tv)
    TextView openFiveTv;
    @BindView(R.id.youhui_lin_five)
    LinearLayout youhuiLinFive;
    @BindView(R.id.open_ten_tv)
    TextView openTenTv;
    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.confirm_btn)
    StateButton confirmBtn;
    @BindView(R.id.all_price_tv)
    TextView allPriceTv;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.youhui_lin_ten)
    LinearLayout youhuiLinTen;
    @BindView(R.id.youhui_five)
    TextView youhuiFive;
    @BindView(R.id.youhui_ten)
    TextView youhuiTen;
    @BindView(R.id.content_con)
    LinearLayout contentCon;
    BaoxiaBoxListBean boxListBean;
    private OnClickDelete onClickDelete;


    public BaoxiaOpenBoxHintDialog(BaoxiaBaseActivity context, BaoxiaBoxListBean boxListBean, OnClickDelete onClickDelete) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.boxListBean = boxListBean;
        this.onClickDelete = onClickDelete;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_box_hint_baoxia);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        titleTv.setText(boxListBean.getName());
        accountTv.setText("拥有" + boxListBean.getMy_box_num() + "个");
        priceTv.setText(boxListBean.getBox_price());
        // A discount that is null or not a number stays 0, which hides its badge rather than
        // failing.
        float discounf5 = 0f;
        float discounf10 = 0f;
        try {
            discounf5 = Float.parseFloat(boxListBean.getDiscount_5());
        } catch (Exception e) {
        }
        try {
            discounf10 = Float.parseFloat(boxListBean.getDiscount_10());
        } catch (Exception e) {
        }

        // Example: discount_5 "3" with 2 boxes owned shows the badge; owning 5 or more, or a
        // discount of 0, hides it, and INVISIBLE keeps its space so the layout does not shift.
        if (discounf5 > 0f && boxListBean.getMy_box_num() < 5) {
            youhuiLinFive.setVisibility(View.VISIBLE);
            youhuiFive.setText("优惠" + boxListBean.getDiscount_5() + "元");
        } else youhuiLinFive.setVisibility(View.INVISIBLE);

        if (discounf10 > 0f && boxListBean.getMy_box_num() < 10) {
            youhuiLinTen.setVisibility(View.VISIBLE);
            youhuiTen.setText("优惠" + boxListBean.getDiscount_10() + "元");
        } else youhuiLinTen.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.close_img, R.id.open_five_tv, R.id.open_ten_tv, R.id.confirm_btn})
    public void onClick(View view) {
        // Every button closes the dialog first, whichever branch follows.
        dismiss();
        switch (view.getId()) {
            case R.id.open_five_tv:
                // Owning fewer than five means a purchase; number and openType are set before buy
                // because the success callback reads these fields, not buy's argument.
                if (boxListBean.getMy_box_num() < 5) {
                    number = 5;
                    openType = 1;
                    buy(1);
                } else onClickDelete.onFiveClick();
                break;
            case R.id.open_ten_tv:
                if (boxListBean.getMy_box_num() < 10) {
                    number = 10;
                    openType = 2;
                    buy(2);
                } else onClickDelete.onTenClick();
                break;
            case R.id.confirm_btn:
                onClickDelete.onOpenClick();
                break;
        }
    }

    /**
     * These carry the chosen batch from onClick to the asynchronous success callback and hold
     * whichever batch was picked last.
     */
    private int openType;
    private int number;

    /**
     * Parameters go into a TreeMap, so they are held in key order when passed both to
     * getHttpHeader and to the request.
     */
    private void buy(int box_type) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("box_id", boxListBean.getId());
        treeMap.put("box_num", number);
        treeMap.put("box_type", box_type);
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult<BaoxiaCreateBoxResult>>(context, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaCreateBoxResult> data) {
                Bundle bundle = new Bundle();
                // getData() is read without a null check, so a success carrying no payload throws
                // here.
                bundle.putString("orderSn", data.getData().getOrder_sn());
                bundle.putInt("num", number);
                bundle.putInt("type", openType);
                bundle.putInt("boxId", boxListBean.getId());
                BaoxiaOpenBoxHintDialog.this.dismiss();
                // The pay screen receives type 1 for a batch of five and 2 for ten, the same
                // values sent as box_type.
                BaoxiaOpenBoxHintDialog.this.context.intent(BaoxiaMoneyPayBoxActivity.class, bundle);
            }
        };
        // The observer is stored in the activity's mDisposable before the request starts, so it is
        // reachable there for later disposal.
        context.mDisposable.add(observer);
        // The request runs on the io scheduler and results return on the main thread, where
        // success can dismiss the dialog and start an activity.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .boxCreateOrder(context.getHttpHeader(treeMap), treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Callbacks for the cases that need no purchase: opening owned boxes, or a batch of five or
     * ten when enough are owned.
     */
    public interface OnClickDelete {
        void onOpenClick();

        void onTenClick();

        void onFiveClick();
    }


}
