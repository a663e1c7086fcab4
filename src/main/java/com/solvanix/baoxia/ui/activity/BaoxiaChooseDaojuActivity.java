/*
 * Lists the user's items page by page from the myMaterial endpoint and lets the user pick one.
 * Pull-to-refresh resets page to 1 and reloads, and load-more requests the next page. Both go
 * through requestData, whose success callback either replaces or appends to the adapter and then
 * advances page. Tapping an item posts it on the default EventBus as EVENT_SEND_DAOJU and closes
 * the screen, so the choice reaches whoever subscribes to that event.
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
import com.solvanix.baoxia.baoxiaadapter.BaoxiaChooseDaoJuAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaStockBean;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class BaoxiaChooseDaojuActivity extends BaoxiaBaseActivity {

  @BindView(R.id.data_rv)
  RecyclerView dataRv;
  @BindView(R.id.smart_refresh_view)
  SmartRefreshLayout smartRefreshView;
  private BaoxiaChooseDaoJuAdapter daoJuAdapter;
  /**
   * Next page to request, starting at 1; it advances only after a successful response with a
   * non-null list.
   */
  private int page = 1;

  @Override
  protected void initBundleData() {

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    LinearLayoutManager manager = new LinearLayoutManager(this);
    dataRv.setLayoutManager(manager);
    daoJuAdapter = new BaoxiaChooseDaoJuAdapter();
    dataRv.setAdapter(daoJuAdapter);
    daoJuAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(
          BaseQuickAdapter<?, ?> adapter, View view, int position) {
        BaoxiaStockBean.DataBean item = daoJuAdapter.getItem(position);
        // The selected item travels back through EventBus rather than an activity result; finish()
        // then returns to the caller.
        EventBus.getDefault().post(new BaoxiaEventBusBean(item, BaoxiaEventBusBean.EVENT_SEND_DAOJU));
        finish();
      }
    });
    smartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        requestData(BaoxiaBaseObserver.MODEL_TOAST);
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting before the request makes success replace the list instead of appending to it.
        page = 1;
        requestData(BaoxiaBaseObserver.MODEL_TOAST);
      }
    });
  }

  @Override
  protected void initData() {
    // The first load passes MODEL_SHOW_DIALOG_TOAST, while the pull actions pass MODEL_TOAST.
    requestData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_choose_daoju_baoxia;
  }

  @Override
  protected String getTitleText() {
    return "道具";
  }

  private void requestData(int model) {
    // A TreeMap keeps the parameters in sorted key order; the same map goes both to getHttpHeader
    // and as the request parameters.
    TreeMap<String, Object> map = new TreeMap<>();
    map.put("type", 4);
    map.put("page", page);
    map.put("page_size", 10);
    BaoxiaBaseObserver infoObserver =
        new BaoxiaBaseObserver<BaseResult<BaoxiaStockBean>>(this, model) {
          @Override
          public void success(BaseResult<BaoxiaStockBean> data) {
            // finishRefresh runs on every success, including load-more responses, so any refresh
            // indicator still showing is stopped.
            smartRefreshView.finishRefresh();
            BaoxiaStockBean result = data.getData();
            if (result != null && result.getData() != null) {
              if (page == 1) {
                daoJuAdapter.setNewInstance(data.getData().getData());
              } else {
                daoJuAdapter.addData(data.getData().getData());
              }

              // Worked example with total 25 and page size 10: after page 1 the adapter holds 10,
              // so loading continues. After page 3 it holds 25, total is no longer greater, and
              // the footer switches to no more data.
              if (result.getTotal() > daoJuAdapter.getData().size()) {
                smartRefreshView.finishLoadMore();
              } else {
                smartRefreshView.finishLoadMoreWithNoMoreData();
              }
              // If result or its list is null, neither page nor the footer state changes.
              page++;
            }
          }
        };
    mDisposable.add(infoObserver);
    BaoxiaUtilRetrofit.getInstance()
        .create(BaoxiaApi.class)
        .myMaterial(getHttpHeader(map), map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(infoObserver);
  }
}
