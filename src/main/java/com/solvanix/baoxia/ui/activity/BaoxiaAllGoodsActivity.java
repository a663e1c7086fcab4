/*
 * Shows the goods that one box can yield as a paged list, with a horizontal rate strip above it
 * and a bottom bar that either opens a box the user already owns or offers to buy one.
 * initBundleData reads the box bean from the intent, and the title, price and every request depend
 * on it. initView wires the adapters, pull-to-refresh and load-more, and initData fills the price
 * and loads the first page. requestData is the only loader and shares the page counter. Refresh, a
 * successful open and EventBus event code 7 each reset that counter to 1 to reload from scratch.
 * The first page also stores boxInfo, which the bottom bar's click reads to choose between opening
 * and buying.
 */
package com.solvanix.baoxia.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.IntentUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaAllGoodsAdapter;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaTopAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaBoxInfoListResult;
import com.solvanix.baoxia.entity.BaoxiaBoxListBean;
import com.solvanix.baoxia.entity.BaoxiaOpenBoxResult;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.dialog.BaoxiaBuyBoxDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部商品
 */
public class BaoxiaAllGoodsActivity extends BaoxiaBaseActivity {
    @BindView(R.id.top_rv)
    RecyclerView topRv;
    @BindView(R.id.goods_list_rv)
    RecyclerView goodsListRv;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.buy_btn)
    TextView buyBtn;
    @BindView(R.id.bottom_lin)
    LinearLayout bottomLin;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.buy_con)
    ConstraintLayout buyCon;
    private BaoxiaTopAdapter topAdapter;
    private BaoxiaAllGoodsAdapter allGoodsAdapter;
    private BaseLoadMoreModule loadMoreModule;
    private BaoxiaBoxListBean boxListBean;
    /**
     * Next page to request. It starts at 1 and advances only after a successful response that
     * carries data, so a failed request leaves it pointing at the same page.
     */
    private int page = 1;
    /**
     * Box summary from the most recent first-page response, null until one carries it. onClick
     * reads its owned count to decide between opening and buying.
     */
    private BaoxiaBoxInfoListResult.BoxDataBean boxInfo;

    @Override
    protected void initBundleData() {
        // Read from the intent extra "data". getTitleText, initData, requestData and openBox all
        // dereference it without a check.
        boxListBean = getIntent().getParcelableExtra("data");
    }

    @Override
    protected String getTitleText() {
        return boxListBean.getName();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needed so eventMsg receives events; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        titleBar.addRightText("查看规则");
        // Index 0 is the "查看规则" text that was just added, styled here with a leading icon.
        TextView tv = (TextView) titleBar.getRightLayout(0);
        tv.setTextColor(Color.parseColor("#2E2E2E"));
        tv.setTextSize(12);
        Drawable drawable = getResources().getDrawable(R.mipmap.baoxia_icon_wenhao);
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv.setCompoundDrawablePadding(4);
        titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", 4);
                intent(BaoxiaRoleActivity.class, bundle);
            }
        });
        LinearLayoutManager topln = new LinearLayoutManager(this);
        topln.setOrientation(LinearLayoutManager.HORIZONTAL);
        topAdapter = new BaoxiaTopAdapter();
        topRv.setLayoutManager(topln);
        topRv.setAdapter(topAdapter);

        LinearLayoutManager lln = new LinearLayoutManager(this);
        goodsListRv.setLayoutManager(lln);
        allGoodsAdapter = new BaoxiaAllGoodsAdapter();
        goodsListRv.setAdapter(allGoodsAdapter);
        // The module belongs to the goods adapter. requestData's success sets it to complete or
        // end, which decides whether scrolling to the bottom asks for more.
        loadMoreModule = allGoodsAdapter.getLoadMoreModule();

        allGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The goods id of the tapped row is passed to the detail screen along with isTry
                // set to true.
                final BaoxiaBoxInfoListResult.DataBean itme = allGoodsAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", itme.getGoods_id());
                bundle.putBoolean("isTry", true);
                intent(BaoxiaGoodsDetailActivity.class, bundle);
            }
        });
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response replace the lists instead of appending to
                // them.
                page = 1;
                requestData();
            }
        });
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is not changed here, because the previous success has already advanced
                // it to the next page.
                requestData();
            }
        });
    }

    @Override
    protected void initData() {
        priceTv.setText(boxListBean.getBox_price() + "元/个");
        requestData();
    }

    private void requestData() {
        // The same parameter map goes both to getHttpHeader and to the API call.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("box_id", boxListBean.getId());
        map.put("page", page);
        map.put("page_size", 10);
        BaoxiaBaseObserver listObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaBoxInfoListResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {

            @Override
            public void success(BaseResult<BaoxiaBoxInfoListResult> data) {
                refreshView.setRefreshing(false);
                BaoxiaBoxInfoListResult result = data.getData();
                if (result != null) {
                    if (result.getData() != null) {
                        // The first page replaces both lists and refreshes the buy bar; any later
                        // page only appends goods.
                        if (page == 1) {
                            updateBtn(result);
                            topAdapter.setNewInstance(data.getData().getRateData());
                            allGoodsAdapter.setNewInstance(result.getData());
                        } else {
                            allGoodsAdapter.addData(result.getData());
                        }

                        // Compares the server total with the number of rows loaded so far. For
                        // example, with a total of 25 and pages of 10: after page 1, 10 < 25 so it
                        // completes; after page 2, 20 < 25 so it completes; after page 3, 25 is
                        // not less than 25 so it ends.
                        if (result.getTotal() > allGoodsAdapter.getData().size()) {
                            loadMoreModule.loadMoreComplete();
                        } else {
                            loadMoreModule.loadMoreEnd();
                        }
                        // Advanced only on success, so the next load-more asks for the following
                        // page.
                        page++;
                    }
                }
            }

            @Override
            public void error(BaseResult<BaoxiaBoxInfoListResult> data) {
                super.error(data);
                // Stops the refresh spinner and marks the load-more failed, so it can be retried;
                // the page counter is left unchanged.
                refreshView.setRefreshing(false);
                loadMoreModule.loadMoreFail();
            }
        };
        mDisposable.add(listObserver);
        // The request runs on the IO scheduler and the callbacks run on the main thread, so
        // success and error can touch views directly.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).boxInfoList(getHttpHeader(map), map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listObserver);
    }

    private void updateBtn(BaoxiaBoxInfoListResult result) {
        // Assigned before the null check, so a response without box data also replaces the
        // previous boxInfo with null.
        boxInfo = result.getBoxData();
        if (result.getBoxData() != null) {
            // An owned count above zero shows the count beside the button; for example, 3 is shown
            // as "(3个)".
            if (result.getBoxData().getMy_box_num() > 0) {
                buyBtn.setText("开箱");
                numberTv.setVisibility(View.VISIBLE);
                numberTv.setText("(" + result.getBoxData().getMy_box_num() + "个)");
            } else {
                numberTv.setVisibility(View.GONE);
                buyBtn.setText("开箱");
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_goods_baoxia;
    }

    @OnClick(R.id.buy_con)
    public void onClick() {
        // Guests are sent to login, and nothing else happens on this tap.
        if (!isLogin()) {
            intent(BaoxiaLoginActivity.class);
            return;
        }
        // Uses the count from the latest first-page load: it opens when the user owns at least one
        // box, otherwise (also while no box data has arrived) it shows the buy dialog for this box.
        if (boxInfo != null && boxInfo.getMy_box_num() > 0) {
            openBox();
        } else {
            BaoxiaBuyBoxDialog dialog = new BaoxiaBuyBoxDialog(this, boxListBean);
            dialog.show();
        }
    }

    private void openBox() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("box_id", boxListBean.getId());
        BaoxiaBaseObserver openObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaOpenBoxResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaOpenBoxResult> data) {
                // Reloads from page 1 so the owned count and lists reflect the opened box, then
                // shows the open result with its data and the box id.
                page = 1;
                requestData();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", data.getData());
                bundle.putInt("boxId", boxListBean.getId());
                IntentUtil.intentDIY(BaoxiaAllGoodsActivity.this, BaoxiaOpenBoxActivity.class,
                        bundle, R.anim.scale_in_center, R.anim.scale_out);
            }

            @Override
            public void error(BaseResult<BaoxiaOpenBoxResult> data) {
                super.error(data);
            }
        };
        mDisposable.add(openObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).openBox(getHttpHeader(map), map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(openObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(BaoxiaEventBusBean messageEvent) {
        if (messageEvent == null) {
            return;
        }
        // Only event code 7 triggers a reload; other events and null are ignored.
        if (messageEvent.getEvent() == BaoxiaEventBusBean.REFRESH_BOX) {
            page = 1;
            requestData();
        }
    }
}
