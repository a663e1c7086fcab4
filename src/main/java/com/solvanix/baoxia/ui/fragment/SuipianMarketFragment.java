/*
 * Shows a two-column grid of market items that loads in pages from the marketList endpoint.
 * requestdata sends the page held in `page`, replaces the grid for page 1 and appends for later
 * pages, then moves `page` forward. Swipe-to-refresh resets `page` to 1 and load-more keeps it, so
 * the shared counter decides whether a response replaces or extends the grid. The deal button
 * opens BaoxiaDealSuipianActivity for that row only when the user is logged in; otherwise it opens
 * BaoxiaLoginActivity.
 */
package com.solvanix.baoxia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.garratia.commen.base.BaseResult;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaSuiPianMarketAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseFragment;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaChaokaResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.activity.BaoxiaDealSuipianActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaLoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class SuipianMarketFragment extends BaoxiaBaseFragment {


    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;

    /**
     * Next page to request, starting at 1; it advances only after a response whose rows are
     * present.
     */
    private int page = 1;
    private BaoxiaSuiPianMarketAdapter suiPianMarketAdapter;
    private BaseLoadMoreModule loadMoreModule;

    @Override
    protected void initView(Bundle savedInstanceState) {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        dataRv.setLayoutManager(manager);
        suiPianMarketAdapter = new BaoxiaSuiPianMarketAdapter();
        dataRv.setAdapter(suiPianMarketAdapter);
        suiPianMarketAdapter.addChildClickViewIds(R.id.deal_btn);
        suiPianMarketAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The login check runs before the item is read, so a logged-out tap only opens the
                // login screen and shows a toast.
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    showToast("请先登录");
                    return;
                }
                BaoxiaChaokaResult.RowsBean data = suiPianMarketAdapter.getItem(position);
                if (view.getId() == R.id.deal_btn) {

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", data);
                    mActivity.intent(BaoxiaDealSuipianActivity.class, bundle);
                }


            }
        });
        loadMoreModule = suiPianMarketAdapter.getLoadMoreModule();
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the next success replace the grid rather than append to it.
                page = 1;
                requestdata();
            }
        });
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Keeps the current page, which the previous success already advanced.
                requestdata();

            }
        });
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        requestdata();

    }

    private void requestdata() {
        TreeMap<String, Object> map = new TreeMap<>();
        // Only the page number is sent; the number of items per page is left to the server.
        map.put("page", page);
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult<BaoxiaChaokaResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaChaokaResult> data) {
                refreshView.setRefreshing(false);
                BaoxiaChaokaResult result = data.getData();
                if (result != null && result.getRows() != null) {
                    // Example: if total is 15 and each response brings 10 rows, page 1 leaves 10
                    // loaded, which is below 15, so loading continues; page 2 brings 5, and 15 is
                    // not below 15, so loadMoreEnd stops it.
                    if (page == 1) {
                        suiPianMarketAdapter.setNewInstance(result.getRows());
                    } else {
                        suiPianMarketAdapter.addData(result.getRows());
                    }
                    if (result.getTotal() > suiPianMarketAdapter.getData().size()) {
                        loadMoreModule.loadMoreComplete();
                    } else {
                        loadMoreModule.loadMoreEnd();
                    }
                    // When rows are null, neither the page nor the load-more state changes.
                    page++;
                }
            }

            @Override
            public void error(BaseResult<BaoxiaChaokaResult> data) {
                // After the base handling, the error path stops the refresh spinner and marks
                // load-more as failed, so the list shows a retry state instead of loading forever.
                super.error(data);
                refreshView.setRefreshing(false);
                loadMoreModule.loadMoreFail();
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .marketList(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_suipian_market_baoxia;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {


    }
}
