/*
 * Shows the user's stock items of one type as a paged list and reloads it on swipe-to-refresh, on
 * load-more and when a purchase event arrives. Every path goes through requestData, which asks the
 * myMaterial endpoint for 10 items of the page held in `page`. The first page replaces the adapter
 * data, later pages are appended, and `page` moves forward after each response that carries items.
 * Each response also updates the coin count on the hosting BaoxiaMyStockActivity. Tapping a row's
 * open button opens MainActivity with that item and finishes the current activity.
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
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.garratia.commen.base.BaseResult;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaDaoJuAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseFragment;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaStockBean;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.activity.BaoxiaMyStockActivity;
import com.solvanix.baoxia.ui.activity.MainActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStockFragment4 extends BaoxiaBaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.smart_refresh_view)
    SwipeRefreshLayout smartRefreshView;


    private static final String ARG_PARAM1 = "param1";

    /**
     * Type value sent as the "type" request parameter; it stays 0 when the fragment has no
     * arguments.
     */
    private int mParam1;


    /**
     * Next page to request, starting at 1; refresh and the purchase event reset it to 1, and each
     * response that carries items moves it forward.
     */
    private int page = 1;
    private BaseLoadMoreModule loadMore;
    private BaoxiaDaoJuAdapter daoJuAdapter;

    public MyStockFragment4() {
        // Required empty public constructor
    }

    /**
     * Keeps param1 in the arguments Bundle rather than a field, so onCreate can still read it when
     * the system re-creates the fragment from its arguments.
     */
    public static MyStockFragment4 newInstance(int param1) {
        MyStockFragment4 fragment = new MyStockFragment4();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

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
        // Pairs with the register call in initView, so events stop arriving once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_my_stock_baoxia;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        dataRv.setLayoutManager(manager);
        EventBus.getDefault().register(this);
        daoJuAdapter = new BaoxiaDaoJuAdapter();
        dataRv.setAdapter(daoJuAdapter);
        daoJuAdapter.addChildClickViewIds(R.id.open_btn);
        daoJuAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on open_btn reach this listener; the item goes to MainActivity under
                // "daoju" with index 2, and the current activity is finished.
                BaoxiaStockBean.DataBean daoju = daoJuAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("index", 2);
                bundle.putParcelable("daoju", daoju);
                mActivity.intent(MainActivity.class, bundle);
                mActivity.finish();

            }
        });
        smartRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes success replace the list instead of appending to it.
                page = 1;
                requestData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });
        loadMore = daoJuAdapter.getLoadMoreModule();
        loadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No reset here, so the request asks for the page number the previous success
                // already advanced.
                requestData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(BaoxiaEventBusBean messageEvent) {
        if (messageEvent == null) {
            return;
        }
        // A purchase event reloads from page 1 so the list and coin count are fetched again; other
        // event codes are ignored.
        if (messageEvent.getEvent() == BaoxiaEventBusBean.EVENT_BUY_DAOJU) {
            page = 1;
            requestData(BaoxiaBaseObserver.MODEL_TOAST);
        }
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
        // The first lazy load uses the dialog-and-toast observer mode, while refresh and load-more
        // use the toast-only mode.
        requestData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
    }


    private void requestData(int model) {
        // TreeMap keeps the keys sorted (page, page_size, type), so getHttpHeader and the request
        // both see them in that order.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("type", mParam1);
        map.put("page", page);
        map.put("page_size", 10);
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult<BaoxiaStockBean>>(this, model) {
            @Override
            public void success(BaseResult<BaoxiaStockBean> data) {
                smartRefreshView.setRefreshing(false);
                BaoxiaStockBean stockBean = data.getData();
                BaoxiaMyStockActivity activity = (BaoxiaMyStockActivity) getActivity();
                if (stockBean != null) {
                    // The coin count is updated whenever a response body exists, even if its item
                    // list is null.
                    activity.chaobiNumberTv.setText(stockBean.getMy_tidal_coin() + "");
                }
                if (stockBean != null && stockBean.getData() != null) {
                    if (page == 1) {
                        daoJuAdapter.setNewInstance(data.getData().getData());
                    } else {
                        daoJuAdapter.addData(data.getData().getData());
                    }
                    // Example: with total 25, pages 1 and 2 leave 10 and 20 items loaded, which is
                    // below 25, so loading continues; page 3 brings 5 more, and 25 is not below
                    // 25, so loadMoreEnd stops it.
                    if (stockBean.getTotal() > daoJuAdapter.getData().size()) {
                        loadMore.loadMoreComplete();
                    } else {
                        loadMore.loadMoreEnd();
                    }
                    page++;
                } else {
                    // Without an item list `page` does not advance, so the next load-more asks for
                    // the same page again.
                    loadMore.loadMoreComplete();
                }
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .myMaterial(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Behaves like the swipe load-more listener above.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestData(BaoxiaBaseObserver.MODEL_TOAST);

    }

    /**
     * Behaves like the swipe refresh listener above.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestData(BaoxiaBaseObserver.MODEL_TOAST);
    }
}
