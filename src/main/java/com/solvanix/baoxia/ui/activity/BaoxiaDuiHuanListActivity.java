/*
 * Lists goods for one chip id in a two-column grid, loaded page by page from getGoodsList. A
 * SwipeRefreshLayout handles refresh, and the adapter's load-more module handles paging. chipId
 * comes from the launching intent, and page is shared between the refresh listener, the load-more
 * listener and the success callback. Every request uses dialog-and-toast observer mode. Tapping an
 * item opens BaoxiaGoodsDetailActivity with that item's id.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.garratia.commen.base.BaseResult;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaShoppingAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaGoodsListResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * 兑换列表
 */
public class BaoxiaDuiHuanListActivity extends BaoxiaBaseActivity {
    @BindView(R.id.goods_list_rv)
    RecyclerView goodsListRv;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    private BaoxiaShoppingAdapter allGoodsAdapter;
    /**
     * Kept so the request callbacks can mark loading as complete, ended or failed.
     */
    private BaseLoadMoreModule loadMoreModule;
    /**
     * Sent as chip_id in every request.
     */
    private int chipId;

    @Override
    protected void initBundleData() {
        // Falls back to 0 when the intent carries no "chipId" extra.
        chipId = getIntent().getIntExtra("chipId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        goodsListRv.setLayoutManager(manager);
        allGoodsAdapter = new BaoxiaShoppingAdapter();
        goodsListRv.setAdapter(allGoodsAdapter);
        // Taken from the adapter, which owns the load-more footer.
        loadMoreModule = allGoodsAdapter.getLoadMoreModule();
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the response replaces the list.
                page = 1;
                requestData();
            }
        });
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the current page, which success has already advanced.
                requestData();
            }
        });
        allGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the tapped item's id under the key "id".
                bundle.putInt("id", allGoodsAdapter.getItem(position).getId());
                intent(BaoxiaGoodsDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        requestData();
    }

    /**
     * Next page to request, starting at 1 and advanced after each non-empty success.
     */
    private int page = 1;

    private void requestData() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // Query keys here are chip_id, page and limit, with a fixed limit of 10.
        treeMap.put("chip_id", chipId);
        treeMap.put("page", page);
        treeMap.put("limit", 10);
        BaoxiaBaseObserver<BaseResult<BaoxiaGoodsListResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaGoodsListResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaGoodsListResult> data) {
                // Stops the swipe spinner on every success.
                refreshView.setRefreshing(false);
                BaoxiaGoodsListResult result = data.getData();
                if (result != null && result.getData() != null) {
                    // The first page replaces adapter data; later pages are appended.
                    if (page == 1) {
                        allGoodsAdapter.setNewInstance(result.getData());
                    } else {
                        allGoodsAdapter.addData(result.getData());
                    }
                    // Example with total 12: page 1 gives 10 items and 12 > 10, so loading stays
                    // open; page 2 adds 2, giving 12, and loading ends.
                    if (result.getTotal() > allGoodsAdapter.getData().size()) {
                        loadMoreModule.loadMoreComplete();
                    } else {
                        loadMoreModule.loadMoreEnd();
                    }
                    page ++;
                } else {
                    // A missing result or list is treated as the end of the data, with page left
                    // unchanged.
                    loadMoreModule.loadMoreEnd();
                }
            }

            @Override
            public void error(BaseResult<BaoxiaGoodsListResult> data) {
                super.error(data);
                refreshView.setRefreshing(false);
                // Marks load-more as failed while page stays the same, so a retry asks for the
                // same page.
                loadMoreModule.loadMoreFail();
            }
        };
        // Tracked in mDisposable so the subscription can be disposed with the activity's others.
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .getGoodsList(getHttpHeader(treeMap), treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dui_huan_list_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "兑换列表";
    }
}
