/*
 * Shows a paged list of wallet log entries for one wallet kind, chosen by the first argument
 * string. newInstance puts the two strings in the arguments bundle, and onCreate reads them back.
 * initView builds the adapter and registers this fragment for pull-to-refresh and load-more. The
 * first page is requested from onLazyLoadOnce, and each request sends the current page. A
 * successful response replaces the list on page 1 or appends to it otherwise, then advances page.
 * A refresh resets page to 1 before requesting again.
 */
package com.solvanix.baoxia.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garratia.commen.base.BaseResult;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaInOutAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseFragment;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaWalletLogResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class BaoxiaInOutDetailFragment extends BaoxiaBaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Bundle keys shared by newInstance and onCreate. Both sides must use the same constants or
     * the arguments come back null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.top_hint_tv)
    TextView topHintTv;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    private String mParam1;
    private String mParam2;
    /**
     * The 1-based page number sent with the next request. It advances only after a response
     * carrying wallet logs and is set back to 1 by onRefresh.
     */
    private int page = 1;
    private BaoxiaInOutAdapter inOutAdapter;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BaoxiaInOutDetailFragment.
     */
    public static BaoxiaInOutDetailFragment newInstance(String param1, String param2) {
        // Arguments are passed through setArguments rather than a constructor, so the framework
        // can restore them when it recreates the fragment.
        BaoxiaInOutDetailFragment fragment = new BaoxiaInOutDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment was created without arguments, both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_in_out_detail_baoxia;
    }

    @Override
    protected void initView(Bundle state) {
        // The wallet label is also given to the adapter, which receives the same string used below
        // to choose wallet_type.
        inOutAdapter = new BaoxiaInOutAdapter(mParam1);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        dataRv.setLayoutManager(manager);
        dataRv.setAdapter(inOutAdapter);
        // Both gestures call back into this fragment. onRefresh and onLoadMore differ only in
        // whether page is reset first.
        smartRefreshView.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void processLogic(Bundle state) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * The first request is issued here. initData and processLogic are left empty.
     */
    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        requestLogData();
    }

    private void requestLogData() {
        TreeMap<String, Object> map = new TreeMap<>();
        // Maps the wallet label to the wallet_type request value "cash", "money" or "chip". Only
        // the first label also changes the header text. Any other label sends a request with page
        // only.
        switch (mParam1) {
            case "现金":
                topHintTv.setText("收支明细");
                map.put("wallet_type", "cash");
                break;
            case "酷金":
                map.put("wallet_type", "money");
                break;
            case "酷卡":
                map.put("wallet_type", "chip");
                break;
        }
        // The page value is the field's current value, so a load-more after a successful page 2
        // sends page 3.
        map.put("page", page);
        BaoxiaBaseObserver<BaseResult<BaoxiaWalletLogResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaWalletLogResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaWalletLogResult> data) {
                // The refresh indicator is finished on every success, whether the request came
                // from a refresh or a load-more.
                smartRefreshView.finishRefresh();
                BaoxiaWalletLogResult result = data.getData();
                // A response without wallet logs leaves page unchanged, so the next request asks
                // for the same page again.
                if (result == null || result.getWallet_logs() == null) {
                    return;
                }
                // Page 1 replaces the adapter's whole list, which makes a refresh discard older
                // rows. Any later page appends to the list.
                if (page == 1) {
                    inOutAdapter.setNewInstance(result.getWallet_logs().getData());
                } else {
                    inOutAdapter.addData(result.getWallet_logs().getData());
                }

                // Compares the server total with the rows now held. For example, with total 25 and
                // 20 rows loaded, loading continues. Once 25 rows are loaded, the footer shows no
                // more data.
                if (result.getWallet_logs().getTotal() > inOutAdapter.getData().size()) {
                    smartRefreshView.finishLoadMore();
                } else {
                    smartRefreshView.finishLoadMoreWithNoMoreData();
                }
                // Advanced only after the list was updated, so the next load-more asks for the
                // following page.
                page++;
            }

            @Override
            public void error(BaseResult<BaoxiaWalletLogResult> data) {
                // On failure both indicators are stopped, with load-more marked unsuccessful. page
                // is not advanced, so a retry requests the same page.
                super.error(data);
                smartRefreshView.finishRefresh();
                smartRefreshView.finishLoadMore(false);
            }
        };
        // The observer is registered in mDisposable alongside the fragment's other subscriptions.
        mDisposable.add(observer);
        // The call runs on the io scheduler and delivers on the Android main thread. This lets
        // success and error touch the adapter and refresh layout directly.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .walletLog(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests the page after the last one loaded, with no reset.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestLogData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page is reset before the request so its success branch replaces the list rather than
        // appending.
        page = 1;
        requestLogData();
    }
}
