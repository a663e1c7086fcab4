/*
 * Shows one shop category: a header with a banner, a five-column subcategory grid and a balance
 * and sort row, above a two-column goods grid that loads page by page. On the first lazy load and
 * on pull-to-refresh, it requests the category data and page 1 of the goods. The load-more module
 * then asks for later pages, using the shared page counter that each successful goods response
 * advances. Tapping the sort label switches price order and reloads from page 1. EventBus messages
 * refetch only the category data without a dialog, and param1 is sent as the category id in both
 * requests.
 */
package com.solvanix.baoxia.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.SPUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaShoppingAdapter;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaShoppingBannerAdapter;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaShoppingCenterRvAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseFragment;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaGoodsListResult;
import com.solvanix.baoxia.entity.BaoxiaShopCategoryResult;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.activity.BaoxiaGoodsDetailActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaGoodsListActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaSystemMsgDetailActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城首页
 */

public class BaoxiaShoppingItemFragment extends BaoxiaBaseFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Both bound views are assigned by BaoxiaShoppingItemFragment_ViewBinding from the root
     * layout.
     */
    @BindView(R.id.shopping_rv)
    RecyclerView shoppingRv;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;

    private String mParam1;
    private String mParam2;
    /**
     * Header layout that the goods adapter shows above its items, so it scrolls with the goods
     * grid.
     */
    private View headerView;
    private BaoxiaShoppingAdapter shoppingAdapter;
    /**
     * Next goods page to request: reset to 1 so the response replaces the list, and advanced only
     * after a successful page.
     */
    private int page = 1;
    private BaseLoadMoreModule loadMoreModule;
    private Banner banner;
    private RecyclerView centerRv;
    private BaoxiaShoppingCenterRvAdapter shoppingCenterRvAdapter;
    private TextView moneyTv, sortTv;
    /**
     * Empty means no price_sort is sent; after the first tap it only ever holds "desc" or "asc".
     */
    private String sort = "";
    private ConstraintLayout kujinCon;

    public BaoxiaShoppingItemFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle, so they are restored into mParam1 and mParam2
     * when onCreate runs.
     */
    public static BaoxiaShoppingItemFragment newInstance(String param1, String param2) {
        BaoxiaShoppingItemFragment fragment = new BaoxiaShoppingItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_shopping_item_baoxia;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        // Inflated with no parent because addHeaderView attaches it to the goods list later.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_shop_header_baoxia, null);

        banner = headerView.findViewById(R.id.banner);
        centerRv = headerView.findViewById(R.id.center_rv);
        moneyTv = headerView.findViewById(R.id.money_tv);
        sortTv = headerView.findViewById(R.id.sort_tv);
        kujinCon = headerView.findViewById(R.id.kujin_con);
        // The balance row is shown only when the stored "online" int equals 1; any other value
        // hides it.
        int is_online = SPUtil.getInstance().getInt("online");
        if (is_online == 1) {
            kujinCon.setVisibility(View.VISIBLE);
        } else {
            kujinCon.setVisibility(View.GONE);
        }
        sortTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cycles the order: "" goes to desc, desc to asc, asc back to desc, so it never
                // returns to unsorted.
                if (TextUtils.isEmpty(sort)) {
                    sort = "desc";
                    updateSortIcon(R.mipmap.baoxia_icon_sort_desc);
                } else if ("desc".equals(sort)) {
                    sort = "asc";
                    updateSortIcon(R.mipmap.baoxia_icon_sort_asc);

                } else if ("asc".equals(sort)) {
                    sort = "desc";
                    updateSortIcon(R.mipmap.baoxia_icon_sort_desc);
                }
                // Restarts at page 1 so the newly sorted results replace the list instead of being
                // appended.
                page = 1;
                requestGoodsData();

            }
        });

        GridLayoutManager centerManager = new GridLayoutManager(getActivity(), 5);
        centerRv.setLayoutManager(centerManager);
        shoppingCenterRvAdapter = new BaoxiaShoppingCenterRvAdapter();
        centerRv.setAdapter(shoppingCenterRvAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        shoppingRv.setLayoutManager(gridLayoutManager);
        shoppingAdapter = new BaoxiaShoppingAdapter();
        // The header must be added before the list is filled so it stays at the top of the goods
        // grid.
        shoppingAdapter.addHeaderView(headerView);
        shoppingRv.setAdapter(shoppingAdapter);
        loadMoreModule = shoppingAdapter.getLoadMoreModule();

        shoppingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item's id is passed to the detail screen under the "id" key.
                BaoxiaGoodsListResult.DataBean dataBean = shoppingAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", dataBean.getId());
                mActivity.intent(BaoxiaGoodsDetailActivity.class, bundle);
            }
        });
        /**
         * 下啦刷新
         */
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging, then reloads both the header data and the first goods page.
                page = 1;
                requestCategoryData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
                requestGoodsData();
            }
        });

        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests whatever page the last successful response left in page.
                requestGoodsData();
            }
        });

        shoppingCenterRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BaoxiaShopCategoryResult.SecondClassDataBean dataBean = shoppingCenterRvAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", dataBean.getId());
                mActivity.intent(BaoxiaGoodsListActivity.class, bundle);
            }
        });
    }

    /**
     * 设置排序
     */
    private void updateSortIcon(int res) {
        Drawable rightDrawable = getResources().getDrawable(res);
        // Puts the icon at the right end of the sort label.
        sortTv.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        sortTv.setCompoundDrawablePadding(4);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    private void requestGoodsData() {

        // TreeMap keeps the keys in sorted order, and the same map both builds the request headers
        // and is sent as the query.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("category_id", mParam1);
        map.put("page", page);

        // price_sort is left out until the sort label has been tapped at least once.
        if (!TextUtils.isEmpty(sort)) {
            map.put("price_sort", sort);

        }

        BaoxiaBaseObserver<BaseResult<BaoxiaGoodsListResult>> baoxiaBaseObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaGoodsListResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaGoodsListResult> data) {
                // Stops the pull-to-refresh spinner whether this call came from a refresh or from
                // load-more.
                refreshView.setRefreshing(false);
                BaoxiaGoodsListResult dataResults = data.getData();
                if (dataResults != null && dataResults.getData() != null) {
                    // On page 1 the list is replaced, and later pages are appended.
                    if (page == 1) {
                        shoppingAdapter.setNewInstance(dataResults.getData());
                    } else {
                        shoppingAdapter.addData(dataResults.getData());
                    }
                    // Example: with a total of 25 and 10 items per page, pages 1 and 2 leave 10
                    // and 20 loaded, so loading continues; page 3 brings it to 25 and ends
                    // loading.
                    if (dataResults.getTotal() > shoppingAdapter.getData().size()) {
                        loadMoreModule.loadMoreComplete();
                    } else {
                        loadMoreModule.loadMoreEnd();
                    }

                    // Advanced only on success, so after an error a retry asks for the same page.
                    page++;
                } else {
                    // A missing body or list is treated as the end of the data.
                    loadMoreModule.loadMoreEnd();
                }
            }

            @Override
            public void error(BaseResult<BaoxiaGoodsListResult> data) {
                super.error(data);
                refreshView.setRefreshing(false);
                // Marks load-more as failed so it can be retried, and leaves page unchanged.
                loadMoreModule.loadMoreFail();
            }

        };
        mDisposable.add(baoxiaBaseObserver);
        // The request runs on the io scheduler, and results come back on the Android main thread
        // so the callbacks can update views.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .getGoodsList(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baoxiaBaseObserver);
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // The first lazy load fetches the header data and page 1 of the goods, showing the dialog
        // and toast mode.
        requestCategoryData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
        requestGoodsData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(BaoxiaEventBusBean messageEvent) {
        if (messageEvent == null) {
            return;
        }
        // Both events reload only the header data, in MODEL_NO mode, and leave the goods list as
        // it is.
        switch (messageEvent.getEvent()) {
            case BaoxiaEventBusBean.REFRESH_INDEX:
            case BaoxiaEventBusBean.UNREGIST_SUC:
                requestCategoryData(BaoxiaBaseObserver.MODEL_NO);
                break;
        }
    }

    /**
     * 商城首页
     */
    private void requestCategoryData(int mode) {
        TreeMap<String, Object> map = new TreeMap<>();
        // The category request sends param1 under "id", while the goods request sends it under
        // "category_id".
        map.put("id", mParam1);
        BaoxiaBaseObserver<BaseResult<BaoxiaShopCategoryResult>> baoxiaBaseObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaShopCategoryResult>>(this, mode) {
            @Override
            public void success(BaseResult<BaoxiaShopCategoryResult> data) {
                // The banner is made visible first and hidden again below when the response has no
                // banner entries.
                banner.setVisibility(View.VISIBLE);
                BaoxiaShopCategoryResult dataResults = data == null ? null : data.getData();
                if (dataResults != null) {
                    moneyTv.setText("我的酷金   " + dataResults.getMoney());
                    if (dataResults.getBannerData() != null && !dataResults.getBannerData().isEmpty()) {
                        banner.setVisibility(View.VISIBLE);
                        BaoxiaShoppingBannerAdapter shoppingBannerAdapter = new BaoxiaShoppingBannerAdapter(dataResults.getBannerData(), getActivity());

                        // Each response builds a new banner adapter, turns auto-looping off, ties
                        // the banner to this fragment's lifecycle and adds a rectangle indicator.
                        banner.setAdapter(shoppingBannerAdapter)
                                .isAutoLoop(false)
                                .addBannerLifecycleObserver(BaoxiaShoppingItemFragment.this)
                                .setIndicator(new RectangleIndicator(getContext()))
                                .setOnBannerListener(new OnBannerListener<BaoxiaShopCategoryResult.BannerDataBean>() {
                                    @Override
                                    public void OnBannerClick(BaoxiaShopCategoryResult.BannerDataBean data, int position) {

                                        // A param of 0 means the banner has no target; any other
                                        // value is opened as a message detail id.
                                        if (data.getParam() != 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("id", data.getParam());
                                            mActivity.intent(BaoxiaSystemMsgDetailActivity.class, bundle);
                                        }

                                    }
                                });
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                    // The subcategory grid is hidden when the list is null or empty, and its items
                    // otherwise replace the previous ones.
                    if (dataResults.getSecondClassData() != null && !dataResults.getSecondClassData().isEmpty()) {
                        centerRv.setVisibility(View.VISIBLE);
                        shoppingCenterRvAdapter.setNewInstance(dataResults.getSecondClassData());
                    } else {
                        centerRv.setVisibility(View.GONE);
                    }

                } else {
                    // A null body shows a toast and leaves the header views as they were.
                    showToast("数据错误");
                }
            }
        };
        mDisposable.add(baoxiaBaseObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .shopCategory(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baoxiaBaseObserver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching a fragment that no longer has a view.
        EventBus.getDefault().unregister(this);
    }
}
