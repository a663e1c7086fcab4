/*
 * Searches goods by keyword and lists the matches in a paged two-column grid, with a saved search
 * history shown until a search runs. A typed keyword or a tapped history entry hides the history
 * panel, shows the results and calls requestGoodsData. That method sends the keyword, page,
 * pay_type filter, sort fields and optional category id, then fills or extends shoppingAdapter.
 * The radio filter, the sort controls and pull-to-refresh first change this shared request state
 * and then request again, and most of them restart at page 1; load-more continues from the current
 * page. History is stored as a JSON list under the "history" preference key.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.garratia.commen.util.KeyboardUtil;
import com.garratia.commen.util.SPUtil;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaHistoryItemAdapter;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaShoppingAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaGoodsListResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 搜索商品
 */
public class BaoxiaSearchGoodsActivity extends BaoxiaBaseActivity {
    @BindView(R.id.empty_con)
    ConstraintLayout emptyCon;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.search_view)
    View searchView;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_con)
    ConstraintLayout searchCon;
    @BindView(R.id.history_rv)
    RecyclerView historyRv;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.history_hint_tv)
    TextView historyHintTv;
    @BindView(R.id.history_con)
    ConstraintLayout historyCon;
    @BindView(R.id.rd_all)
    RadioButton rdAll;
    @BindView(R.id.rb_chaobi)
    RadioButton rbChaobi;
    @BindView(R.id.rb_suipian)
    RadioButton rbSuipian;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.zonghe_tv)
    TextView zongheTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.price_iv)
    ImageView priceIv;
    @BindView(R.id.xiaoliang_tv)
    TextView xiaoliangTv;
    @BindView(R.id.xiaoliang_iv)
    ImageView xiaoliangIv;
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.show_goods_lin)
    LinearLayout showGoodsLin;

    /**
     * Oldest search first and capped at ten entries; it stays null until stored history is loaded
     * or the first search is made.
     */
    private List<String> searchHistoryList;
    private BaoxiaHistoryItemAdapter historyItemAdapter;
    private BaseLoadMoreModule loadMoreModule;
    /**
     * Next page to request: reset to 1 for a fresh query and advanced only after a successful
     * response that carries a list.
     */
    private int page = 1;
    private BaoxiaShoppingAdapter shoppingAdapter;
    /**
     * price_sort and sales_sort hold "asc", "desc", empty or null. At most one of them is
     * non-empty at a time, and each is sent only when non-empty.
     */
    private String price_sort;
    private String sales_sort;
    /**
     * 1 selects the combined order; a price or sales sort sets it to 0 while that sort is active.
     */
    private int is_complex_sort = 1;
    private String searchKey;
    /**
     * Set to 1, 2 or 3 by the radio group; it is 0 until a radio change or a search sets it, and
     * it is always sent.
     */
    private int pay_type;
    /**
     * Optional category from the intent, -1 when the extra is missing; only positive values are
     * sent as category_id.
     */
    private int id;

    @Override
    protected void initBundleData() {
        //不是必要参数
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", -1);

        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //1.展示键盘
        historyRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after initView, so the keyboard is requested once the screen is
                // already showing.
                KeyboardUtil.showSoftInput(searchEdit);
            }
        }, 500);

        //历史的
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        historyRv.setLayoutManager(flexboxLayoutManager);
        historyItemAdapter = new BaoxiaHistoryItemAdapter();
        historyRv.setAdapter(historyItemAdapter);
        //商品
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        dataRv.setLayoutManager(gridLayoutManager);
        shoppingAdapter = new BaoxiaShoppingAdapter();
        dataRv.setAdapter(shoppingAdapter);
        // The load-more module belongs to shoppingAdapter; requestGoodsData drives its complete,
        // end and fail states.
        loadMoreModule = shoppingAdapter.getLoadMoreModule();
        shoppingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BaoxiaGoodsListResult.DataBean dataBean = shoppingAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", dataBean.getId());
                intent(BaoxiaGoodsDetailActivity.class, bundle);
            }
        });
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 with the current keyword, filter and sort.
                page = 1;
                requestGoodsData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestGoodsData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                page = 1;

                // Any other checked id leaves pay_type unchanged but still reloads page 1.
                switch (checkedId) {
                    case R.id.rd_all:
                        pay_type = 1;
                        break;
                    case R.id.rb_chaobi:
                        pay_type = 2;
                        break;
                    case R.id.rb_suipian:
                        pay_type = 3;
                        break;
                }
                requestGoodsData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
            }
        });
        historyItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reruns the tapped keyword with the current filter and sort, without saving it to
                // history again.
                searchKey = historyItemAdapter.getItem(position);
                showGoodsLin.setVisibility(View.VISIBLE);
                historyCon.setVisibility(View.GONE);
                requestGoodsData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
            }
        });

        //软键盘的搜索
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves other actions to the
                // editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                        showToast("搜索内容不能为空");
                        return true;
                    }
                    //添加搜索的内容 进行查询
                    search();

                    return true;
                }
                return false;
            }
        });
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    showToast("搜索内容不能为空");
                    return;
                }
                //添加搜索的内容 进行查询
                search();
            }
        });


    }

    /**
     * Starts a new query from the edit text: it resets paging, sort and filter to their defaults,
     * records the keyword in history and swaps the history panel for the results.
     */
    private void search() {
        KeyboardUtil.hideSoftInput(searchEdit);
        searchEdit.clearFocus();
        //添加搜索的内容 进行查询
        String searchKey = searchEdit.getText().toString();
        KeyboardUtil.hideSoftInput(searchEdit);
        this.searchKey = searchKey;
        //让条件回复的最近
        page = 1;
        sales_sort = "";
        price_sort = "";
        pay_type = 1;
        is_complex_sort = 1;
        priceIv.setImageResource(R.mipmap.baoxia_icon_no_top);
        xiaoliangIv.setImageResource(R.mipmap.baoxia_icon_no_top);
        // Read before the reset below. Checking a button that is already checked fires no change
        // event, so the direct request at the end runs only in that case; otherwise the group's
        // listener sends the request when the first child becomes checked.
        boolean allChecked = rdAll.isChecked();
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        if (searchHistoryList == null) {
            searchHistoryList = new ArrayList<>();
        }
        // Once the list holds ten entries, the oldest is dropped before the new one is added, so
        // it stays at ten. A repeated keyword is stored again as a separate entry.
        if (searchHistoryList.size() >= 10) {
            searchHistoryList.remove(0);
        }
        searchHistoryList.add(searchKey);
        // The whole list is saved as JSON after each search; initData reads it back as an
        // ArrayList<String>.
        SPUtil.getInstance().put("history", new Gson().toJson(searchHistoryList));
        showGoodsLin.setVisibility(View.VISIBLE);
        historyCon.setVisibility(View.GONE);

        if (allChecked) requestGoodsData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
    }

    @Override
    protected void initData() {
        //展示历史
        String history = SPUtil.getInstance().getString("history");
        TypeToken<ArrayList<String>> typeToken = new TypeToken<ArrayList<String>>() {
        };
        Type type = typeToken.getType();
        // With no stored history, the delete button and the hint are hidden and searchHistoryList
        // stays null; search() creates the list on first use.
        if (!TextUtils.isEmpty(history)) {
            searchHistoryList = new Gson().fromJson(history, type);
            historyItemAdapter.setNewInstance(searchHistoryList);
            deleteTv.setVisibility(View.VISIBLE);
        } else {
            deleteTv.setVisibility(View.GONE);
            historyHintTv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.xiaoliang_tv, R.id.price_tv, R.id.zonghe_tv, R.id.price_iv, R.id.xiaoliang_iv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.price_tv:
            case R.id.price_iv:
                // Choosing price or sales turns off the combined order, restarts at page 1 and
                // clears the other column's sort and icon.
                is_complex_sort = 0;

                page = 1;
                sales_sort = "";
                // Each tap flips the direction. The first tap gives asc with the up icon, the next
                // gives desc with the down icon, then asc again. Any value other than "asc",
                // including the empty value left by the other sort, starts at asc.
                if ("asc".equals(price_sort)) {
                    price_sort = "desc";
                    priceIv.setImageResource(R.mipmap.baoxia_icon_sort_bottom);
                } else {
                    price_sort = "asc";
                    priceIv.setImageResource(R.mipmap.baoxia_icon_sort_top);
                }
                xiaoliangIv.setImageResource(R.mipmap.baoxia_icon_no_top);
                requestGoodsData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
                break;
            case R.id.xiaoliang_tv:
            case R.id.xiaoliang_iv:
                is_complex_sort = 0;

                page = 1;
                price_sort = "";
                if ("asc".equals(sales_sort)) {
                    sales_sort = "desc";
                    xiaoliangIv.setImageResource(R.mipmap.baoxia_icon_sort_bottom);
                } else {
                    sales_sort = "asc";
                    xiaoliangIv.setImageResource(R.mipmap.baoxia_icon_sort_top);
                }
                priceIv.setImageResource(R.mipmap.baoxia_icon_no_top);
                requestGoodsData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
                break;
            case R.id.zonghe_tv:
                // Tapping the combined option while it is already active sends no request.
                if (is_complex_sort == 1) return;
                page = 1;
                is_complex_sort = 1;
                price_sort = "";
                sales_sort = "";
                priceIv.setImageResource(R.mipmap.baoxia_icon_no_top);
                xiaoliangIv.setImageResource(R.mipmap.baoxia_icon_no_top);
                requestGoodsData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
                break;
            default:
                break;
        }
    }

    //请求商品列表数据
    private void requestGoodsData(int model) {
        // Builds the request from the shared fields; keywords carries searchKey as it is, which is
        // null for a request made before any search or history tap.
        TreeMap<String, Object> map = new TreeMap<>();
        if (this.id > 0) {
            map.put("category_id", this.id);
        }

        map.put("page", page);
        if (!TextUtils.isEmpty(sales_sort)) {
            map.put("sales_sort", sales_sort);
        }
        if (!TextUtils.isEmpty(price_sort)) {
            map.put("price_sort", price_sort);
        }

        map.put("is_complex_sort", is_complex_sort);//1-综合排序

        map.put("pay_type", pay_type);
        map.put("keywords", searchKey);
        // Refresh and load-more pass MODEL_TOAST here, while filter, sort, search and history taps
        // pass MODEL_SHOW_DIALOG_TOAST.
        BaoxiaBaseObserver<BaseResult<BaoxiaGoodsListResult>> listObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaGoodsListResult>>(this, model) {

            @Override
            public void success(BaseResult<BaoxiaGoodsListResult> data) {
                refreshView.setRefreshing(false);
                emptyCon.setVisibility(View.GONE);
                refreshView.setVisibility(View.VISIBLE);

                BaoxiaGoodsListResult listResult = data.getData();
                // A response without a list ends load-more and leaves page unchanged.
                if (listResult == null || listResult.getData() == null) {
                    loadMoreModule.loadMoreEnd();
                    return;
                }
                // Page 1 replaces the adapter data and switches to the empty view when the list is
                // empty; later pages append.
                if (page == 1) {
                    loadMoreModule.setEnableLoadMore(true);
                    shoppingAdapter.setNewInstance(listResult.getData());
                    if (listResult.getData()==null || listResult.getData().isEmpty()) {
                        emptyCon.setVisibility(View.VISIBLE);
                        refreshView.setVisibility(View.GONE);
                    }

                } else {
                    shoppingAdapter.addData(listResult.getData());
                }
                // Compares the server total with the rows held so far. With a total of 25 and 10
                // rows per page, pages 1 and 2 leave 10 and 20 rows and allow more; page 3 reaches
                // 25 and ends loading.
                if (listResult.getTotal() > shoppingAdapter.getData().size()) {
                    loadMoreModule.loadMoreComplete();
                } else {
                    loadMoreModule.loadMoreEnd();
                }
                page++;
            }

            @Override
            public void error(BaseResult<BaoxiaGoodsListResult> data) {
                super.error(data);
                // On failure the spinner stops and load-more shows its failed state. Because page
                // advances only on success, the next load-more asks for the same page again.
                refreshView.setRefreshing(false);
                loadMoreModule.loadMoreFail();

            }
        };
        // The request runs on the io scheduler and delivers to the main thread, where the
        // callbacks update the views.
        mDisposable.add(listObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).getGoodsList(getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(listObserver);
    }


    /**
     * Clears the saved history, then re-reads and parses the stored value the same way initData
     * does, so the list and the adapter match storage. It also hides the delete button.
     */
    @OnClick(R.id.delete_tv)
    public void onClick() {
        SPUtil.getInstance().put("history", "");

        String history = SPUtil.getInstance().getString("history");
        TypeToken<ArrayList<String>> typeToken = new TypeToken<ArrayList<String>>() {
        };
        Type type = typeToken.getType();

        searchHistoryList = new Gson().fromJson(history, type);
        historyItemAdapter.setNewInstance(searchHistoryList);

        deleteTv.setVisibility(View.GONE);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_goods_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "搜索";
    }
}
