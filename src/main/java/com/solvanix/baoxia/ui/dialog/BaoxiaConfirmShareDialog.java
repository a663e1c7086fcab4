/*
 * Shows a centred, full-width confirmation dialog; a press on its confirm button closes the dialog
 * and then reports to the caller's OnConfirmClick.
 */
package com.solvanix.baoxia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;

public class BaoxiaConfirmShareDialog extends Dialog {
    private OnConfirmClick confirmClick;
    @BindView(R.id.content_con)
    LinearLayout contentCon;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.confirm_btn)
    StateButton confirmBtn;

    public BaoxiaConfirmShareDialog(Context context, OnConfirmClick confirmClick) {
        super(context, R.style.CustomDialog);
        this.confirmClick = confirmClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_share_baoxia);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // layout just set.
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.confirm_btn)
    public void onClick() {
        // The dialog closes before the callback runs; confirmClick is dereferenced without a
        // check, so a null listener throws here after the dialog is already gone.
        dismiss();
        confirmClick.onClick();
    }

    public interface OnConfirmClick {
        void onClick();
    }
}
