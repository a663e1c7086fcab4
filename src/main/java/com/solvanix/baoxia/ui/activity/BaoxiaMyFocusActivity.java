/*
 * Shows the user's followed goods in a paged list with pull-to-refresh, load-more, an unfollow
 * button per row and a tap that opens the goods detail screen. The page field is shared by every
 * request: refresh, a successful unfollow and a REFRESH_FOCUS_LIST bus event reset it to 1, while
 * load-more keeps it. requestGoodsData sends that page and increments it only after a successful
 * reply that carries a list. Responses arrive on the main thread, where they replace or extend the
 * adapter data and set the load-more state. The activity registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.solvanix.baoxia.ui.activity;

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
import com.solvanix.baoxia.baoxiaadapter.BaoxiaMyFocusAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaFavoriteListResult;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的关注
 */
public class BaoxiaMyFocusActivity extends BaoxiaBaseActivity {

    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @Override
    protected void initBundleData() {

    }

    /**
     * Number of the next page to request; it starts at 1, so the first load in initData replaces
     * the list.
     */
    private int page=1;
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        dataRv.setLayoutManager(linearLayoutManager);
        myFocusAdapter =new BaoxiaMyFocusAdapter();
        dataRv.setAdapter(myFocusAdapter);
        // Child clicks are delivered only for ids registered here, so the unfollow listener below
        // fires just for cancel_btn.
        myFocusAdapter.addChildClickViewIds(R.id.cancel_btn);
        loadMoreModule = myFocusAdapter.getLoadMoreModule();

        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestGoodsData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });
        // Load-more leaves page alone, so it asks for the page after the last one that loaded
        // successfully.
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //获取关注商品列表数据
                requestGoodsData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });
        myFocusAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaoxiaFavoriteListResult.DataBean dataBean = myFocusAdapter.getItem(position);
                if (view.getId() == R.id.cancel_btn) {
                    cancleFavorite(dataBean.getGoods_id());
                }
            }
        });
        myFocusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BaoxiaFavoriteListResult.DataBean data = myFocusAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // The detail screen receives the goods id under the key "id".
                bundle.putInt("id", data.getGoods_id());
                intent(BaoxiaGoodsDetailActivity.class,bundle);
            }
        });
    }

    private BaseLoadMoreModule loadMoreModule;
    private BaoxiaMyFocusAdapter myFocusAdapter;

    /**
     * 取消收藏
     */
    private void cancleFavorite(int goods_id) {
        // The same sorted map goes to getHttpHeader and to the request body.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("goods_id", goods_id);
        BaoxiaBaseObserver<BaseResult<Boolean>> observer = new BaoxiaBaseObserver<BaseResult<Boolean>>(this,
            BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<Boolean> data) {
                // After a successful unfollow the whole list reloads from page 1, so the removed
                // row disappears and totals stay consistent.
                page = 1;
                requestGoodsData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
            }
        };
        mDisposable.add(observer);
        // The call runs on the io scheduler and its result is delivered on the main thread, where
        // the observer may touch views.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).goodsFavoriteCancel(getHttpHeader(params), params).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    @Override
    protected void initData() {
        requestGoodsData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
    }

    /**
     * 获取关注列表
     */
    private void requestGoodsData(int  model) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        BaoxiaBaseObserver<BaseResult<BaoxiaFavoriteListResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaFavoriteListResult>>(
            this, model) {
            @Override
            public void success(BaseResult<BaoxiaFavoriteListResult> data) {
                // The spinner is stopped on every reply, whether or not it carries a list.
                refreshView.setRefreshing(false);
                BaoxiaFavoriteListResult listResult = data.getData();
                // If the payload or its list is null, neither the adapter nor page nor the
                // load-more state changes.
                if (listResult != null && listResult.getData() != null) {
                    // Page 1 replaces the data and re-enables load-more, which an earlier end
                    // state may have turned off; an empty first page turns it off again.
                    if (page == 1) {
                        loadMoreModule.setEnableLoadMore(true);
                        myFocusAdapter.setNewInstance(listResult.getData());
                        if (listResult.getData() != null && listResult.getData().isEmpty()) {
                            loadMoreModule.setEnableLoadMore(false);
                        }
                    } else {
                        myFocusAdapter.addData(listResult.getData());
                    }
                    // For example total 25 with 20 rows shown still allows loading more, while
                    // total 20 with 20 rows ends paging.
                    if (listResult.getTotal() > myFocusAdapter.getData().size()) {
                        loadMoreModule.loadMoreComplete();
                    } else {
                        loadMoreModule.loadMoreEnd();
                    }
                    page+=1;
                }
            }

            @Override
            public void error(BaseResult<BaoxiaFavoriteListResult> data) {
                super.error(data);
                refreshView.setRefreshing(false);
                // Marking the load as failed lets the footer offer a retry, and page stays
                // unchanged so the retry asks for the same page.
                loadMoreModule.loadMoreFail();
            }

        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).favoriteList(getHttpHeader(params), params).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_focus_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "我的关注";
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(BaoxiaEventBusBean messageEvent) {
        if (messageEvent == null) {
            return;
        }
        // Any other event value is ignored; this reload passes MODEL_NO instead of the dialog and
        // toast models used elsewhere.
        if (messageEvent.getEvent() == BaoxiaEventBusBean.REFRESH_FOCUS_LIST) {
            page = 1;
            requestGoodsData(BaoxiaBaseObserver.MODEL_NO);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the destroyed activity stops receiving bus
        // events.
        EventBus.getDefault().unregister(this);
    }

}
