/*
 * Shows the result screen after a card purchase or acquisition, set up from intent extras read in
 * initBundleData and applied once in initView. Either button sends the user back to MainActivity
 * with index 1 and closes this screen.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;

/**
 * 卡片购买与出售成功界面
 */
public class BaoxiaChaopianSaleAndBuyActivity extends BaoxiaBaseActivity {
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.price_hint_tv)
    TextView priceHintTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.btn1)
    StateButton btn1;
    @BindView(R.id.btn2)
    StateButton btn2;
    /**
     * type 1 selects the purchase layout; any other value, including the default 0 when the extra
     * is missing, selects the acquisition layout.
     */
    private int type;
    private int price;
    private String name;
    private int numner;
    private int can = 0;

    @Override
    protected void initBundleData() {
        type = getIntent().getIntExtra("type", 0);
        price = getIntent().getIntExtra("price", 0);
        name = getIntent().getStringExtra("name");
        numner = getIntent().getIntExtra("numner", 0);
        // Missing int extras fall back to 0; a missing name stays null and prints as the text null
        // in the acquisition message.
        can = getIntent().getIntExtra("can", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (type == 1) {//购买
            // For example, price 50 renders as 50酷金.
            priceTv.setText(price + "酷金");
            btn2.setVisibility(View.GONE);
        } else {//获取
            priceHintTv.setText("恭喜获得" + numner + "枚" + name);
            btn1.setText("去兑换");
            btn2.setText("去合成");
            // btn2 is hidden here unconditionally, so it ends up gone in both branches whatever
            // can holds.
            btn2.setVisibility(View.GONE);
            if (can == 0) {
                btn2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chaopian_sale_and_buy_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "酷卡";
    }

    @OnClick({R.id.btn1, R.id.btn2})
    @Override
    public void onClick(View view) {
        // Both cases run the same steps: open MainActivity with index 1, then finish so this
        // screen is not left on the back stack.
        switch (view.getId()) {
            case R.id.btn1:
                Bundle bundle = new Bundle();
                bundle.putInt("index", 1);
                intent(MainActivity.class, bundle);
                finish();
                break;
            case R.id.btn2:
                bundle = new Bundle();
                bundle.putInt("index", 1);
                intent(MainActivity.class, bundle);
                finish();
                break;
        }
    }
}
