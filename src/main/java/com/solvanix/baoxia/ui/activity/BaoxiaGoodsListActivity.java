/*
 * Shows one category's goods in a two-column grid, fetched page by page from the server. Users can
 * filter by pay type with a radio group and sort by sales or price through header clicks. Every
 * filter, sort, refresh or first-load action resets page to 1 where needed and then calls
 * requestGoodsData. That method builds the query from the shared fields page, sales_sort,
 * price_sort, is_complex_sort, pay_type and id. Its success callback replaces the list on page 1
 * and appends to it otherwise, then advances page. Load-more reuses whatever page the last success
 * left.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.garratia.commen.base.BaseResult;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaShoppingAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaGoodsListResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class BaoxiaGoodsListActivity extends BaoxiaBaseActivity {
    @BindView(R.id.search_con)
    ConstraintLayout searchCon;
    @BindView(R.id.zonghe_tv)
    TextView zongheTv;
    @BindView(R.id.xiaoliang_tv)
    TextView xiaoliangTv;
    @BindView(R.id.xiaoliang_iv)
    ImageView xiaoliangIv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.price_iv)
    ImageView priceIv;
    @BindView(R.id.rd_all)
    RadioButton rdAll;
    @BindView(R.id.rb_chaobi)
    RadioButton rbChaobi;
    @BindView(R.id.rb_suipian)
    RadioButton rbSuipian;
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    //商品列表
    private int page = 1;
    /**
     * The adapter holds every item loaded so far. Its size is compared with the server total to
     * decide whether more pages exist.
     */
    private BaoxiaShoppingAdapter shoppingAdapter;
    /**
     * Null or empty means the parameter is left out of the request. After a sort click, at most
     * one of this and price_sort is non-empty.
     */
    private String sales_sort;//升序asc 降序desc
    private String price_sort;//升序asc 降序desc
    /**
     * Sent on every request. Header clicks keep it in step with the two sort strings.
     */
    private int is_complex_sort=1;//0 非默认排序     1 默认排序
    /**
     * Starts at 0 until the radio group reports a change, so requests sent before that carry
     * pay_type 0.
     */
    private int pay_type;//1,全部  2.超币 3.碎片
    /**
     * Category id from the launching intent, 1 when absent. It is sent as category_id and passed
     * on to the search screen.
     */
    private int id;
    private BaseLoadMoreModule loadMoreModule;


    @Override
    protected void initBundleData() {
        // Read before the request, which sends it as category_id.
        id = getIntent().getIntExtra("id", 1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        dataRv.setLayoutManager(manager);
        shoppingAdapter = new BaoxiaShoppingAdapter();
        dataRv.setAdapter(shoppingAdapter);
        loadMoreModule = shoppingAdapter.getLoadMoreModule();

        shoppingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the tapped item's id to the detail screen under the key "id".
                BaoxiaGoodsListResult.DataBean item = shoppingAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id",item.getId());
                intent(BaoxiaGoodsDetailActivity.class,bundle);
            }
        });

        //刷新
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the success callback replace the list instead of appending
                // to it.
                page = 1;
                requestGoodsData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });

        //加载更多
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is not reset here. It already points past the last page loaded by the
                // previous success.
                requestGoodsData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change restarts from page 1. An unknown id leaves pay_type as it was but
                // still sends a request.
                page=1;
                switch (checkedId) {
                    case R.id.rd_all:
                        pay_type=1;
                        break;
                    case R.id.rb_chaobi:
                        pay_type=2;
                        break;
                    case R.id.rb_suipian:
                        pay_type=3;
                        break;
                    default:
                        break;
                }

                requestGoodsData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses the dialog mode, while refresh and load-more use toast-only mode.
        requestGoodsData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
    }

    @Override
    @OnClick({R.id.search_con, R.id.zonghe_tv, R.id.xiaoliang_tv, R.id.xiaoliang_iv, R.id.price_tv, R.id.price_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_con:
                Bundle bundle =new Bundle();
                bundle.putInt("id",id);
                intent(BaoxiaSearchGoodsActivity.class,bundle);
                break;
            case R.id.zonghe_tv:
                // Already in default order, so the click sends no request.
                if(is_complex_sort==1){
                    return;
                }
                // Returns to default order: both sort strings are cleared, so neither is sent, and
                // both arrows show the neutral icon.
                page=1;
                is_complex_sort=1;
                price_sort = "";
                sales_sort = "";
                priceIv.setImageResource(R.mipmap.baoxia_icon_no_top);
                xiaoliangIv.setImageResource(R.mipmap.baoxia_icon_no_top);
                requestGoodsData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
                break;
            case R.id.xiaoliang_tv:
            case R.id.xiaoliang_iv:
                is_complex_sort=0;
                page = 1;
                price_sort = "";
                // Toggles the direction. From null, empty or "desc" the sort becomes "asc", and
                // from "asc" it becomes "desc". Coming from a price sort, the empty string set
                // just above makes the first sales click "asc".
                if (!"asc".equals(sales_sort)) {
                    sales_sort = "asc";
                    xiaoliangIv.setImageResource(R.mipmap.baoxia_icon_sort_top);
                } else {
                    sales_sort = "desc";
                    xiaoliangIv.setImageResource(R.mipmap.baoxia_icon_sort_bottom);
                }
                // Only one arrow shows a direction, matching the single active sort.
                priceIv.setImageResource(R.mipmap.baoxia_icon_no_top);
                requestGoodsData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
                break;
            case R.id.price_tv:
            case R.id.price_iv:
                is_complex_sort=0;
                page = 1;
                sales_sort = "";

                // Same toggle as the sales branch. For example, three clicks in a row give asc,
                // desc, asc.
                if (!"asc".equals(price_sort)) {
                    price_sort = "asc";
                    priceIv.setImageResource(R.mipmap.baoxia_icon_sort_top);
                } else {
                    price_sort = "desc";
                    priceIv.setImageResource(R.mipmap.baoxia_icon_sort_bottom);
                }
                xiaoliangIv.setImageResource(R.mipmap.baoxia_icon_no_top);
                requestGoodsData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
                break;
            default:
                break;
        }
    }

    private void requestGoodsData(int model) {
        // A TreeMap keeps the parameters in key order. The same map is passed both to
        // getHttpHeader and as the request body.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("category_id", id);
        map.put("page", page);
        // Empty sorts are left out rather than sent as blank values.
        if (!TextUtils.isEmpty(sales_sort)) {
            map.put("sales_sort",sales_sort);
        }

        if (!TextUtils.isEmpty(price_sort)) {
            map.put("price_sort", price_sort);
        }
        map.put("is_complex_sort",is_complex_sort);
        map.put("pay_type", pay_type);
        BaoxiaBaseObserver<BaseResult<BaoxiaGoodsListResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaGoodsListResult>>(BaoxiaGoodsListActivity.this, model) {
            @Override
            public void success(BaseResult<BaoxiaGoodsListResult> data) {
                // Stops the pull-to-refresh spinner whichever action started the request.
                refreshView.setRefreshing(false);
                BaoxiaGoodsListResult result = data.getData();
                // A null payload or list is treated as the end of the data. page is not advanced
                // here.
                if (result == null || result.getData() == null) {
                    loadMoreModule.loadMoreEnd();
                    return;
                }

                // On page 1 the list is replaced and load-more is switched back on, then switched
                // off again if the first page is empty.
                if (page == 1) {
                    loadMoreModule.setEnableLoadMore(true);
                    shoppingAdapter.setNewInstance(result.getData());
                    if (result.getData() != null && result.getData().isEmpty()) {
                        loadMoreModule.setEnableLoadMore(false);
                    }
                } else {
                    shoppingAdapter.addData(result.getData());
                }

                // Example: with total 25, after page 1 brings 20 items the check 25 > 20 leaves
                // loading open. After page 2 brings 5 more, 25 > 25 is false and loading ends.
                if (result.getTotal() > shoppingAdapter.getData().size()) {
                    loadMoreModule.loadMoreComplete();
                } else {
                    loadMoreModule.loadMoreEnd();
                }
                // page advances only after a non-null list arrives, so the next load-more asks for
                // the following page.
                page++;
            }

            @Override
            public void error(BaseResult<BaoxiaGoodsListResult> data) {
                super.error(data);
                refreshView.setRefreshing(false);
                // page is left unchanged, so a retried load-more asks for the same page again.
                loadMoreModule.loadMoreFail();
            }
        };
        // The observer is registered in the shared mDisposable container kept by the base
        // activity.
        mDisposable.add(observer);
        // The request runs on the IO scheduler and results come back on the main thread, where the
        // callbacks above can touch the views.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .getGoodsList(getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_list_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "商城";
    }
}
