/*
 * Displays a centred, undimmed result dialog whose body depends on daojuNum. A non-negative count
 * shows the row with that amount, and a negative one shows the plain text message instead. Either
 * of its two buttons dismisses the dialog and then finishes the owning activity.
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

public class BaoxiaHechengFailDialog extends Dialog {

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
    @BindView(R.id.chaobi_number_tv)
    TextView chaobiNumberTv;
    @BindView(R.id.daoju_lin)
    LinearLayout daojuLin;
    private BaoxiaBaseActivity baseActivity;
    /**
     * Its sign selects the branch in onCreate; zero counts as non-negative and is shown as an
     * amount.
     */
    int daojuNum;

    public BaoxiaHechengFailDialog(BaoxiaBaseActivity baseActivity,int daojuNum) {
        super(baseActivity, R.style.CustomDialog);
        this.baseActivity = baseActivity;
        this.daojuNum=daojuNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hecheng_fail_baoxia);

        ButterKnife.bind(this);

         getWindow().setGravity(Gravity.CENTER);
        // Outside taps are ignored, but a back press still cancels the dialog without reaching
        // onClick, so the activity is not finished in that case.
        setCanceledOnTouchOutside(false);
        getWindow().setDimAmount(0f);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (daojuNum>=0){
            contetTv.setVisibility(View.GONE);
            daojuLin.setVisibility(View.VISIBLE);
            // Example: daojuNum = 3 renders as 3 with the fixed unit text appended.
            chaobiNumberTv.setText(daojuNum+"酷金");
        }else{
            contetTv.setVisibility(View.VISIBLE);
            daojuLin.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.close_img, R.id.confirm_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_img:
            case R.id.confirm_img:
                // The dialog is dismissed first, so its window is gone before the activity that
                // owns it finishes.
                dismiss();
                baseActivity.finish();
                break;

        }
    }
}
