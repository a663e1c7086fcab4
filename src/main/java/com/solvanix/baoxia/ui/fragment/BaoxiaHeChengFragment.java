/*
 * Drives a screen where the user picks a card from their materials, sets two counts (touruNum and
 * hechengNum) with stepper buttons, sees a success rate and coin cost computed from server
 * parameters, and submits them through the synthesis request. Server parameters come from
 * getparam. It runs again when the chosen card or prop changes, on the first lazy load, and on
 * later visibility once a first response has arrived. A locked side drawer lists goods for the
 * chosen card with pull-to-refresh and load-more. Two horizontal lists scroll continuously from a
 * Handler loop that starts in onResume and stops in onStop.
 */
package com.solvanix.baoxia.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.GlideUtil;
import com.garratia.commen.util.IntentUtil;
import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaDanMuAdapter;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaKeduiGoodsAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseFragment;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaChaokaparamBean;
import com.solvanix.baoxia.entity.BaoxiaDanMuResultCom;
import com.solvanix.baoxia.entity.BaoxiaGoodsListResult;
import com.solvanix.baoxia.entity.BaoxiaHechengResult;
import com.solvanix.baoxia.entity.BaoxiaStockBean;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.activity.BaoxiaChooseDaojuActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaDuiHuanActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaGoodsDetailActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaHechengResultActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaLoginActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaRoleActivity;
import com.solvanix.baoxia.ui.activity.MainActivity;
import com.solvanix.baoxia.ui.dialog.BaoxiaBuyChaokaDialog;
import com.solvanix.baoxia.ui.dialog.BaoxiaChooseChaokaDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaoxiaHeChengFragment extends BaoxiaBaseFragment {

    @BindView(R.id.danmu_rv1)
    RecyclerView danmuRv1;
    @BindView(R.id.danmu_rv2)
    RecyclerView danmuRv2;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.shouqi_img)
    ImageView shouqiImg;
    @BindView(R.id.mofa_con)
    ConstraintLayout mofaCon;
    @BindView(R.id.role_tv)
    TextView roleTv;
    @BindView(R.id.taizi_img)
    ImageView taiziImg;
    @BindView(R.id.touru_edit)
    TextView touruEdit;
    @BindView(R.id.touru_lin)
    LinearLayout touruLin;
    @BindView(R.id.touru_jian)
    StateButton touruJian;
    @BindView(R.id.touru_jia)
    StateButton touruJia;
    @BindView(R.id.hecheng_edit)
    TextView hechengEdit;
    @BindView(R.id.hecheng_tv)
    TextView hechengTv;
    @BindView(R.id.chenggonglv_tv)
    TextView chenggonglvTv;
    @BindView(R.id.xiaohao_tv)
    TextView xiaohaoTv;
    @BindView(R.id.kedui_rv)
    RecyclerView keduiRv;
    @BindView(R.id.qifu_num_tv)
    TextView qifuNumTv;
    @BindView(R.id.duihuan_qifu_btv)
    StateButton duihuanQifuBtv;
    @BindView(R.id.buy_suipian_btv)
    StateButton buySuipianBtv;
    @BindView(R.id.chaobi_yue_tv)
    TextView chaobiYueTv;
    @BindView(R.id.my_suipian_tv)
    TextView mySuipianTv;
    @BindView(R.id.kedui_swipe)
    SwipeRefreshLayout keduiSwipe;
    @BindView(R.id.hecheng_jian)
    StateButton hechengJian;
    @BindView(R.id.hecheng_jia)
    StateButton hechengJia;
    @BindView(R.id.current_img)
    ImageView currentImg;
    @BindView(R.id.current_tv)
    TextView currentTv;
    @BindView(R.id.current_con)
    ConstraintLayout currentCon;
    @BindView(R.id.add_lin)
    LinearLayout addLin;
    @BindView(R.id.add_con)
    ConstraintLayout addCon;
    @BindView(R.id.open_duihuan)
    ImageView openDuihuan;
    
    /**
     * The chosen card, or null when none is chosen. Most buttons refuse to act while it is null.
     * It is public so it can be read or set from outside; setChaoka is the method that also
     * refreshes the UI for it.
     */
    public BaoxiaStockBean.DataBean current;
    /**
     * Materials from the last requestData response, handed to the choose dialog.
     */
    private List<BaoxiaStockBean.DataBean> chaokaList;
    /**
     * Count shown in hechengEdit. While a card is chosen the steppers keep it between 2 and 99 and
     * at least touruNum + 1, so updateRate never divides by zero.
     */
    private int hechengNum;
    /**
     * Count shown in touruEdit. While a card is chosen it stays between 1 and 98.
     */
    private int touruNum;
    private BaoxiaKeduiGoodsAdapter keduiGoodsAdapter;
    /**
     * Next goods page to request. It is reset to 1 on refresh or drawer open and advanced after
     * each successful page.
     */
    private int page = 1;
    private BaseLoadMoreModule loadMoreModule;
    /**
     * Latest parameters from getparam. updateRate reads its rate and cost figures.
     */
    private BaoxiaChaokaparamBean bean;
    /**
     * Selected prop, or null. When set, getparam and hecheng send its id.
     */
    private BaoxiaStockBean.DataBean daoju;
    /**
     * Counts getparam success callbacks, including ones with null data. onVisibleToUser uses it so
     * that it only refreshes after the first load has answered.
     */
    private int number;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_he_cheng_baoxia;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView, so events stop reaching a destroyed view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        danmuRv1.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mActivity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        danmuRv2.setLayoutManager(linearLayoutManager1);
        // Users cannot swipe the drawer open, but openDrawer from the open_duihuan click still
        // opens it in code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        EventBus.getDefault().register(this);
        LinearLayoutManager liner = new LinearLayoutManager(getActivity());
        keduiRv.setLayoutManager(liner);
        keduiGoodsAdapter = new BaoxiaKeduiGoodsAdapter();
        keduiRv.setAdapter(keduiGoodsAdapter);
        loadMoreModule = keduiGoodsAdapter.getLoadMoreModule();
        keduiGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped item's id to the detail screen.
                bundle.putInt("id", keduiGoodsAdapter.getItem(position).getId());
                mActivity.intent(BaoxiaGoodsDetailActivity.class, bundle);
            }
        });
        keduiSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging so the first page replaces the list instead of
                // appending to it.
                page = 1;
                getGoodsList();
            }
        });
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getGoodsList();
            }
        });
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Without a card there is no chip_id to query, so opening the drawer loads
                // nothing.
                if (current == null) {
                    return;
                }
                page = 1;
                getGoodsList();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        roleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes a fixed id of 5 to the role screen.
                bundle.putInt("id", 5);
                mActivity.intent(BaoxiaRoleActivity.class, bundle);
            }
        });
    }

    /**
     * Loads one page of goods for the current card. The result replaces the list on page 1 and is
     * appended on later pages. Load-more stays open while the server total exceeds the loaded
     * count. Example: total 25 with 20 items loaded calls loadMoreComplete, and once 25 are loaded
     * loadMoreEnd stops further calls.
     */
    private void getGoodsList() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("chip_id", current.getVal_id());
        treeMap.put("page", page);
        BaoxiaBaseObserver<BaseResult<BaoxiaGoodsListResult>> baseObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaGoodsListResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaGoodsListResult> data) {
                // Stops the refresh spinner on every success, even when the body is empty.
                keduiSwipe.setRefreshing(false);
                BaoxiaGoodsListResult result = data.getData();
                if (result == null) {
                    return;
                }
                if (result.getData() != null) {
                    if (page == 1) {
                        keduiGoodsAdapter.setNewInstance(result.getData());
                    } else {
                        keduiGoodsAdapter.addData(result.getData());
                    }
                    if (result.getTotal() > keduiGoodsAdapter.getData().size()) {
                        loadMoreModule.loadMoreComplete();
                    } else {
                        loadMoreModule.loadMoreEnd();
                    }
                    // Advances only when a list came back, so an empty body makes the next
                    // load-more ask for the same page again.
                    page++;
                }
            }

            @Override
            public void error(BaseResult<BaoxiaGoodsListResult> data) {
                super.error(data);
            }
        };
        // The observer is added to mDisposable before subscribing, so the fragment's disposable
        // set holds it while the request runs.
        mDisposable.add(baseObserver);
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the observer updates views.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .getGoodsList(mActivity.getHttpHeader(treeMap), treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @OnClick({R.id.current_con, R.id.delete_card, R.id.shouqi_img,
            R.id.open_duihuan, R.id.touru_jian, R.id.touru_jia,
            R.id.add_con, R.id.duihuan_qifu_btv, R.id.buy_suipian_btv,
            R.id.mofa_con, R.id.hecheng_tv, R.id.hecheng_jian, R.id.hecheng_jia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_con:
            case R.id.current_con:
                // Both the empty slot and the current-card slot fetch the materials list and then
                // open the choose dialog.
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                requestData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST, true);
                break;
            case R.id.delete_card:
                // Clears the selection and shows the empty slot again. getparam then runs without
                // chip_id, and both counts drop to 0; updateRate ignores these zeros because
                // current is null.
                current = null;
                addCon.setVisibility(View.VISIBLE);
                currentCon.setVisibility(View.GONE);
                getparam(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
                hechengNum = 0;
                touruNum = 0;
                hechengEdit.setText("" + hechengNum);
                touruEdit.setText("" + touruNum);
                break;
            case R.id.buy_suipian_btv:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                if (current == null) {
                    // With no card chosen, the host MainActivity's pager switches to index 3
                    // without animation; otherwise a buy dialog opens for the current card.
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.navigationBar.getViewPager().setCurrentItem(3, false);
                } else {
                    BaoxiaBuyChaokaDialog dialog = new BaoxiaBuyChaokaDialog(mActivity, current);
                    dialog.show();
                }
                break;
            case R.id.duihuan_qifu_btv:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                mActivity.intent(BaoxiaDuiHuanActivity.class, bundle);
                break;
            case R.id.mofa_con:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                // Toggles the prop: tapping with a prop set clears it, shows the total prop count
                // and restores the plain background. Tapping with none set opens the chooser,
                // whose result comes back via setDaoju or EVENT_SEND_DAOJU.
                if (daoju != null) {
                    daoju = null;
                    getparam(BaoxiaBaseObserver.MODEL_NO);
                    if (bean != null) {
                        qifuNumTv.setText("可用幸运符：" + bean.getProps_sum_num());
                    }
                    mofaCon.setBackgroundResource(R.mipmap.baoxia_bg_daoju2);
                } else {
                    mActivity.intent(BaoxiaChooseDaojuActivity.class);
                }
                break;
            case R.id.shouqi_img:
                drawerLayout.closeDrawers();
                break;
            case R.id.open_duihuan:
                if (current == null) {
                    showToast("请选择酷卡");
                    return;
                }
                drawerLayout.openDrawer(Gravity.START, true);
                break;
            case R.id.touru_jian:
                if (current == null) {
                    showToast("请选择酷卡");
                    return;
                }
                // Lower bound of 1 for touruNum.
                if (touruNum <= 1) {
                    return;
                }
                touruNum--;
                touruEdit.setText("" + touruNum);
                updateRate();
                break;
            case R.id.touru_jia:
                if (current == null) {
                    showToast("请选择酷卡");
                    return;
                }
                // Upper bound of 98 keeps room for hechengNum to stay one above it under the cap
                // of 99.
                if (touruNum >= 98) {
                    return;
                }
                touruNum++;
                touruEdit.setText("" + touruNum);
                // Pushes hechengNum up to keep hechengNum ≥ touruNum + 1. Example: touru 1 and
                // hecheng 2 become touru 2, and since 2 - 1 < 2, hecheng becomes 3.
                if (hechengNum - 1 < touruNum) {
                    hechengNum++;
                    hechengEdit.setText("" + hechengNum);
                }
                updateRate();
                break;
            case R.id.hecheng_tv:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                if (current == null) {
                    showToast("请选择酷卡");
                    return;
                }
                hecheng();
                break;
            case R.id.hecheng_jian:
                if (current == null) {
                    showToast("请选择酷卡");
                    return;
                }
                // Lower bound of 2 for hechengNum.
                if (hechengNum <= 2) {
                    return;
                }
                hechengNum--;
                hechengEdit.setText("" + hechengNum);
                // Pulls touruNum down to keep the same gap. Example: hecheng 3 and touru 2 become
                // hecheng 2, and since 2 - 1 < 2, touru becomes 1.
                if (hechengNum - 1 < touruNum) {
                    touruNum--;
                    touruEdit.setText("" + touruNum);
                }
                updateRate();
                break;
            case R.id.hecheng_jia:
                if (current == null) {
                    showToast("请选择酷卡");
                    return;
                }
                if (hechengNum >= 99) {
                    return;
                }
                hechengNum++;
                hechengEdit.setText("" + hechengNum);
                updateRate();
                break;
        }
    }

    /**
     * Success rate = touruNum / hechengNum, rounded half-up to 4 places, times bean's rate, then
     * rounded to 2 places. Example: 1/2 gives 0.5000, and with rate 50 the result is 25.00. Cost =
     * first_coin_num + (hechengNum - touruNum) * consume_num; with 10 and 5 that is 10 + 1 * 5 =
     * 15.
     */
    private void updateRate() {
        if (current == null || bean == null) {
            return;
        }
        BigDecimal b = new BigDecimal(touruNum)
                .divide(new BigDecimal(hechengNum + ""), 4, RoundingMode.HALF_UP)
                .multiply(new BigDecimal(bean.getRate()))
                .setScale(2, RoundingMode.HALF_UP);
        chenggonglvTv.setText("成功率：" + b + "%");
        int xiaohao = bean.getFirst_coin_num() + (hechengNum - touruNum) * bean.getConsume_num();
        xiaohaoTv.setText("本次强化消耗" + xiaohao + "酷金");
    }

    /**
     * Delivered on the main thread because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(BaoxiaEventBusBean messageEvent) {
        if (messageEvent == null) {
            return;
        }
        switch (messageEvent.getEvent()) {
            case BaoxiaEventBusBean.EVENT_BUY_DAOJU:
                // After a prop purchase only the counts and balances need refreshing, so no prop
                // or card state changes here.
                getparam(BaoxiaBaseObserver.MODEL_TOAST);
                break;
            case BaoxiaEventBusBean.EVENT_SEND_DAOJU:
                // Same effect as setDaoju: stores the prop, marks the background as selected and
                // refetches parameters silently.
                daoju = messageEvent.getDataBean();
                mofaCon.setBackgroundResource(R.mipmap.baoxia_bg_daoju1);
                getparam(BaoxiaBaseObserver.MODEL_NO);
                break;
        }
    }

    /**
     * Sends touruNum as chip_num and hechengNum as chip_get_num for the current card. is_use_props
     * is 1 with props_id when a prop is set, and 0 otherwise. On success the returned data is
     * passed to the result screen with scale animations.
     */
    private void hecheng() {
        TreeMap<String, Object> treeMap = new TreeMap<String, Object>();
        treeMap.put("chip_num", touruNum);
        treeMap.put("chip_id", current.getVal_id());
        treeMap.put("chip_get_num", hechengNum);
        if (daoju != null) {
            treeMap.put("is_use_props", 1);
            treeMap.put("props_id", daoju.getVal_id());
        } else {
            treeMap.put("is_use_props", 0);
        }
        BaoxiaBaseObserver<BaseResult<BaoxiaHechengResult>> baseObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaHechengResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaHechengResult> baoxiaHechengResultBaseResult) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", baoxiaHechengResultBaseResult.getData());
                IntentUtil.intentDIY(mActivity, BaoxiaHechengResultActivity.class, bundle, R.anim.scale_in_center, R.anim.scale_out);
            }

            // This override is empty and does not call super.error.
            @Override
            public void error(BaseResult<BaoxiaHechengResult> baoxiaHechengResultBaseResult) {

            }
        };
        mDisposable.add(baseObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .synthesis(mActivity.getHttpHeader(treeMap), treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Fetches card parameters. chip_id and props_id are added only when a card or a prop is set,
     * so the same request serves the no-selection state.
     */
    private void getparam(int model) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        if (current != null) {
            treeMap.put("chip_id", current.getVal_id());
        }
        if (daoju != null) {
            treeMap.put("props_id", daoju.getVal_id());
        }
        BaoxiaBaseObserver<BaseResult<BaoxiaChaokaparamBean>> baseObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaChaokaparamBean>>(this, model) {
            @Override
            public void success(BaseResult<BaoxiaChaokaparamBean> data) {
                // bean is replaced even by null, which makes updateRate return early until a later
                // response fills it.
                bean = data.getData();
                number++;
                if (bean == null) {
                    return;
                }
                // Shows the raw server rate first. When a card is set, updateRate then overwrites
                // it with the value scaled by the counts.
                chenggonglvTv.setText("成功率：" + bean.getRate() + "%");
                int xiaohao = bean.getFirst_coin_num() + (hechengNum - touruNum) * bean.getConsume_num();
                xiaohaoTv.setText("本次强化消耗" + xiaohao + "酷金");
                qifuNumTv.setText("可用幸运符：" + bean.getProps_num());
                chaobiYueTv.setText("酷金余额：" + bean.getTidal_coin());
                mySuipianTv.setText("我的酷卡：" + bean.getChip_num());
                if (current != null) {
                    updateRate();
                }
            }
        };
        mDisposable.add(baseObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .composite(mActivity.getHttpHeader(treeMap), treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Fetches materials of type 2 in a single page of up to 1000 entries. The choose dialog opens
     * only when isShow is true.
     */
    private void requestData(int model, boolean isShow) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("type", 2);
        treeMap.put("page", 1);
        treeMap.put("page_size", 1000);
        BaoxiaBaseObserver<BaseResult<BaoxiaStockBean>> baseObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaStockBean>>(this, model) {
            @Override
            public void success(BaseResult<BaoxiaStockBean> data) {
                chaokaList = data.getData().getData();
                if (isShow) {
                    showChooseDialog();
                }
            }
        };
        mDisposable.add(baseObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .myMaterial(mActivity.getHttpHeader(treeMap), treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    private void showChooseDialog() {
        BaoxiaChooseChaokaDialog dialog = new BaoxiaChooseChaokaDialog(mActivity, chaokaList, new BaoxiaChooseChaokaDialog.OnItemSelect() {
            @Override
            public void onItemSelect(BaoxiaStockBean.DataBean dataBean) {
                current = dataBean;
                // Clears goods from any previous card before the new card's parameters load.
                keduiGoodsAdapter.setNewInstance(null);
                updateUi();
                getparam(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
            }
        });
        dialog.show();
    }

    /**
     * Same steps as choosing from the dialog, for callers outside this fragment.
     */
    public void setChaoka(BaoxiaStockBean.DataBean dataBean) {
        current = dataBean;
        keduiGoodsAdapter.setNewInstance(null);
        updateUi();
        getparam(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
    }

    public void setDaoju(BaoxiaStockBean.DataBean dataBean) {
        daoju = dataBean;
        mofaCon.setBackgroundResource(R.mipmap.baoxia_bg_daoju1);
        getparam(BaoxiaBaseObserver.MODEL_NO);
    }

    /**
     * Swaps the empty slot for the card view and resets the counts to touru 1 and hecheng 2, the
     * smallest pair the steppers allow.
     */
    private void updateUi() {
        addCon.setVisibility(View.GONE);
        currentCon.setVisibility(View.VISIBLE);
        GlideUtil.loadImg(getActivity(), current.getThing_image(), currentImg);
        currentTv.setText(current.getThing_name());
        touruNum = 1;
        hechengNum = 2;
        hechengEdit.setText("" + hechengNum);
        touruEdit.setText("" + touruNum);
    }

    private Handler mHandler = new Handler();

    @Override
    public void onResume() {
        super.onResume();
        // Removing the callback first keeps a second onResume from starting a second scroll loop,
        // which would double the speed.
        mHandler.removeCallbacks(scrollRunnable);
        mHandler.postDelayed(scrollRunnable, 10);
    }

    @Override
    public void onStop() {
        super.onStop();
        mHandler.removeCallbacks(scrollRunnable);
    }

    /**
     * Moves both danmu lists 1 pixel to the right every 10 ms and reposts itself, so the loop runs
     * until onStop removes it.
     */
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            danmuRv1.scrollBy(1, 0);
            danmuRv2.scrollBy(1, 0);
            mHandler.postDelayed(this, 10);
        }
    };

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // Skips the refresh until onLazyLoadOnce's first getparam has answered.
        if (number > 0) {
            getparam(BaoxiaBaseObserver.MODEL_NO);
        }
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        getparam(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
        getDanmu();
    }

    /**
     * Sends an empty parameter map. Each list gets its own adapter only when its data is non-null,
     * so a missing list keeps its previous adapter.
     */
    private void getDanmu() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        BaoxiaBaseObserver<BaseResult<BaoxiaDanMuResultCom>> baseObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaDanMuResultCom>>(this, BaoxiaBaseObserver.MODEL_TOAST) {

            @Override
            public void success(BaseResult<BaoxiaDanMuResultCom> data) {
                if (data == null) {
                    return;
                }
                if (data.getData() == null) {
                    return;
                }
                if (data.getData().getCompositeDataOne() != null) {
                    BaoxiaDanMuAdapter adapter = new BaoxiaDanMuAdapter(mActivity, data.getData().getCompositeDataOne());
                    danmuRv1.setAdapter(adapter);
                }
                if (data.getData().getCompositeDataTwo() != null) {
                    BaoxiaDanMuAdapter adapter = new BaoxiaDanMuAdapter(mActivity, data.getData().getCompositeDataTwo());
                    danmuRv2.setAdapter(adapter);
                }
            }
        };
        mDisposable.add(baseObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .barrageListcomposite(mActivity.getHttpHeader(treeMap), treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
