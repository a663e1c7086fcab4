/*
 * Result screen that receives a BaoxiaHechengResult through the "data" intent extra, loads
 * compose.mp3 from the app assets into a MediaPlayer, and waits for the lottieViewBoxOpen
 * animation to end before showing a dialog. When that animation ends, a status of 1 opens the
 * success dialog with the whole result, and any other status opens the failure dialog with a coin
 * figure. The player is created in initData and released in onDestroy, so the two must stay
 * paired.
 */
package com.solvanix.baoxia.ui.activity;

import android.animation.Animator;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.entity.BaoxiaHechengResult;
import com.solvanix.baoxia.ui.dialog.BaoxiaHechengFailDialog;
import com.solvanix.baoxia.ui.dialog.BaoxiaHechengSucDialog;

import java.io.IOException;

/**
 * 合成结果页
 */
public class BaoxiaHechengResultActivity extends BaoxiaBaseActivity {

    @BindView(R.id.lottie_view_box)
    LottieAnimationView lottieViewBox;
    @BindView(R.id.lottie_view_box_open)
    LottieAnimationView lottieViewBoxOpen;

    BaoxiaHechengResult hechengResult;
    MediaPlayer player = null;
    AssetManager assetManager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hecheng_result_baoxia;
    }

    @Override
    protected void initBundleData() {
        // getParcelableExtra returns null when the launching intent has no "data" extra, and
        // onAnimationEnd then takes the non-success branch.
        hechengResult = getIntent().getParcelableExtra("data");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base title bar is hidden and needStatebar returns false, so ImmersionBar handles the
        // status bar for this page.
        titleBar.setVisibility(View.GONE);
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initData() {
        player = new MediaPlayer();
        assetManager = getResources().getAssets();
        try {
            // openFd only works for assets stored uncompressed in the APK. An IOException here is
            // printed and the screen carries on without the sound.
            AssetFileDescriptor afd = assetManager.openFd("compose.mp3");
            // The asset lives inside the APK file, so the descriptor's offset and length limit the
            // player to just this entry. The descriptor can be closed once setDataSource has it.
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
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

        lottieViewBoxOpen.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only status 1 counts as success, and the result object is passed to the success
                // dialog whole.
                if (hechengResult != null && hechengResult.getStatus() == 1) {
                    new BaoxiaHechengSucDialog(BaoxiaHechengResultActivity.this, hechengResult).show();
                } else {
                    //status 是false（0）表示失败,失败有2种情况，使用和不适用道具
                    if (hechengResult.getIs_use_props() == 0) {
                        // No props were used, so -1 is passed in place of a coin count.
                        new BaoxiaHechengFailDialog(BaoxiaHechengResultActivity.this, -1).show();
                    } else {
                        // Props were used, so the back_coin_num from the result is handed to the
                        // failure dialog.
                        int back_coin_num = hechengResult.getBack_coin_num();
                        new BaoxiaHechengFailDialog(BaoxiaHechengResultActivity.this, back_coin_num).show();
                    }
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
    protected void onDestroy() {
        super.onDestroy();
        // stop() is called only while playing. release() runs whenever a player exists, freeing it
        // once the screen is destroyed.
        if (null != player) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected boolean needStatebar() {
        return false;
    }
}
