/*
 * Shows a centred, undimmed success dialog whose text is a fixed greeting followed by the result's
 * chip count and chip name. Closing it through either button dismisses it and finishes the owning
 * activity.
 */
package com.solvanix.baoxia.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.entity.BaoxiaHechengResult;

public class BaoxiaHechengSucDialog extends Dialog {

    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.confirm_img)
    ImageView confirmImg;
    @BindView(R.id.content_lin)
    LinearLayout contentLin;
    @BindView(R.id.contet_tv)
    TextView contetTv;
    private BaoxiaBaseActivity baseActivity;
    /**
     * Read only in onCreate, where its getters are called without a null check, so it must be
     * non-null by then.
     */
    private BaoxiaHechengResult result;

    public BaoxiaHechengSucDialog(BaoxiaBaseActivity baseActivity, BaoxiaHechengResult result) {
        super(baseActivity, R.style.CustomDialog);
        this.baseActivity = baseActivity;
        this.result = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hecheng_suc_baoxia);

        ButterKnife.bind(this);

        getWindow().setGravity(Gravity.CENTER);
        getWindow().setDimAmount(0f);
        // Outside taps are ignored; a back press still cancels the dialog but skips onClick, so
        // the activity stays open in that case.
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Count and name are joined with no separator: a count of 2 and a name X yield the
        // greeting followed by 2X.
        contetTv.setText("恭喜您获得" + result.getChip_get_num() + result.getChip_name());
    }

    @OnClick({R.id.close_img, R.id.confirm_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_img:
            case R.id.confirm_img:
                dismiss();
                baseActivity.finish();
                break;
        }
    }
}
