/*
 * Shows the result of a box purchase: how many boxes were bought, plus a badge image chosen by the
 * purchase type. The count, the type and the box id come from intent extras in initBundleData, and
 * initView reads them to fill the text and the badge. The open button sends a single-open request
 * when the type is 0 and a multi-open request otherwise. Either request passes its result to
 * BaoxiaOpenBoxActivity and closes this screen, while the stock button goes to the user's stock
 * list.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.GsonUtils;
import com.garratia.commen.util.IntentUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaOpenBoxResult;
import com.solvanix.baoxia.entity.BaoxiaOpenManyBoxResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class BaoxiaBuyBoxSucActivity extends BaoxiaBaseActivity {
    @BindView(R.id.buy_num_tv)
    TextView buyNumTv;
    @BindView(R.id.open_tv)
    TextView openTv;
    @BindView(R.id.go_stock_tv)
    TextView goStockTv;
    @BindView(R.id.open_type_tv)
    ImageView openTypeTv;
    private int number = 0;
    /**
     * 0 selects a single open; 1 and 2 pick the two badge images, and any non-zero value uses the
     * multi-open request.
     */
    private int type;
    private int boxId;

    @Override
    protected void initBundleData() {
        // A missing extra reads as 0, which hides the badge, takes the single-open path and sends
        // box id 0.
        number = getIntent().getIntExtra("num", 0);
        type = getIntent().getIntExtra("type", 0);
        boxId = getIntent().getIntExtra("boxId", 0);
    }

    @Override
    protected String getTitleText() {
        return "购买成功";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        buyNumTv.setText("获得" + number + "个酷箱");
        // Although default comes first, it still matches only values other than 1 and 2, so the
        // badge is hidden for those.
        switch (type) {
            default:
                openTypeTv.setVisibility(View.GONE);
                break;
            case 1:
                openTypeTv.setVisibility(View.VISIBLE);
                openTypeTv.setImageResource(R.mipmap.baoxia_icon_buy_five_suc);
                break;
            case 2:
                openTypeTv.setVisibility(View.VISIBLE);
                openTypeTv.setImageResource(R.mipmap.baoxia_icon_buy_ten_suc);
                break;
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_buy_box_suc_baoxia;
    }

    @Override
    @OnClick({R.id.open_tv, R.id.go_stock_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_tv:
                if (type == 0) {
                    openBox();
                } else {
                    openManyBox();
                }

                break;
            case R.id.go_stock_tv:
                intent(BaoxiaMyStockActivity.class);
                finish();
                break;
        }
    }

    private void openManyBox() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("box_id", boxId);
        // The purchase type is sent unchanged as open_type.
        map.put("open_type", type);
        BaoxiaBaseObserver openManyObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaOpenManyBoxResult>>(this,
                BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaOpenManyBoxResult> data) {
                Bundle bundle = new Bundle();
                // The multi-open result is sent as a JSON string under "manydata", with type
                // added, while single open sends a Parcelable under "data".
                bundle.putString("manydata", GsonUtils.ModuleTojosn(data.getData()));
                bundle.putInt("boxId", boxId);
                bundle.putInt("type", type);
                IntentUtil.intentDIY(BaoxiaBuyBoxSucActivity.this, BaoxiaOpenBoxActivity.class,
                        bundle, R.anim.scale_in_center, R.anim.scale_out);
                // Finishing after the transition keeps Back from returning to this success page.
                finish();
            }

            @Override
            public void error(BaseResult<BaoxiaOpenManyBoxResult> data) {
                super.error(data);
            }
        };
        mDisposable.add(openManyObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).openManyBox(getHttpHeader(map), map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(openManyObserver);
    }

    private void openBox() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("box_id", boxId);
        BaoxiaBaseObserver openObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaOpenBoxResult>>(this,
                BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaOpenBoxResult> data) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", data.getData());
                bundle.putInt("boxId", boxId);
                IntentUtil.intentDIY(BaoxiaBuyBoxSucActivity.this, BaoxiaOpenBoxActivity.class, bundle,
                        R.anim.scale_in_center, R.anim.scale_out);
                // Same as the multi path: finish so that this screen is not left under the open
                // result.
                finish();
            }

            @Override
            public void error(BaseResult<BaoxiaOpenBoxResult> data) {
                super.error(data);
            }
        };
        mDisposable.add(openObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).openBox(getHttpHeader(map), map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(openObserver);
    }
}
