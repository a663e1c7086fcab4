/*
 * Shows one stock category of goods as a paged list of ten rows per myMaterial request, with a
 * one-based page counter that full reloads reset to 1 and each success advances. Tapping a row
 * opens its goods detail, and the row buttons open a sale dialog or the withdrawal screen. A
 * REFRESH_GOODS event, received while registered on EventBus from initView to onDestroyView,
 * reloads the first page. Each response updates the coin count on the hosting
 * BaoxiaMyStockActivity.
 */
package com.solvanix.baoxia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.solvanix.baoxia.baoxiaadapter.BaoxiaShangPinAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseFragment;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaStockBean;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.activity.BaoxiaGoodsDetailActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaMyStockActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaWithDrawGoodsActivity;
import com.solvanix.baoxia.ui.dialog.BaoxiaSaleChaokaDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStockFragment3 extends BaoxiaBaseFragment {
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.smart_refresh_view)
    SwipeRefreshLayout smartRefreshView;


    public static MyStockFragment3 newInstance(int param1) {
        MyStockFragment3 fragment = new MyStockFragment3();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Category sent as "type" with every request; it stays 0 without arguments.
     */
    private int mParam1;
    private static final String ARG_PARAM1 = "param1";
    private BaoxiaShangPinAdapter shangPinAdapter;
    private BaseLoadMoreModule loadMore;
    /**
     * One-based next page to request; reset to 1 by refreshes and the REFRESH_GOODS event, and
     * advanced after each successful list response.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, since EventBus rejects a second registration
        // of the same subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_my_stock_baoxia;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        dataRv.setLayoutManager(manager);
        EventBus.getDefault().register(this);
        shangPinAdapter = new BaoxiaShangPinAdapter();
        shangPinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BaoxiaStockBean.DataBean item = shangPinAdapter.getItem(position);
                // The detail screen gets the item's val_id as id, its own id as thingId, and
                // fromStock set to true.
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getVal_id());
                bundle.putBoolean("fromStock", true);
                bundle.putInt("thingId", item.getId());
                mActivity.intent(BaoxiaGoodsDetailActivity.class, bundle);
            }
        });
        dataRv.setAdapter(shangPinAdapter);
        // Only the sell and withdraw buttons are routed to the child-click listener; taps
        // elsewhere in a row reach the item-click listener above.
        shangPinAdapter.addChildClickViewIds(R.id.sale_btn, R.id.tihuo_btn);
        shangPinAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                BaoxiaStockBean.DataBean item = shangPinAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.sale_btn:
                        // Closing this dialog does not reload the list here; a reload comes from
                        // pull-to-refresh, load-more or a REFRESH_GOODS event.
                        BaoxiaSaleChaokaDialog saleChaokaDialog = new BaoxiaSaleChaokaDialog(mActivity, item,2);
                        saleChaokaDialog.show();
                        break;
                    case R.id.tihuo_btn:
                        Bundle bundle = new Bundle();
                        // The withdrawal screen receives the whole item as a Parcelable under
                        // "data".
                        bundle.putParcelable("data", item);
                        mActivity.intent(BaoxiaWithDrawGoodsActivity.class, bundle);
                        break;
                }
            }
        });
        // Pull-to-refresh restarts from page 1; the spinner is cleared in the success callback.
        smartRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });
        loadMore = shangPinAdapter.getLoadMoreModule();
        // Load-more requests the current page value without resetting it.
        loadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // The first visible load uses the dialog-and-toast mode; later loads use MODEL_TOAST.
        requestData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
    }

    /**
     * Fetches ten rows of the page held in page for this category; model selects the observer's
     * feedback mode.
     */
    private void requestData(int model) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("type", mParam1);
        map.put("page", page);
        map.put("page_size", 10);
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult<BaoxiaStockBean>>(this, model) {
            @Override
            public void success(BaseResult<BaoxiaStockBean> data) {
                smartRefreshView.setRefreshing(false);
                BaoxiaStockBean stockBean = data.getData();
                // The cast requires BaoxiaMyStockActivity as host; otherwise it throws
                // ClassCastException.
                if (stockBean != null) {
                    ((BaoxiaMyStockActivity)getActivity()).chaobiNumberTv.setText(stockBean.getMy_tidal_coin()+"");
                }
                // With no list, the footer is reset and page stays the same, so the same page is
                // asked for again.
                if (stockBean == null || stockBean.getData() == null) {
                    loadMore.loadMoreComplete();
                    return;
                }
                if (page == 1) {
                    shangPinAdapter.setNewInstance(data.getData().getData());
                } else {
                    shangPinAdapter.addData(data.getData().getData());
                }
                // Example with total 12: the first page shows 10 and leaves load-more open; the
                // second appends 2, 12 is not above 12, so the footer ends and page becomes 3.
                if (stockBean.getTotal() > shangPinAdapter.getData().size()) {
                    loadMore.loadMoreComplete();
                } else {
                    loadMore.loadMoreEnd();
                }
                page++;
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .myMaterial(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(BaoxiaEventBusBean messageEvent) {
        if (messageEvent == null) {
            return;
        }
        // Only REFRESH_GOODS events trigger a reload from page 1; other event values are ignored.
        if (messageEvent.getEvent() == BaoxiaEventBusBean.REFRESH_GOODS) {
            page = 1;
            requestData(BaoxiaBaseObserver.MODEL_TOAST);
        }
    }

}
