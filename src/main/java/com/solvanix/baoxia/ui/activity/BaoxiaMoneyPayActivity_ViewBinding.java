/*
 * Connects BaoxiaMoneyPayActivity to its layout: the constructor looks up each bound id under
 * source, assigns the views to the activity's fields, and sets debounced click listeners on the
 * three method rows and the pay button, all forwarding to onClick. unbind reverses this by
 * clearing the fields and listeners, and a second call throws.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaMoneyPayActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can null the activity's fields; a null value marks the bindings as already
     * cleared.
     */
    private BaoxiaMoneyPayActivity target;

    /**
     * Kept only so unbind can detach the listeners. pay_btn has no field on the activity, so
     * payBtnView is its only reference.
     */
    private View wechatConView;
    private View aliConView;
    private View shanfuConView;
    private View payBtnView;

    public BaoxiaMoneyPayActivity_ViewBinding(BaoxiaMoneyPayActivity target) {
        // Uses the window's decor view as the root, so every id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public BaoxiaMoneyPayActivity_ViewBinding(final BaoxiaMoneyPayActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the exception ButterKnife raises when the id is
        // missing or the view has the wrong type.
        target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'payTimeTv'", TextView.class);
        target.wechatCheckBox = Utils.findRequiredViewAsType(source, R.id.wechat_check_box, "field 'wechatCheckBox'", CheckBox.class);
        // Looked up once and used twice: cast into the field and given the click listener.
        View view = Utils.findRequiredView(source, R.id.wechat_con, "field 'wechatCon' and method 'onClick'");
        target.wechatCon = Utils.castView(view, R.id.wechat_con, "field 'wechatCon'", ConstraintLayout.class);
        wechatConView = view;
        // ButterKnife's debouncing listener drops rapid repeat taps, so double taps do not trigger
        // onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.aliCheckBox = Utils.findRequiredViewAsType(source, R.id.ali_check_box, "field 'aliCheckBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ali_con, "field 'aliCon' and method 'onClick'");
        target.aliCon = Utils.castView(view, R.id.ali_con, "field 'aliCon'", ConstraintLayout.class);
        aliConView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shanfuCheckBox = Utils.findRequiredViewAsType(source, R.id.shanfu_check_box, "field 'shanfuCheckBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.shanfu_con, "field 'shanfuCon' and method 'onClick'");
        target.shanfuCon = Utils.castView(view, R.id.shanfu_con, "field 'shanfuCon'", ConstraintLayout.class);
        shanfuConView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
        // Bound for its click only; the activity has no field for the pay button.
        view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClick'");
        payBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BaoxiaMoneyPayActivity target = this.target;
        // unbind may run only once; afterwards target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payTimeTv = null;
        target.wechatCheckBox = null;
        target.wechatCon = null;
        target.aliCheckBox = null;
        target.aliCon = null;
        target.shanfuCheckBox = null;
        target.shanfuCon = null;
        target.payMoneyTv = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer reference the activity.
        wechatConView.setOnClickListener(null);
        wechatConView = null;
        aliConView.setOnClickListener(null);
        aliConView = null;
        shanfuConView.setOnClickListener(null);
        shanfuConView = null;
        payBtnView.setOnClickListener(null);
        payBtnView = null;
    }
}
