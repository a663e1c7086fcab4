/*
 * Presents a centred dialog with a close button and a confirm button; confirming requires a
 * logged-in user. A logged-out user is sent to BaoxiaLoginActivity while the dialog stays open. A
 * logged-in user gets the dialog closed and then the optional OnClicks callback.
 */
package com.solvanix.baoxia.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaLoginActivity;

public class BaoxiaNewsDialog extends Dialog {

    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.content_img)
    ImageView contentImg;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.confirm_click)
    StateButton confirmClick;
    BaoxiaBaseActivity context;
    private OnClicks onClicks;

    public BaoxiaNewsDialog(BaoxiaBaseActivity context, BaoxiaNewsDialog.OnClicks onClicks) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.onClicks = onClicks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_news_baoxia);

        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {

    }

    @OnClick({R.id.close_img, R.id.confirm_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                // Closing fires no callback; only a confirmed press reaches onClicks.
                dismiss();
                break;
            case R.id.confirm_click:
                // The early return leaves the dialog showing, so after logging in the user can
                // press confirm again from the same dialog.
                if (!context.isLogin()) {
                    context.intent(BaoxiaLoginActivity.class);
                    return;
                }
                dismiss();
                // onClicks may be null, in which case confirming only closes the dialog.
                if(onClicks!=null)
                    onClicks.onClick();
                break;
        }
    }
    public interface OnClicks {
        void onClick();
    }
}
