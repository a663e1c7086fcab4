/*
 * Shows the result of opening a blind box: it plays a sound and a Lottie animation, then reveals
 * either one prize (type 0) or a list of prizes from a five- or ten-box open (type 1 or 2). Intent
 * extras seed the shared state (box id, single result, multi-result JSON, trial and daily-free
 * flags, type), and the buttons start further opens through Retrofit calls whose callbacks run on
 * the main thread. Each successful open replaces data or manyBoxResult, rebuilds the MediaPlayer
 * and replays the animation. The animation-end listener registered in initData then renders
 * whichever result matches type. boxNumber, taken from the latest result, decides whether a
 * multi-open runs at once or first creates an order and hands off to the payment screen.
 */
package com.solvanix.baoxia.ui.activity;

import android.animation.Animator;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.GlideUtil;
import com.garratia.commen.util.GsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaOpenResultAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaCreateBoxResult;
import com.solvanix.baoxia.entity.BaoxiaOpenBoxResult;
import com.solvanix.baoxia.entity.BaoxiaOpenManyBoxResult;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class BaoxiaOpenBoxActivity extends BaoxiaBaseActivity {
    /**
     * Reassigned each time the sound is set up. It is only used to open the openbox.mp3 asset.
     */
    AssetManager assetManager;
    /**
     * Also overwritten by the open-five and open-ten clicks. The animation-end listener reads it
     * to choose between the single-prize layout and the list layout.
     */
    private int type;
    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.lottie_view_box_open)
    LottieAnimationView lottieViewBoxOpen;
    /**
     * Created in initData. Every successful open releases it and replaces it with a new instance,
     * so initData must have run before any open succeeds.
     */
    MediaPlayer player = null;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.youhui_five)
    TextView youhuiFive;
    @BindView(R.id.youhui_lin_five)
    LinearLayout youhuiLinFive;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.youhui_ten)
    TextView youhuiTen;
    @BindView(R.id.youhui_lin_ten)
    LinearLayout youhuiLinTen;
    @BindView(R.id.content_lin)
    LinearLayout contentLin;
    @BindView(R.id.content_con)
    ConstraintLayout contentCon;
    @BindView(R.id.open_five_tv)
    TextView openFiveTv;
    @BindView(R.id.open_ten_tv)
    TextView openTenTv;
    @BindView(R.id.look_con)
    ConstraintLayout lookCon;
    @BindView(R.id.try_hint_tv)
    TextView tryHintTv;

    @BindView(R.id.open_many_content_con)
    ConstraintLayout openManyContentCon;
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.content_lin_1)
    LinearLayout contentLin1;
    @BindView(R.id.look_more_tv)
    TextView lookMoreTv;
    @BindView(R.id.close_img_1)
    ImageView closeImg1;
    @BindView(R.id.look_con_1)
    ConstraintLayout lookCon1;
    @BindView(R.id.shouxia_btn)
    ImageView shouxiaBtn;
    @BindView(R.id.many_iv1)
    ImageView manyIv1;
    @BindView(R.id.many_iv2)
    ImageView manyIv2;
    @BindView(R.id.open_many_result)
    ConstraintLayout openManyResult;

    /**
     * Falls back to 0 when the extra is missing. Sent as box_id in every request this screen
     * makes.
     */
    private int boxId = 0;
    /**
     * Single-open result. It is read by the animation-end listener when type is 0 and by the iv1
     * click to pick a destination, so it is null until passed in or returned by an open.
     */
    private BaoxiaOpenBoxResult data;
    //type =0 单次开盒  1 5  2 10
    private BaoxiaOpenManyBoxResult manyBoxResult;
    /**
     * Created once in initView. Its items are replaced at each animation end for multi-opens.
     */
    private BaoxiaOpenResultAdapter adapter;

    /**
     * Box count from the most recent result. openManyBoxCheck compares it against 5 and 10 to
     * choose between opening directly and buying first.
     */
    private int boxNumber;
    /**
     * Trial mode: iv2 calls openTestBox instead of openBox, and iv1 leads to a trial goods detail.
     */
    private boolean isTry = false;
    /**
     * Daily-free mode: after the animation, only the shouxia button is left to leave the screen,
     * and iv1 opens another box.
     */
    private boolean dailyFree = false;

    @Override
    protected void initBundleData() {
        boxId = getIntent().getIntExtra("boxId", 0);
        data = getIntent().getParcelableExtra("data");
        isTry = getIntent().getBooleanExtra("isTest", false);
        dailyFree = getIntent().getBooleanExtra("dailyFree", false);
        type = getIntent().getIntExtra("type", 0);
        // A multi-open result arrives as a JSON string under "manydata". If parsing yields null,
        // boxNumber keeps its default 0.
        if (type > 0) {
            String manydata = getIntent().getStringExtra("manydata");
            manyBoxResult = GsonUtils.josnToModule(manydata, BaoxiaOpenManyBoxResult.class);
            if (manyBoxResult != null) {
                boxNumber = manyBoxResult.getBoxNum();
            }
        }

        // Runs after the multi-result block, so when both extras are present, the single result's
        // count wins.
        if (data != null) {
            boxNumber = data.getBoxNum();
            // Missing or non-numeric discount text makes parseFloat throw. The catch leaves 0,
            // which hides the matching badge.
            float discount_5 = 0.0f;
            float discount_10 = 0.0f;
            try {

                discount_5 = Float.parseFloat(data.getDiscount_5());
            } catch (Exception e) {

            }
            try {
                discount_10 = Float.parseFloat(data.getDiscount_10());
            } catch (Exception e) {

            }
            // A badge shows only for a positive discount when the count is below the batch size.
            // For example, boxNum 3 with discount_5 "2.5" shows "优惠2.5元", while boxNum 5 hides it.
            // INVISIBLE keeps the badge's layout space.
            if (discount_5 > 0 && data.getBoxNum() < 5) {
                youhuiFive.setText("优惠" + data.getDiscount_5() + "元");
                youhuiLinFive.setVisibility(View.VISIBLE);
            } else {
                youhuiLinFive.setVisibility(View.INVISIBLE);
            }

            if (discount_10 > 0 && data.getBoxNum() < 10) {
                youhuiTen.setText("优惠" + data.getDiscount_10() + "元");
                youhuiLinTen.setVisibility(View.VISIBLE);
            } else {
                youhuiLinTen.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.setVisibility(View.GONE);
        // The title bar is hidden, and ImmersionBar is initialised so the layout can draw under
        // the system bars.
        ImmersionBar.with(this).init();

        // Only a single-open trial swaps iv2 to the try-again image and hides the multi-open
        // result row.
        if (type == 0) {
            if (isTry) {
                iv2.setImageResource(R.mipmap.baoxia_again_try);
                openManyResult.setVisibility(View.GONE);
            }
        }
        // The list is wired once here. Content arrives later through setNewInstance in the
        // animation listener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        dataRv.setLayoutManager(linearLayoutManager);
        adapter = new BaoxiaOpenResultAdapter();
        dataRv.setAdapter(adapter);
    }

    /**
     * Opens one more box with the same box_id. Both result panels are hidden first so only the
     * animation is visible. The result is revealed by the listener in initData once the animation
     * ends.
     */
    private void openBox() {
        contentCon.setVisibility(View.GONE);
        openManyContentCon.setVisibility(View.GONE);
        // A TreeMap keeps the request keys in sorted order. The same map is passed to
        // getHttpHeader and used as the request body.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("box_id", boxId);
        BaoxiaBaseObserver<BaseResult<BaoxiaOpenBoxResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaOpenBoxResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaOpenBoxResult> value) {
                // Other screens listening on EventBus are told to refresh their box data before
                // this screen updates itself.
                EventBus.getDefault().post(new BaoxiaEventBusBean(BaoxiaEventBusBean.REFRESH_BOX));
                data = value.getData();
                // The new count drives later five- and ten-box checks.
                boxNumber = data.getBoxNum();
                GlideUtil.loadImg(context, value.getData().getImage(), goodsImg);

                // The previous player is released and a fresh one is built, because a released
                // MediaPlayer cannot be prepared again.
                player.release();
                player = new MediaPlayer();
                assetManager = getResources().getAssets();
                try {
                    // The sound is read from the APK assets through a descriptor with offset and
                    // length. The descriptor can be closed once setDataSource returns.
                    AssetFileDescriptor assetFileDescriptor = assetManager.openFd("openbox.mp3");
                    player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    assetFileDescriptor.close();
                    player.prepare();
                    // Playback starts from the prepared callback rather than directly after
                    // prepare().
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            player.start();

                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Making the animation visible and playing it leads, at its end, to the result
                // being shown for the current type.
                lottieViewBoxOpen.setVisibility(View.VISIBLE);
                lottieViewBoxOpen.playAnimation();
                // Same badge rule as in initBundleData, applied to the count returned by this
                // open.
                float discount_5 = 0.0f;
                float discount_10 = 0.0f;
                try {

                    discount_5 = Float.parseFloat(value.getData().getDiscount_5());
                } catch (Exception e) {

                }
                try {
                    discount_10 = Float.parseFloat(value.getData().getDiscount_10());
                } catch (Exception e) {

                }
                if (discount_5 > 0 && value.getData().getBoxNum() < 5) {
                    youhuiFive.setText("优惠" + value.getData().getDiscount_5() + "元");
                    youhuiLinFive.setVisibility(View.VISIBLE);
                } else {
                    youhuiLinFive.setVisibility(View.INVISIBLE);
                }
                if (discount_10 > 0 && value.getData().getBoxNum() < 10) {
                    youhuiTen.setText("优惠" + value.getData().getDiscount_10() + "元");
                    youhuiLinTen.setVisibility(View.VISIBLE);
                } else {
                    youhuiLinTen.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void error(BaseResult<BaoxiaOpenBoxResult> value) {
                // After the base observer's error handling, the screen closes instead of staying
                // on a hidden panel.
                super.error(value);
                finish();
            }
        };
        // The observer is tracked in mDisposable together with the screen's other requests.
        mDisposable.add(observer);
        // The request runs on the IO scheduler. Results are delivered on the main thread because
        // the callbacks touch views.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .openBox(getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Opens five or ten boxes at once. open_type carries the current type (1 or 2), which the
     * caller set just before. Unlike openBox, it leaves the discount badges unchanged.
     */
    private void openManyBox() {
        contentCon.setVisibility(View.GONE);
        openManyContentCon.setVisibility(View.GONE);
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("box_id", boxId);
        map.put("open_type", type);
        BaoxiaBaseObserver<BaseResult<BaoxiaOpenManyBoxResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaOpenManyBoxResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaOpenManyBoxResult> value) {
                EventBus.getDefault().post(new BaoxiaEventBusBean(BaoxiaEventBusBean.REFRESH_BOX));
                // The list shown at animation end comes from this field.
                manyBoxResult = value.getData();
                boxNumber = manyBoxResult.getBoxNum();

                player.release();
                player = new MediaPlayer();
                assetManager = getResources().getAssets();
                try {
                    AssetFileDescriptor assetFileDescriptor = assetManager.openFd("openbox.mp3");
                    player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    assetFileDescriptor.close();
                    player.prepare();
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            player.start();

                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }

                lottieViewBoxOpen.setVisibility(View.VISIBLE);
                lottieViewBoxOpen.playAnimation();
            }

            @Override
            public void error(BaseResult<BaoxiaOpenManyBoxResult> value) {
                super.error(value);
                finish();
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .openManyBox(getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    protected boolean needStatebar() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_open_box_baoxia;
    }


    @Override
    protected void initData() {
        // The first sound plays as soon as the screen loads, to match the initial animation.
        player = new MediaPlayer();
        assetManager = getResources().getAssets();
        try {
            AssetFileDescriptor assetFileDescriptor = assetManager.openFd("openbox.mp3");
            player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            player.prepare();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Registered once. Every later playAnimation call ends here again, so this listener
        // renders every open, not just the first.
        lottieViewBoxOpen.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Type 0 shows the single prize from data. Any other type shows the multi-open
                // list, so data must be non-null whenever type is 0.
                if (type == 0) {
                    contentCon.setVisibility(View.VISIBLE);
                    lottieViewBoxOpen.setVisibility(View.GONE);
                    GlideUtil.loadImg(context, data.getImage(), goodsImg);
                    goodsNameTv.setText(data.getName());
                } else {
                    lottieViewBoxOpen.setVisibility(View.GONE);
                    openManyContentCon.setVisibility(View.VISIBLE);
                    // setNewInstance replaces the list with the goods from the latest multi-open.
                    adapter.setNewInstance(manyBoxResult.getGoodsData());
                    // Five-box opens get the five background and no look-more link. Every other
                    // multi type gets the ten background with the link visible.
                    if (type == 1) {
                        contentLin1.setBackgroundResource(R.mipmap.baoxia_bg_five_open);
                        lookMoreTv.setVisibility(View.GONE);
                    } else {
                        contentLin1.setBackgroundResource(R.mipmap.baoxia_bg_ten_open);
                        lookMoreTv.setVisibility(View.VISIBLE);
                    }
                }
                // The trial hint is only ever made visible here, never hidden.
                if (isTry) {
                    tryHintTv.setVisibility(View.VISIBLE);
                }
                // Daily-free results hide the look and multi-open controls, leaving the shouxia
                // button, which closes the screen.
                if (dailyFree) {
                    shouxiaBtn.setVisibility(View.VISIBLE);
                    lookCon.setVisibility(View.GONE);
                    openManyResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected String getTitleText() {
        return null;
    }


    @OnClick(R.id.close_img)
    public void onClick() {
        finish();
    }

    /**
     * All result-screen buttons share this dispatcher. shouxia_btn and close_img_1 both simply
     * close the screen.
     */
    @OnClick({R.id.close_img_1, R.id.shouxia_btn, R.id.iv1, R.id.iv2, R.id.open_five_tv, R.id.open_ten_tv, R.id.many_iv1, R.id.many_iv2})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shouxia_btn:
            case R.id.close_img_1:
                finish();
                break;
            case R.id.iv1:
                // Outside trial mode, the prize's type picks the destination. Type 1 opens goods
                // detail with goods and thing ids, and types 2, 3 and 4 open the stock screen with
                // from values 2, 1 and 4. Any other type does nothing and the screen stays open.
                if (!isTry) {
                    Bundle oBundle = new Bundle();
                    switch (data.getType()) {
                        default:
                            break;
                        case 1:
                            oBundle.putInt("id", data.getGoods_id());
                            oBundle.putInt("thingId", data.getThing_id());
                            intent(BaoxiaGoodsDetailActivity.class, oBundle);
                            finish();
                            break;
                        case 2:
                            oBundle.putInt("from", 2);
                            intent(BaoxiaMyStockActivity.class, oBundle);
                            finish();
                            break;
                        case 3:
                            oBundle.putInt("from", 1);
                            intent(BaoxiaMyStockActivity.class, oBundle);
                            finish();
                            break;
                        case 4:
                            oBundle.putInt("from", 4);
                            intent(BaoxiaMyStockActivity.class, oBundle);
                            finish();
                            break;
                    }
                } else {
                    // In daily-free trial mode, this button opens a box through the regular
                    // openBox call rather than showing the goods.
                    if (dailyFree) {//如果是每日免费领取
                        openBox();
                        return;
                    }
                    // A trial prize opens goods detail flagged with isTry instead of going to the
                    // stock screen.
                    Bundle oBundle = new Bundle();
                    oBundle.putInt("id", data.getGoods_id());
                    oBundle.putBoolean("isTry", true);
                    intent(BaoxiaGoodsDetailActivity.class, oBundle);
                    finish();
                }
                break;
            case R.id.iv2:
                // Opens again in the same mode: the trial endpoint when isTry, otherwise a regular
                // single open.
                if (isTry) {
                    openTestBox();
                } else {
                    openBox();
                }
                break;
            case R.id.many_iv1:
                // Stock screen opened with from value 3.
                Bundle oBundle1 = new Bundle();
                oBundle1.putInt("from", 3);
                intent(BaoxiaMyStockActivity.class, oBundle1);
                finish();
                break;
            case R.id.open_five_tv:
                // Setting type before the check makes openManyBox send the matching open_type and
                // makes the animation listener pick the list layout.
                type = 1;
                openManyBoxCheck();
                break;
            case R.id.open_ten_tv:
                type = 2;
                openManyBoxCheck();
                break;
            case R.id.many_iv2:
                // Repeats a multi-open with the current type. If type is still 0, openManyBoxCheck
                // does nothing.
                openManyBoxCheck();
                break;
        }
    }

    //检查开盒数量
    private void openManyBoxCheck() {
        // With too few boxes, an order is bought instead. For example, boxNumber 3 with type 1
        // calls buy(5, 1), while boxNumber 12 with type 2 calls openManyBox.
        if (type == 1) {
            if (boxNumber < 5) {
                buy(5, 1);
            } else {
                openManyBox();
            }
        } else if (type == 2) {

            if (boxNumber < 10) {
                buy(10, 2);
            } else {
                openManyBox();
            }

        }
    }

    /**
     * Creates an order for number boxes of box_type. On success it passes order_sn, the count, the
     * current type and boxId to the payment screen and closes this one. No error override exists,
     * so a failed order leaves the screen open after the base observer's handling.
     */
    private void buy(final int number, int box_type) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("box_id", boxId);
        map.put("box_num", number);
        map.put("box_type", box_type);
        BaoxiaBaseObserver<BaseResult<BaoxiaCreateBoxResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaCreateBoxResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaCreateBoxResult> value) {
                Bundle oBundle = new Bundle();
                oBundle.putString("orderSn", value.getData().getOrder_sn());
                oBundle.putInt("num", number);
                // Uses the type field, which matches box_type at both call sites.
                oBundle.putInt("type", type);
                oBundle.putInt("boxId", boxId);
                intent(BaoxiaMoneyPayBoxActivity.class, oBundle);
                finish();
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .boxCreateOrder(getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Trial open through openTestBox. It refreshes data, sound and animation like openBox, but
     * leaves boxNumber and the discount badges as they were.
     */
    private void openTestBox() {
        contentCon.setVisibility(View.GONE);
        openManyContentCon.setVisibility(View.GONE);
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("box_id", boxId);
        BaoxiaBaseObserver<BaseResult<BaoxiaOpenBoxResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaOpenBoxResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaOpenBoxResult> value) {
                EventBus.getDefault().post(new BaoxiaEventBusBean(BaoxiaEventBusBean.REFRESH_BOX));
                data = value.getData();
                GlideUtil.loadImg(context, value.getData().getImage(), goodsImg);
                player.release();
                player = new MediaPlayer();
                assetManager = getResources().getAssets();
                try {
                    AssetFileDescriptor assetFileDescriptor = assetManager.openFd("openbox.mp3");
                    player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    assetFileDescriptor.close();
                    player.prepare();
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            player.start();

                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }

                lottieViewBoxOpen.setVisibility(View.VISIBLE);
                lottieViewBoxOpen.playAnimation();
            }

            @Override
            public void error(BaseResult<BaoxiaOpenBoxResult> value) {
                super.error(value);
                // On failure the single-result panel hidden above is shown again instead of
                // closing the screen.
                contentCon.setVisibility(View.VISIBLE);
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .openTestBox(getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
