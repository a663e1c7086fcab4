/*
 * Shows one tab of the order list as a paged RecyclerView of orders, filtered by a tab index, with
 * pull-to-refresh and load-more. onLazyLoadOnce triggers the first requestData call. A refresh
 * resets page to 1 and reloads, while load-more asks for the next page. Each successful response
 * either replaces or appends the adapter data, depending on page, and then advances page. The row
 * action button dispatches on the order's status code to confirm, delete, pay or open the goods,
 * and a successful confirm or delete reloads from page 1.
 */
package com.solvanix.baoxia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.garratia.commen.base.BaseResult;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaOrderItemAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseFragment;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaOrderListResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.activity.BaoxiaGoodsDetailActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaMoneyPayActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaOrderDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class BaoxiaOrderListFragment extends BaoxiaBaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.smart_refresh_view)
    SwipeRefreshLayout smartRefreshView;
    /**
     * Next page to request, starting at 1. It is shared by refresh, load-more and the success
     * callback, which increments it only after a non-null page arrives.
     */
    private int page = 1;

    private BaoxiaOrderItemAdapter orderItemAdapter;

    /**
     * Tab index read from the arguments in onCreate; requestData maps 0 to 5 onto a status filter.
     */
    private int mParam1;
    private BaseLoadMoreModule loadMoreModule;

    public BaoxiaOrderListFragment() {
    }

    /**
     * The tab index goes into the arguments Bundle rather than a field, so it is restored when the
     * system recreates the fragment through the empty constructor.
     */
    public static BaoxiaOrderListFragment newInstance(int param1) {
        BaoxiaOrderListFragment fragment = new BaoxiaOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 stays 0, which requestData treats as the "all" tab.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_order_list_baoxia;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        orderItemAdapter = new BaoxiaOrderItemAdapter();
        // The load-more module is taken from this adapter, so its end and complete states track
        // the adapter's own data.
        loadMoreModule = orderItemAdapter.getLoadMoreModule();

        dataRv.setLayoutManager(manager);
        dataRv.setAdapter(orderItemAdapter);

        // Child clicks are delivered only for ids registered here, so the action button must be
        // added for the listener below to see it.
        orderItemAdapter.addChildClickViewIds(R.id.order_handle_sbt);
        orderItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaoxiaOrderListResult.DataBean item = orderItemAdapter.getItem(position);
                if (view.getId() == R.id.order_handle_sbt) {
                    handleOrder(item);
                }
            }
        });

        orderItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BaoxiaOrderListResult.DataBean item = orderItemAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderSn", item.getOrder_sn());
                // Tapping a row always opens the detail screen keyed by order number, whatever the
                // status.
                mActivity.intent(BaoxiaOrderDetailActivity.class, bundle);
            }
        });

        smartRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes the success callback replace the list instead of appending
                // to it.
                page = 1;
                requestData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });

        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more reuses the current page value, which the previous success has already
                // advanced.
                requestData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });
    }

    private void handleOrder(BaoxiaOrderListResult.DataBean item) {
        {
            // Status codes other than the ones handled here match no case and do nothing.
            switch (item.getStatus_code()) {
                case "noget":
                    // Confirm sends only the id of the first line item, so an order with several
                    // items is confirmed through that first one.
                    confirmOrder(item.getId(), item.getItem().get(0).getId());
                    break;
                case "cancel":
                case "invalid":
                    deleteOrder(item.getId());
                    break;
                case "nopay": {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", item.getOrder_sn());
                    bundle.putBoolean("fromOrder",true);
                    mActivity.intent(BaoxiaMoneyPayActivity.class, bundle);
                }
                break;
                case "finish": {
                    // Here the item list is checked first, so a finished order with no items does
                    // nothing.
                    if (item.getItem()!=null && !item.getItem().isEmpty()){
                        int goods_id = item.getItem().get(0).getGoods_id();
                        Bundle bundle = new Bundle();
                        bundle.putInt("id",goods_id);
                        mActivity.intent(BaoxiaGoodsDetailActivity.class,bundle);

                    }
                }
                break;
            }
        }

    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // The first load shows a dialog as well as toasts, while later refreshes and load-more use
        // toast mode only.
        requestData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
    }

    @Override
    protected void initData() {

    }

    private void requestData(int model) {
        // The same sorted map is passed to getHttpHeader and sent as the request parameters, so
        // both see identical keys and values.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        // The tab index picks the order status filter
        switch (mParam1) {
            // Any index outside 0 to 5 matches no case, and the request goes out with page alone.
            case 0: {
                map.put("type", "all");
            }
            break;
            case 1: {
                map.put("type", "nopay");
            }
            break;
            case 2: {
                map.put("type", "nosend");
            }
            break;
            case 3: {
                map.put("type", "noget");

            }
            break;
            case 4: {
                map.put("type", "finish");

            }
            break;
            case 5: {
                map.put("type", "cancel");
            }
            break;
        }
        BaoxiaBaseObserver<BaseResult<BaoxiaOrderListResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaOrderListResult>>(this, model) {
            @Override
            public void success(BaseResult<BaoxiaOrderListResult> data) {
                // The refresh spinner is stopped on every successful response, including one whose
                // data is null.
                smartRefreshView.setRefreshing(false);
                BaoxiaOrderListResult listResult = data.getData();

                if (listResult != null && listResult.getData() != null) {
                    if (page == 1) {
                        orderItemAdapter.setNewInstance(listResult.getData());
                    } else {
                        orderItemAdapter.addData(listResult.getData());
                    }

                    // Compares the server total against all rows now held. For example, with a
                    // total of 25 and 10 rows per page, sizes 10 and 20 keep loading going, and
                    // the third page brings 25, which ends load-more.
                    if (listResult.getTotal() > orderItemAdapter.getData().size()) {
                        loadMoreModule.loadMoreComplete();
                    } else {
                        loadMoreModule.loadMoreEnd();
                    }
                    // page advances only here, so a response with null data leaves it unchanged
                    // and the same page is requested next time.
                    page++;
                }
            }
        };
        // The observer is registered in mDisposable before subscribing, so it is tracked from the
        // moment the request starts.
        mDisposable.add(observer);
        // The call runs on the io scheduler and delivers on the main thread, which the callbacks
        // need because they touch the adapter and views.
        BaoxiaUtilRetrofit.getInstance()
                .create(BaoxiaApi.class)
                .orderIndex(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void deleteOrder(int id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", id);
        BaoxiaBaseObserver<BaseResult> observer = new BaoxiaBaseObserver<BaseResult>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {

            @Override
            public void success(BaseResult data) {
                // After a delete, reloading from page 1 replaces the whole list, so the removed
                // order disappears and paging restarts.
                page = 1;
                requestData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance()
                .create(BaoxiaApi.class)
                .deleteOrder(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    private void confirmOrder(int id, int order_item_id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", id);
        map.put("order_item_id", order_item_id);
        BaoxiaBaseObserver<BaseResult> observer = new BaoxiaBaseObserver<BaseResult>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {

            @Override
            public void success(BaseResult data) {
                // Same reload as after a delete, so the confirmed order shows its new status or
                // drops out of a filtered tab.
                page = 1;
                requestData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance()
                .create(BaoxiaApi.class)
                .confirmOrder(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
