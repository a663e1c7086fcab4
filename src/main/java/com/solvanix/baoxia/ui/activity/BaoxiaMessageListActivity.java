/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more, and opens a
 * different screen for each message according to its link type. The page field is shared state
 * between the refresh callbacks and the request result. Refresh resets it to 1, and each
 * successful response advances it. Whether page is 1 when a response arrives decides if the
 * adapter's list is replaced or appended to. The response total is compared with the number of
 * items held to decide whether more pages remain.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garratia.commen.base.BaseResult;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaMessageAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaMessageListResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class BaoxiaMessageListActivity extends BaoxiaBaseActivity {
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    private BaoxiaMessageAdapter messageAdapter;
    /**
     * Next page to request, counting from 1; advanced only after a response carrying data.
     */
    private int page = 1;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_list_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "消息";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        dataRv.setLayoutManager(linearLayoutManager);
        messageAdapter = new BaoxiaMessageAdapter();
        dataRv.setAdapter(messageAdapter);
        // Routes by link_type: "order" opens order detail with params passed as orderSn, "house"
        // opens the stock screen, and "detail" opens the system message detail with the item id;
        // any other type does nothing.
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BaoxiaMessageListResult.DataBean item = messageAdapter.getItem(position);
                if ("order".equals(item.getLink_type())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", item.getParams());
                    intent(BaoxiaOrderDetailActivity.class, bundle);
                } else if ("house".equals(item.getLink_type())) {
                    intent(BaoxiaMyStockActivity.class);
                } else if ("detail".equals(item.getLink_type())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", item.getId());
                    intent(BaoxiaSystemMsgDetailActivity.class, bundle);
                }
            }
        });
        smartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the current page, which the previous successful response has already moved
                // one past the last page loaded.
                requestData(BaoxiaBaseObserver.MODEL_TOAST);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before requesting so the response replaces the list instead of appending
                // to it.
                page = 1;
                requestData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load passes a different model value to the observer than refresh and load-more
        // do.
        requestData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
    }

    /**
     * Requests one page of 10 messages, and applies the result on the main thread through the
     * observer built here.
     */
    private void requestData(int model) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        params.put("page_size", 10);
        // Added to mDisposable so the subscription is tracked with the activity's other
        // subscriptions.
        BaoxiaBaseObserver obv = new BaoxiaBaseObserver<BaseResult<BaoxiaMessageListResult>>(this, model) {
            @Override
            public void success(BaseResult<BaoxiaMessageListResult> object) {
                // Called before the data check, so the refresh indicator stops even when the
                // response carries no list.
                smartRefreshView.finishRefresh();
                BaoxiaMessageListResult data = object.getData();
                // With no data, the list and page stay unchanged.
                if (data != null && data.getData() != null) {
                    if (page == 1) {
                        messageAdapter.setNewInstance(object.getData().getData());
                    } else {
                        messageAdapter.addData(object.getData().getData());
                    }
                    // With a total of 25, after page 1 the adapter holds 10, so more can load;
                    // after page 3 it holds 25, so load-more is marked as finished.
                    if (data.getTotal() > messageAdapter.getData().size()) {
                        smartRefreshView.finishLoadMore();
                    } else {
                        smartRefreshView.finishLoadMoreWithNoMoreData();
                    }
                    page++;
                } else {
                    smartRefreshView.finishLoadMore();
                }
            }
        };
        mDisposable.add(obv);
        // The request runs on the IO scheduler, and results come back on the main thread because
        // success updates the adapter and the refresh layout.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .messageList(getHttpHeader(params), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obv);
    }
}
