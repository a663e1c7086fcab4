/*
 * Drives a home screen where the user picks a box and opens it. It loads the box list, a goods
 * marquee, two barrage rows, the daily free-box status, an update prompt and a queue of popups,
 * each through its own Retrofit call whose observer is added to mDisposable. The selected box is
 * held in boxListBean and its position in curIndex. Item clicks, the left and right arrows and
 * refreshes all rewrite these, swap the Lottie box animation and reload the box data by id.
 * Single, daily free, trial and multi open requests start BaoxiaOpenBoxActivity with the result on
 * success, and a 10 ms handler loop scrolls the marquee and barrage rows while the fragment is
 * resumed.
 */
package com.solvanix.baoxia.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.DateUtils;
import com.garratia.commen.util.GsonUtils;
import com.garratia.commen.util.IntentUtil;
import com.garratia.commen.util.SPUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaDanMuAdapter;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaHomeBoxAdapter;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaHomeMarqueAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseFragment;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaBoxListBean;
import com.solvanix.baoxia.entity.BaoxiaDanMuResult;
import com.solvanix.baoxia.entity.BaoxiaHomeBoxResult;
import com.solvanix.baoxia.entity.BaoxiaIndexFrameResult;
import com.solvanix.baoxia.entity.BaoxiaOpenBoxResult;
import com.solvanix.baoxia.entity.BaoxiaOpenManyBoxResult;
import com.solvanix.baoxia.entity.BaoxiaTestResult;
import com.solvanix.baoxia.entity.BaoxiaUpdateResult;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.activity.BaoxiaAllBoxActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaAllGoodsActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaLoginActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaMessageListActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaOpenBoxActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaRoleActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaSystemMsgDetailActivity;
import com.solvanix.baoxia.ui.dialog.BaoxiaBuyBoxDialog;
import com.solvanix.baoxia.ui.dialog.BaoxiaIndexFrameDialog;
import com.solvanix.baoxia.ui.dialog.BaoxiaOpenBoxHintDialog;
import com.solvanix.baoxia.ui.dialog.BaoxiaUpdateDialog;
import com.solvanix.baoxia.ui.dialog.BaoxiaXieyiDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaoxiaHomeFragment extends BaoxiaBaseFragment {
    /**
     * Views below are bound by ButterKnife from fragment_home_baoxia, so they are package-visible
     * rather than private and are usable only once binding has run.
     */
    @BindView(R.id.marqueeView1)
    RecyclerView marqueeView1;
    @BindView(R.id.marqueeView_con)
    ConstraintLayout marqueeViewCon;
    @BindView(R.id.role_tv)
    TextView roleTv;
    @BindView(R.id.ring_img)
    ImageView ringImg;
    @BindView(R.id.title_bg_img)
    ImageView titleBgImg;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.lottie_view_open)
    LottieAnimationView lottieViewOpen;
    @BindView(R.id.lottie_view_box)
    LottieAnimationView lottieViewBox;
    @BindView(R.id.bottom_bg)
    ImageView bottomBg;
    @BindView(R.id.fuqi_zeng_tv)
    TextView fuqiZengTv;
    @BindView(R.id.daily_free_img)
    ImageView dailyFreeImg;
    @BindView(R.id.all_img)
    ImageView allImg;
    @BindView(R.id.all_bag_tv)
    TextView allBagTv;
    @BindView(R.id.open_bag_con)
    ConstraintLayout openBagCon;
    @BindView(R.id.bottom_con)
    ConstraintLayout bottomCon;
    @BindView(R.id.box_rv)
    RecyclerView boxRv;
    @BindView(R.id.home_left)
    ImageView homeLeft;
    @BindView(R.id.home_right)
    ImageView homeRight;
    @BindView(R.id.lottie_view_light)
    LottieAnimationView lottieViewLight;
    @BindView(R.id.danmu_rv1)
    RecyclerView danmuRv1;
    @BindView(R.id.danmu_rv2)
    RecyclerView danmuRv2;

    /**
     * Runs the marquee loop: scrollRunnable reposts itself here every 10 ms, onResume starts it
     * and onStop removes it.
     */
    private Handler mHandler = new Handler();
    private BaoxiaHomeMarqueAdapter homeMarqueAdapter;
    private LinearLayoutManager layoutManager;
    private BaoxiaHomeBoxAdapter homeBoxAdapter;

    /**
     * The currently selected box, null until the first box response arrives, which is why the
     * click handlers return early on null. The open, trial and goods-list actions all read it.
     */
    private BaoxiaBoxListBean boxListBean;
    /**
     * Position of boxListBean inside homeBoxAdapter's data, set by item clicks and moved by the
     * arrows within 0 to size-1.
     */
    private int curIndex = 0;

    private ObjectAnimator translationXAnim;//平移动画
    /**
     * Kept as a field so onCloseClick can show the next popup in the same dialog or dismiss it.
     */
    private BaoxiaIndexFrameDialog indexFrameDialog;
    /**
     * Box id for the daily free open, filled in by openTest and null until that request succeeds.
     */
    private Integer testid;


    /**
     * Sends the first round of requests once. Popups wait for the agreement: when the stored agree
     * flag is anything but 1, getIndexFrame runs only from the dialog's agree callback, and it
     * never runs if the user does not agree.
     */
    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        getIndexBox();
        getDanmu();
        getVersopm();
        openTest();
        if (SPUtil.getInstance().getInt("agree") != 1) {
            new BaoxiaXieyiDialog(mActivity, new BaoxiaXieyiDialog.OnAgreeClick() {
                @Override
                public void onAgreeClick() {
                    getIndexFrame();
                }
            }).show();
        } else {
            getIndexFrame();
        }
    }

    /**
     * Loads the home popups, drops those already dismissed under their rule, and shows the rest
     * one after another in a single dialog. Each close stores the popup as JSON in SPUtil under
     * its id with closeTime set, and the filter here reads that record on the next load.
     */
    private void getIndexFrame() {
        TreeMap<String, Object> map = new TreeMap<>();
        BaoxiaBaseObserver<BaseResult<List<BaoxiaIndexFrameResult>>> observer = new BaoxiaBaseObserver<BaseResult<List<BaoxiaIndexFrameResult>>>(this, BaoxiaBaseObserver.MODEL_TOAST) {
            @Override
            public void success(BaseResult<List<BaoxiaIndexFrameResult>> datas) {
                if (datas == null || datas.getData() == null || datas.getData().isEmpty()) {
                    return;
                }
                List<BaoxiaIndexFrameResult> results = datas.getData();
                // Walks backwards so that removing item i does not shift the items still to be
                // visited: with three popups, removing index 2 leaves indexes 0 and 1 in place.
                for (int i = results.size() - 1; i >= 0; i--) {
                    BaoxiaIndexFrameResult result = results.get(i);
                    // A saved record exists only for popups closed before. Without one, the popup
                    // stays in the list.
                    String string = SPUtil.getInstance().getString(result.getId() + "");
                    if (!TextUtils.isEmpty(string)) {
                        BaoxiaIndexFrameResult savedResult = GsonUtils.josnToModule(string, BaoxiaIndexFrameResult.class);
                        if (savedResult != null && savedResult.getId() == result.getId()) {
                            // Rule 1 drops a popup as soon as any close has been saved for it.
                            // Rule 2 drops it only when that close fell on the current calendar
                            // day, so a popup closed yesterday appears again today. Any other rule
                            // value keeps it.
                            if (result.getRules() == 1) {
                                //只出现一次
                                results.remove(result);
                            } else if (result.getRules() == 2) {
                                Log.e("eeeeeeee", isToday(savedResult.getCloseTime()) + "=======");
                                if (isToday(savedResult.getCloseTime())) {
                                    results.remove(result);
                                }
                            }
                        }
                    }
                }
                // Every popup may have been filtered out, in which case no dialog is created.
                if (results == null || results.isEmpty()) {
                    return;
                }
                indexFrameDialog = new BaoxiaIndexFrameDialog(mActivity, new BaoxiaIndexFrameDialog.OnClicks() {
                    @Override
                    public void onClick(BaoxiaIndexFrameResult indexFrameResult) {
                        //2 内跳
                        if ("2".equals(indexFrameResult.getLink_type())) {
                            // Only link type "2" has an action: param is parsed as a message id. A
                            // param that is not an integer throws, the exception is caught and the
                            // tap does nothing. Clicking does not move on to the next popup.
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", Integer.valueOf(indexFrameResult.getParam()));
                                mActivity.intent(BaoxiaSystemMsgDetailActivity.class, bundle);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCloseClick(BaoxiaIndexFrameResult indexFrameResult) {
                        //记录关闭时间
                        indexFrameResult.setCloseTime(System.currentTimeMillis());
                        // The key is the popup id as text, the same key the filter above looks up.
                        SPUtil.getInstance().put(indexFrameResult.getId() + "", GsonUtils.ModuleTojosn(indexFrameResult));
                        //点击取消，继续下一个
                        indexFrameIndex++;
                        // Example: with three popups, the first close sets indexFrameIndex to 1
                        // and shows results.get(1). The third close reaches 3, which is not below
                        // the size, and dismisses the dialog.
                        if (indexFrameIndex < results.size()) {
                            indexFrameDialog.setIndexFrameResult(results.get(indexFrameIndex));
                        } else {
                            indexFrameDialog.dismiss();
                        }
                    }
                }, results.get(0));
                indexFrameDialog.show();
            }
        };
        mDisposable.add(observer);
        // The request runs on the io scheduler and success runs on the main thread, which the view
        // and dialog updates in success need.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .indexFrame(mActivity.getHttpHeader(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Formats both millisecond timestamps with the same yyyy-MM-dd pattern and compares the text,
     * so any two moments that differ only in time of day count as the same day.
     */
    public static boolean isToday(long when) {
        String now = DateUtils.formatBymills(System.currentTimeMillis(), "yyyy-MM-dd");
        String whenDate = DateUtils.formatBymills(when, "yyyy-MM-dd");
        return TextUtils.equals(now, whenDate);
    }


    /**
     * Asks the server about an update, passing the fixed version value to both getHttpHeader and
     * the request body. The update dialog appears only when the reply carries a download url.
     */
    private void getVersopm() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("version", "20211101");
        BaoxiaBaseObserver<BaseResult<BaoxiaUpdateResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaUpdateResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaUpdateResult> data) {
                if (data == null || data.getData() == null || data.getData().getDownloadurl() == null) {
                    return;
                }
                BaoxiaUpdateDialog dialog = new BaoxiaUpdateDialog(mActivity, data.getData());
                dialog.show();
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .version(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_home_baoxia;
    }

    /**
     * Registers for EventBus, which onDestroy undoes. Each of the four horizontal lists gets its
     * own LinearLayoutManager because a RecyclerView layout manager can be attached to only one
     * list. The method then wires the box list, the click handlers and the Lottie sequence.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        LinearLayoutManager dmanager = new LinearLayoutManager(mActivity);
        dmanager.setOrientation(LinearLayoutManager.HORIZONTAL); //设置为横向滑动
        danmuRv1.setLayoutManager(dmanager);
        LinearLayoutManager dmanager1 = new LinearLayoutManager(mActivity);
        dmanager1.setOrientation(LinearLayoutManager.HORIZONTAL); //设置为横向滑动
        danmuRv2.setLayoutManager(dmanager1);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //设置为横向滑动
        marqueeView1.setLayoutManager(layoutManager);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL); //设置为横向滑动
        boxRv.setLayoutManager(manager);
        homeBoxAdapter = new BaoxiaHomeBoxAdapter();
        boxRv.setAdapter(homeBoxAdapter);
        // Selecting a box clears every check flag and restarts the reveal: the open animation
        // plays, the box scales in, and the light stays hidden until the open animation ends. It
        // then swaps the box animation for the new style, updates the label, marks the item
        // checked and reloads that box's data by id so the marquee matches it.
        homeBoxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (BaoxiaBoxListBean bean : homeBoxAdapter.getData()) {
                    bean.setCheck(false);
                }
                lottieViewOpen.setVisibility(View.VISIBLE);
                lottieViewOpen.playAnimation();
                animate(lottieViewBox);
                lottieViewLight.setVisibility(View.GONE);
                boxListBean = homeBoxAdapter.getData().get(position);
                updateLottieAnimRes();
                // An owned box shows the owned count, any other shows the price per box. The same
                // choice is made in both getIndexBox variants.
                if (boxListBean.getMy_box_num() > 0) {
                    priceTv.setText("拥有：" + boxListBean.getMy_box_num() + "个");
                } else {
                    priceTv.setText("¥" + boxListBean.getBox_price() + "/个");
                }
                curIndex = position;
                boxRv.scrollToPosition(curIndex);
                homeBoxAdapter.getData().get(position).setCheck(true);
                homeBoxAdapter.notifyDataSetChanged();
                getIndexBox(boxListBean.getId());
            }
        });

        initLis();
        // The first play of the open animation and the box scale-in is delayed 400 ms after
        // initView. The listener below then chains the light and box animations onto it.
        lottieViewOpen.postDelayed(new Runnable() {
            @Override
            public void run() {
                lottieViewOpen.playAnimation();
                animate(lottieViewBox);
            }
        }, 400);
        lottieViewOpen.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // When the open animation ends, the light and box animations are made visible and
            // started, so they follow it instead of overlapping it.
            @Override
            public void onAnimationEnd(Animator animation) {
                lottieViewLight.setVisibility(View.VISIBLE);
                lottieViewLight.playAnimation();
                lottieViewBox.setVisibility(View.VISIBLE);
                lottieViewBox.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Every open action checks login first. A logged-out tap opens the login screen with a toast
     * instead of sending a request.
     */
    private void initLis() {
        // Opens the role screen with the fixed id 4.
        roleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", 4);
                mActivity.intent(BaoxiaRoleActivity.class, bundle);
            }
        });
        // Both the box animation and allImg open the goods list of the selected box, passing the
        // bean as a Parcelable.
        lottieViewBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boxListBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", boxListBean);
                mActivity.intent(BaoxiaAllGoodsActivity.class, bundle);
            }
        });
        // Trial open of the selected box: it needs login and a selected box, then calls
        // openTestBox.
        fuqiZengTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    showToast("请先登录");
                    return;
                }
                if (boxListBean == null) {
                    return;
                }
                openTestBox();
            }
        });
        // The daily free open uses testid rather than the selected box, so it does not check
        // boxListBean.
        dailyFreeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    showToast("请先登录");
                    return;
                }
                openBox(true);
            }
        });
        allImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boxListBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", boxListBean);
                mActivity.intent(BaoxiaAllGoodsActivity.class, bundle);
            }
        });

        allBagTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.intent(BaoxiaAllBoxActivity.class);
            }
        });

        // With owned boxes, the open dialog offers one, five and ten. With none owned, the buy
        // dialog is shown instead.
        openBagCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boxListBean == null) {
                    return;
                }
                if (boxListBean.getMy_box_num() > 0) {
                    BaoxiaOpenBoxHintDialog dialog = new BaoxiaOpenBoxHintDialog(mActivity, boxListBean, new BaoxiaOpenBoxHintDialog.OnClickDelete() {
                        @Override
                        public void onOpenClick() {
                            if (!mActivity.isLogin()) {
                                mActivity.intent(BaoxiaLoginActivity.class);
                                showToast("请先登录");
                                return;
                            }
                            openBox(false);
                        }

                        @Override
                        public void onFiveClick() {
                            if (!mActivity.isLogin()) {
                                mActivity.intent(BaoxiaLoginActivity.class);
                                showToast("请先登录");
                                return;
                            }
                            // Five maps to open_type 1 here and ten to open_type 2.
                            openManyBox(boxListBean.getId(), 1);
                        }

                        @Override
                        public void onTenClick() {
                            if (!mActivity.isLogin()) {
                                mActivity.intent(BaoxiaLoginActivity.class);
                                showToast("请先登录");
                                return;
                            }
                            openManyBox(boxListBean.getId(), 2);
                        }
                    });
                    dialog.show();
                } else {
                    BaoxiaBuyBoxDialog dialog = new BaoxiaBuyBoxDialog(mActivity, boxListBean);
                    dialog.show();
                }
            }
        });
    }

    /**
     * Opens the selected box in trial mode. Unlike openBox, success does not reload the box data.
     * The result screen gets the result, isTest true and the box id, but no dailyFree flag.
     */
    private void openTestBox() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("box_id", boxListBean.getId());
        BaoxiaBaseObserver<BaseResult<BaoxiaOpenBoxResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaOpenBoxResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaOpenBoxResult> data) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", data.getData());
                bundle.putBoolean("isTest", true);
                bundle.putInt("boxId", boxListBean.getId());
                IntentUtil.intentDIY(mActivity, BaoxiaOpenBoxActivity.class, bundle, R.anim.scale_in_center, R.anim.scale_out);
            }

            @Override
            public void error(BaseResult<BaoxiaOpenBoxResult> data) {
                super.error(data);
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .openTestBox(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 开盒，isTest 为 true 时开每日免费盒
     */
    private void openBox(boolean isTest) {
        // box_id comes from testid for the free open and from the selected box otherwise. The same
        // choice fills the boxId extra below.
        TreeMap<String, Object> map = new TreeMap<>();
        if (isTest) {
            map.put("box_id", testid);
        } else {
            map.put("box_id", boxListBean.getId());
        }
        BaoxiaBaseObserver<BaseResult<BaoxiaOpenBoxResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaOpenBoxResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaOpenBoxResult> data) {
                // Reloads the box data before leaving, keeping the current selection when there is
                // one, so the owned count is refreshed on return.
                if (boxListBean != null) {
                    getIndexBox(boxListBean.getId());
                } else {
                    getIndexBox();
                }

                Bundle bundle = new Bundle();
                bundle.putParcelable("data", data.getData());
                bundle.putBoolean("isTest", isTest);
                // Only the free open adds dailyFree, which sets it apart from the trial open that
                // also sends isTest true.
                if (isTest) {
                    bundle.putBoolean("dailyFree", true);
                    bundle.putInt("boxId", testid);
                } else {
                    bundle.putInt("boxId", boxListBean.getId());
                }
                IntentUtil.intentDIY(mActivity, BaoxiaOpenBoxActivity.class, bundle, R.anim.scale_in_center, R.anim.scale_out);
            }

            @Override
            public void error(BaseResult<BaoxiaOpenBoxResult> data) {
                super.error(data);
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .openBox(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Opens several boxes at once, with type sent as open_type. The result goes to
     * BaoxiaOpenBoxActivity as JSON text under manydata, along with boxId and type, rather than as
     * a Parcelable.
     */
    private void openManyBox(int boxId, int type) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("box_id", boxId);
        map.put("open_type", type);
        BaoxiaBaseObserver<BaseResult<BaoxiaOpenManyBoxResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaOpenManyBoxResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaOpenManyBoxResult> data) {
                // boxId is the captured parameter, so the refresh targets the box that was opened
                // even if the selection changed while the request ran.
                getIndexBox(boxId);

                Bundle bundle = new Bundle();
                bundle.putString("manydata", GsonUtils.ModuleTojosn(data.getData()));
                bundle.putInt("boxId", boxId);
                bundle.putInt("type", type);
                IntentUtil.intentDIY(mActivity, BaoxiaOpenBoxActivity.class, bundle, R.anim.scale_in_center, R.anim.scale_out);

            }

            @Override
            public void error(BaseResult<BaoxiaOpenManyBoxResult> data) {
                super.error(data);
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .openManyBox(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 开始跑马灯的开关
     */
    @Override
    public void onResume() {
        super.onResume();
        // Removing first keeps a single loop running when onResume repeats. The first scroll step
        // runs 10 ms later.
        mHandler.removeCallbacks(scrollRunnable);
        mHandler.postDelayed(scrollRunnable, 10);
    }


    /**
     * 停止跑马灯的开关
     */
    @Override
    public void onStop() {
        super.onStop();
        // Stops the scrolling loop so it no longer moves the lists while the fragment is stopped.
        mHandler.removeCallbacks(scrollRunnable);
        if (translationXAnim != null) {
            translationXAnim.start();
        }
    }

    /**
     * Counts finished openTest requests, on success and on error.
     */
    private int num = 0;

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // num stays 0 until the first openTest reply, so visibility before then does not repeat
        // the requests onLazyLoadOnce already sent. Later visits refresh the free-box status and
        // the box data, keeping the selection.
        if (num > 0) {
            openTest();
            if (boxListBean != null) {
                getIndexBox(boxListBean.getId());
            } else {
                getIndexBox();
            }
        }
    }

    /**
     * Fetches the daily free box: it stores the box id in testid and shows dailyFreeImg only while
     * the remaining count is above 0.
     */
    private void openTest() {
        BaoxiaBaseObserver<BaseResult<BaoxiaTestResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaTestResult>>(this, BaoxiaBaseObserver.MODEL_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaTestResult> data) {
                num++;
                testid = data.getData().getBox_id();
                if (data.getData().getTest_num() > 0) {
                    dailyFreeImg.setVisibility(View.VISIBLE);
                } else {
                    dailyFreeImg.setVisibility(View.GONE);
                }
                data.getData().getIs_new().intValue();
            }

            @Override
            public void error(BaseResult<BaoxiaTestResult> data) {
                super.error(data);
                // Counted on error as well, so onVisibleToUser starts refreshing even after a
                // failed first request.
                num++;
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .testBox(mActivity.getHttpHeader(new TreeMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads the two barrage rows. A row gets its adapter only when its list is present, so a
     * missing list leaves that row as it was.
     */
    private void getDanmu() {
        TreeMap<String, Object> map = new TreeMap<>();
        BaoxiaBaseObserver<BaseResult<BaoxiaDanMuResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaDanMuResult>>(this, BaoxiaBaseObserver.MODEL_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaDanMuResult> data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                if (data.getData().getBoxDataOne() != null) {
                    BaoxiaDanMuAdapter adapter = new BaoxiaDanMuAdapter(mActivity, data.getData().getBoxDataOne());

                    danmuRv1.setAdapter(adapter);
                }
                if (data.getData().getBoxDataTwo() != null) {
                    BaoxiaDanMuAdapter adapter = new BaoxiaDanMuAdapter(mActivity, data.getData().getBoxDataTwo());

                    danmuRv2.setAdapter(adapter);
                }
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .barrageList(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 播放缩放动画 从无到有的效果
     */
    private void animate(View view) {
        // Both axes scale from 0 to 1 around the view's centre, because each pivot is half of the
        // view's own size.
        Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(800);//设置动画持续时间
        scaleAnimation.setRepeatCount(0);//设置重复次数
        scaleAnimation.setFillAfter(true);//在动画结束后，保持结束时的状态

        view.startAnimation(scaleAnimation);

    }


    /**
     * Position in the filtered popup list that the dialog is showing, advanced by each close.
     */
    private int indexFrameIndex = 0;

    /**
     * 轮播动画 数据加载完成刷新
     */
    private void getIndexBox(int boxId) {
        // Requests the data of one box id. The box list in the reply is used only to find the bean
        // with that id and refresh the label. homeBoxAdapter keeps its items, and boxListBean then
        // refers to the bean from the reply.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("box_id", boxId);
        BaoxiaBaseObserver<BaseResult<BaoxiaHomeBoxResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaHomeBoxResult>>(this, BaoxiaBaseObserver.MODEL_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaHomeBoxResult> data) {
                if (data.getData().getBoxList() != null) {
                    for (BaoxiaBoxListBean bean : data.getData().getBoxList()) {
                        // If no bean has this id, the loop leaves boxListBean as it was, and the
                        // check flag and label are applied to that bean.
                        if (bean.getId() == boxId) {
                            boxListBean = bean;
                            break;
                        }
                    }
                    boxListBean.setCheck(true);
                    if (boxListBean.getMy_box_num() > 0) {
                        priceTv.setText("拥有：" + boxListBean.getMy_box_num() + "个");
                    } else {
                        priceTv.setText("¥" + boxListBean.getBox_price() + "/个");
                    }
                }
                // The marquee adapter is rebuilt from the reply's goods list on every load instead
                // of being updated.
                homeMarqueAdapter = new BaoxiaHomeMarqueAdapter(getActivity(), data.getData().getGoodsList());
                marqueeView1.setAdapter(homeMarqueAdapter);
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .boxMain(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 轮播动画 数据加载完成刷新
     */
    private void getIndexBox() {
        // Loads the default box data, selects the first box and replaces homeBoxAdapter's items
        // with the reply's list. When that list is empty or missing, boxListBean is left
        // unchanged.
        TreeMap<String, Object> map = new TreeMap<>();
        BaoxiaBaseObserver<BaseResult<BaoxiaHomeBoxResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaHomeBoxResult>>(this, BaoxiaBaseObserver.MODEL_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaHomeBoxResult> data) {
                if (data.getData().getBoxList() != null && !data.getData().getBoxList().isEmpty()) {
                    boxListBean = data.getData().getBoxList().get(0);
                    boxListBean.setCheck(true);
                    if (boxListBean.getMy_box_num() > 0) {
                        priceTv.setText("拥有：" + boxListBean.getMy_box_num() + "个");
                    } else {
                        priceTv.setText("¥" + boxListBean.getBox_price() + "/个");
                    }
                }
                homeBoxAdapter.setNewInstance(data.getData().getBoxList());
                homeMarqueAdapter = new BaoxiaHomeMarqueAdapter(getActivity(), data.getData().getGoodsList());
                marqueeView1.setAdapter(homeMarqueAdapter);
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .boxMain(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The arrows move curIndex by one and stop at the ends without wrapping. Even at an end the
     * animations replay and the data reloads: with 3 boxes and curIndex 2, home_right keeps 2 and
     * reselects the last box.
     */
    @OnClick({R.id.ring_img, R.id.home_left, R.id.home_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_left:
                // An empty adapter leaves the selection as it is and avoids calling get on an
                // empty list.
                if (homeBoxAdapter.getData().isEmpty()) {
                    break;
                }
                if (curIndex > 0) {
                    curIndex--;
                }
                for (BaoxiaBoxListBean bean : homeBoxAdapter.getData()) {
                    bean.setCheck(false);
                }
                boxListBean = homeBoxAdapter.getData().get(curIndex);
                updateLottieAnimRes();
                boxRv.scrollToPosition(curIndex);
                lottieViewOpen.setVisibility(View.VISIBLE);
                lottieViewOpen.playAnimation();
                animate(lottieViewBox);
                lottieViewLight.setVisibility(View.GONE);
                homeBoxAdapter.getData().get(curIndex).setCheck(true);
                homeBoxAdapter.notifyDataSetChanged();
                getIndexBox(boxListBean.getId());
                break;
            case R.id.home_right:
                if (homeBoxAdapter.getData().isEmpty()) {
                    break;
                }
                if (curIndex < homeBoxAdapter.getData().size() - 1) {
                    curIndex++;
                }
                boxRv.scrollToPosition(curIndex);
                for (BaoxiaBoxListBean bean : homeBoxAdapter.getData()) {
                    bean.setCheck(false);
                }
                boxListBean = homeBoxAdapter.getData().get(curIndex);
                updateLottieAnimRes();
                lottieViewOpen.setVisibility(View.VISIBLE);
                lottieViewOpen.playAnimation();
                animate(lottieViewBox);
                lottieViewLight.setVisibility(View.GONE);
                homeBoxAdapter.getData().get(curIndex).setCheck(true);
                getIndexBox(boxListBean.getId());
                homeBoxAdapter.notifyDataSetChanged();
                break;
            case R.id.ring_img:
                // The message list opens only for a logged-in user. Otherwise the login screen
                // opens, here without the toast the other handlers show.
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                mActivity.intent(BaoxiaMessageListActivity.class);

                break;
        }
    }

    /**
     * Maps the selected box's style_id to a Lottie image folder and animation file. A style id
     * with no case here, such as 3, leaves the previously loaded animation in place.
     */
    private void updateLottieAnimRes() {
        switch (boxListBean.getStyle_id()) {
            case 1:
                lottieViewBox.setImageAssetsFolder("images_box");
                lottieViewBox.setAnimation("homebox.json");
                break;
            case 2:
                lottieViewBox.setImageAssetsFolder("images_box1/");
                lottieViewBox.setAnimation("homebox1.json");
                break;
            case 4:
                lottieViewBox.setImageAssetsFolder("images_box2/");
                lottieViewBox.setAnimation("homebox2.json");
                break;
            case 5:
                lottieViewBox.setImageAssetsFolder("images_box3/");
                lottieViewBox.setAnimation("homebox3.json");
                break;
            case 6:
                lottieViewBox.setImageAssetsFolder("images_box4/");
                lottieViewBox.setAnimation("homebox4.json");
                break;
            case 7:
                lottieViewBox.setImageAssetsFolder("images_box5/");
                lottieViewBox.setAnimation("homebox5.json");
                break;
        }

    }


    /**
     * Unregisters from EventBus to match the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. REFRESH_INDEX reloads the box data, keeping the selected box when
     * there is one and otherwise picking the first. Other event codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(BaoxiaEventBusBean messageEvent) {
        if (messageEvent == null) {
            return;
        }
        int event = messageEvent.getEvent();
        if (event == BaoxiaEventBusBean.REFRESH_INDEX) {
            if (boxListBean != null) {
                getIndexBox(boxListBean.getId());
            } else {
                getIndexBox();
            }

        }

    }

    /**
     * Scrolls the marquee and both barrage rows by one pixel and reposts itself, so while the loop
     * runs each list moves about one pixel every 10 ms.
     */
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            marqueeView1.scrollBy(1, 0);
            danmuRv1.scrollBy(1, 0);
            danmuRv2.scrollBy(1, 0);

            mHandler.postDelayed(scrollRunnable, 10);
        }
    };


}
