/*
 * Shows a two-column grid of items loaded page by page from the propsList endpoint, with
 * pull-to-refresh and load-more driven by a SmartRefreshLayout. initData makes the first request
 * in dialog-and-toast observer mode, and later refreshes and load-mores use toast mode. The page
 * field is state shared by the listeners and the success callback: refresh resets it to 1, and
 * each successful non-empty response advances it. The callback also uses page to choose between
 * replacing and appending adapter data. Tapping an item opens a BaoxiaBuyDaojuDialog built from
 * that item.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garratia.commen.base.BaseResult;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaDuiHuanAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaGoodsListResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.dialog.BaoxiaBuyDaojuDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * 道具
 */
public class BaoxiaDuiHuanActivity extends BaoxiaBaseActivity {
    /**
     * Filled by BaoxiaDuiHuanActivity_ViewBinding, which writes these fields directly, so they
     * cannot be private.
     */
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    /**
     * Created in initView, and read later by the click listener and by the success callback.
     */
    private BaoxiaDuiHuanAdapter duiHuanAdapter;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Two spans per row, so items lay out two to a row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        dataRv.setLayoutManager(manager);
        duiHuanAdapter = new BaoxiaDuiHuanAdapter();
        dataRv.setAdapter(duiHuanAdapter);
        duiHuanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter position maps straight to the bound item, which is handed whole to
                // the dialog.
                BaoxiaGoodsListResult.DataBean dataBean = duiHuanAdapter.getItem(position);
                BaoxiaBuyDaojuDialog buyDaojuDialog = new BaoxiaBuyDaojuDialog(BaoxiaDuiHuanActivity.this, dataBean);
                buyDaojuDialog.show();
            }
        });
        smartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is not changed here because it already points past the last page loaded.
                requestData(BaoxiaBaseObserver.MODEL_TOAST);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback replace the list instead of appending
                // to it.
                page = 1;
                requestData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });
    }

    @Override
    protected void initData() {
        requestData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
    }

    /**
     * Next page to request, starting at 1; after two successful loads it holds 3.
     */
    private int page = 1;

    /**
     * fromModel is passed to BaoxiaBaseObserver to choose how the request shows progress and
     * errors.
     */
    private void requestData(int fromModel) {
        // The same sorted map is used for getHttpHeader and as the request parameters, so both see
        // identical keys in key order.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("page", page);
        // Fixed page size of 10 items.
        treeMap.put("page_size", 10);
        BaoxiaBaseObserver<BaseResult<BaoxiaGoodsListResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaGoodsListResult>>(this, fromModel) {
            @Override
            public void success(BaseResult<BaoxiaGoodsListResult> data) {
                // The refresh indicator is ended on every success, whichever gesture started the
                // request.
                smartRefreshView.finishRefresh();
                BaoxiaGoodsListResult result = data.getData();
                if (result != null && result.getData() != null) {
                    // The first page replaces adapter contents; later pages are appended.
                    if (page == 1) {
                        duiHuanAdapter.setNewInstance(data.getData().getData());
                    } else {
                        duiHuanAdapter.addData(data.getData().getData());
                    }
                    // Example with total 25: after page 1 the adapter holds 10, and 25 > 10 keeps
                    // load-more open; after page 3 it holds 25, so no more data is signalled.
                    if (result.getTotal() > duiHuanAdapter.getData().size()) {
                        smartRefreshView.finishLoadMore();
                    } else {
                        smartRefreshView.finishLoadMoreWithNoMoreData();
                    }
                    // Advanced only when data arrived, so an empty response does not skip a page.
                    page ++;
                } else {
                    // A null result or list ends this load-more but leaves page and adapter data
                    // unchanged.
                    smartRefreshView.finishLoadMore();
                }
            }

            @Override
            public void error(BaseResult<BaoxiaGoodsListResult> data) {
                // Keeps the base observer's error handling before the indicators are reset.
                super.error(data);
                // Passing false marks both the refresh and the load-more as failed; page is
                // unchanged, so the next attempt asks for the same page.
                smartRefreshView.finishRefresh(false);
                smartRefreshView.finishLoadMore(false);
            }
        };
        // Registers the observer in mDisposable so it is disposed together with the activity's
        // other subscriptions.
        mDisposable.add(observer);
        // The request runs on the io scheduler and results are delivered on the main thread,
        // because the callbacks touch views.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .propsList(getHttpHeader(treeMap), treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dui_huan_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "道具";
    }
}
