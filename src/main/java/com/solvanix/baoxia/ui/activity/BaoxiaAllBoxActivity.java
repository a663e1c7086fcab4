/*
 * Loads the list of boxes from the server into a RecyclerView. Pull-to-refresh repeats the same
 * request, and tapping a row opens BaoxiaAllGoodsActivity with that row's item. The first load
 * from initData and every refresh both go through requestData. Its observer replaces the adapter
 * contents on success and stops the refresh spinner on both success and error. requestData relies
 * on boxAdapter and refreshView having been set up in initView before any response arrives.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garratia.commen.base.BaseResult;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaHomeBoxAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaBoxListResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * 全部酷箱
 */
public class BaoxiaAllBoxActivity extends BaoxiaBaseActivity {
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    /**
     * Shared by the row click listener and the request's success callback, so it must be created
     * in initView before either can run.
     */
    private BaoxiaHomeBoxAdapter boxAdapter;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected String getTitleText() {
        return "全部酷箱";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        boxAdapter = new BaoxiaHomeBoxAdapter();
        dataRv.setAdapter(boxAdapter);
        boxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row's item goes under the key "data", so any change to this key must
                // match what BaoxiaAllGoodsActivity reads.
                bundle.putParcelable("data", boxAdapter.getItem(position));
                intent(BaoxiaAllGoodsActivity.class, bundle);
            }
        });
        // A refresh reloads the whole list rather than appending, because the success callback
        // replaces the adapter's data.
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        // The list request sends no parameters, but the empty map still goes both to getHttpHeader
        // and to the call, so the headers are built from the same parameter set the request
        // carries.
        TreeMap<String, Object> map = new TreeMap<>();
        BaoxiaBaseObserver<BaseResult<BaoxiaBoxListResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaBoxListResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaBoxListResult> data) {
                // The spinner is stopped before the null check so it also ends when the response
                // has no payload.
                refreshView.setRefreshing(false);
                // With a null payload the adapter keeps whatever rows it already shows instead of
                // being emptied.
                if (data.getData() != null) {
                    boxAdapter.setNewInstance(data.getData().getBoxList());
                }
            }

            @Override
            public void error(BaseResult<BaoxiaBoxListResult> data) {
                // Calling super keeps the base observer's dialog and toast handling chosen by
                // MODEL_SHOW_DIALOG_TOAST, and then the spinner is stopped.
                super.error(data);
                refreshView.setRefreshing(false);
            }
        };
        // The observer is held in mDisposable so this subscription can be disposed together with
        // the screen's other subscriptions.
        mDisposable.add(observer);
        // The request runs on the io scheduler and the callbacks on the main thread, because
        // success and error touch views.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).boxList(getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_box_baoxia;
    }
}
