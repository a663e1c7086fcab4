/*
 * Shows a centred, full-width dialog that displays the image of a BaoxiaIndexFrameResult. When the
 * image or the close button is tapped, it hands that same result back through OnClicks. Neither
 * tap dismisses the dialog; callers close it from their callback, or the user does with a back
 * press. setIndexFrameResult swaps in a new result and reloads the image.
 */
package com.solvanix.baoxia.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.entity.BaoxiaIndexFrameResult;

public class BaoxiaIndexFrameDialog extends Dialog {

    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.content_img)
    ImageView contentImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    BaoxiaBaseActivity context;
    private OnClicks onClicks;
    private BaoxiaIndexFrameResult indexFrameResult;

    public BaoxiaIndexFrameDialog(BaoxiaBaseActivity context, OnClicks onClicks, BaoxiaIndexFrameResult indexFrameResult) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.onClicks = onClicks;
        this.indexFrameResult = indexFrameResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_index_frame_baoxia);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        // With outside taps disabled, the close button and back press are the user's only ways
        // out.
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        // The image address comes straight from the current result, so a null result throws here.
        GlideUtil.loadImg(context,indexFrameResult.getImage(),contentImg);

    }

    @OnClick({R.id.close_img, R.id.content_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                // Passes the current field value, so after setIndexFrameResult both callbacks
                // receive the newest result.
                onClicks.onCloseClick(indexFrameResult);
                break;
            case R.id.content_img:
                onClicks.onClick(indexFrameResult);
                break;
        }
    }

    /**
     * Must be called after onCreate, because initView writes into contentImg, which is bound only
     * there.
     */
    public void setIndexFrameResult(BaoxiaIndexFrameResult indexFrameResult) {
        this.indexFrameResult = indexFrameResult;
        initView();
    }

    public interface OnClicks {
        void onClick(BaoxiaIndexFrameResult result);

        void onCloseClick(BaoxiaIndexFrameResult result);
    }

}
