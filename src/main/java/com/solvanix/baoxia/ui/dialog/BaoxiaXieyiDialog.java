/*
 * Shows the privacy consent text when the dialog is created and keeps the host activity waiting
 * for a choice. Two character ranges of the text are coloured and made clickable, and each opens
 * BaoxiaRoleActivity with a different id in its bundle. Agreeing stores the consent flag,
 * initialises the analytics SDK and then calls the caller's OnAgreeClick. Closing or refusing
 * finishes the activity.
 */
package com.solvanix.baoxia.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garratia.commen.util.SPUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaRoleActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class BaoxiaXieyiDialog extends Dialog {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.content_con)
    LinearLayout contentCon;
    private OnAgreeClick onAgreeClickl;
    private BaoxiaBaseActivity baseActivity;


    public BaoxiaXieyiDialog(BaoxiaBaseActivity baseActivity, OnAgreeClick onAgreeClickl) {
        super(baseActivity, R.style.CustomDialog);
        this.baseActivity = baseActivity;
        this.onAgreeClickl = onAgreeClickl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xieyi_baoxia);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        //设置弹出框的宽高
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside taps are ignored, so a stray touch cannot close the dialog without a choice.
        setCanceledOnTouchOutside(false);
        SpannableString contentString = new SpannableString("        欢迎您使用宝匣APP，我们非常重视用户个人信息保护，将严格按照最新监管要求保护您的个人信息，您点击\"同意并继续\"代表您已阅读并同意《用户使用协议》、《隐私协议》的全部内容。同时我们在此特别向您说明如下：\n" +
                "1、为了帮助您发现更多优质内容，会根据您的使用习惯做内容推荐；\n" +
                "2、为了更好地体验部分功能，您可以选择开启所需的权限，您可以在《权限说明》中了解到此权限的详细应用说明，您有权拒绝或取消授权；\n" +
                "3、我们会努力采取各种安全措施保护您的信息安全；\n" +
                "4、未经您的同意，我们不会从第三方处获取、共享或向其提供您的个人信息；\n" +
                "5、我们尊重您的选择权，您可以查询、更正、删除您的个人信息，我们也提供账户注销渠道。");
        //第一个参数设置前景色，二：开始位置，三：结束位置，四：flags规则
        contentString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF603F")), 73, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The ranges 73–81 and 82–88 are fixed character offsets into the string above, end
        // exclusive, so any edit to the text before or inside them shifts what gets highlighted;
        // the same pairs are reused for the clickable spans below, and all four must change
        // together.
        contentString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF603F")), 82, 88, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击 让文字变成你想要的颜色
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF603F"));
            }

            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                // The id value is the only difference between the two spans; it reaches
                // BaoxiaRoleActivity through the bundle.
                bundle.putInt("id", 1);
                baseActivity.intent(BaoxiaRoleActivity.class, bundle);
            }
        };

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF603F"));
            }

            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", 2);
                baseActivity.intent(BaoxiaRoleActivity.class, bundle);
            }
        };
        contentString.setSpan(clickableSpan, 73, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentString.setSpan(clickableSpan1, 82, 88, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置（能够使clickablespan执行，不设置不能执行）
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setText(contentString);
    }

    @OnClick({R.id.close_img, R.id.agree_tv, R.id.not_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_img:
            // Closing and refusing are handled alike: without consent the host activity is
            // finished as well.
            case R.id.not_agree:
                dismiss();
                baseActivity.finish();
                break;
            case R.id.agree_tv:
                // The consent flag is written before the analytics SDK is initialised, and both
                // happen before the callback, so the callback runs with consent already recorded.
                SPUtil.getInstance().put("agree", 1);
                UMConfigure.init(baseActivity.getApplicationContext(), "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                onAgreeClickl.onAgreeClick();
                dismiss();
                break;
        }
    }

    /**
     * Called only after consent has been stored and analytics started.
     */
    public interface OnAgreeClick {
        void onAgreeClick();
    }
}
