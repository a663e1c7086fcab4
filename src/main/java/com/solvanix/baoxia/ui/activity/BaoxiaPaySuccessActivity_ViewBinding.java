/*
 * Looks up each view BaoxiaPaySuccessActivity needs in the given root, stores it in the activity's
 * fields, and routes clicks on two of the text views to the activity's onClick. Every lookup is
 * required and fails when its id is absent, so binding must happen after the content view is set.
 * unbind reverses the field assignments, detaches both listeners and may be called only once.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaPaySuccessActivity_ViewBinding implements Unbinder {
  private BaoxiaPaySuccessActivity target;

  /**
   * view7f0801ce and view7f0800a7 keep the two clickable views so unbind can still remove their
   * listeners after the activity fields are nulled.
   */
  private View view7f0801ce;

  private View view7f0800a7;

  /**
   * Uses the window's decor view as the root, so the whole activity hierarchy is searched.
   */
  public BaoxiaPaySuccessActivity_ViewBinding(BaoxiaPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaPaySuccessActivity_ViewBinding(final BaoxiaPaySuccessActivity target, View source) {
    this.target = target;

    target.addNameTv = Utils.findRequiredViewAsType(source, R.id.add_name_tv, "field 'addNameTv'", TextView.class);
    target.addMobileTv = Utils.findRequiredViewAsType(source, R.id.add_mobile_tv, "field 'addMobileTv'", TextView.class);
    target.addAddTv = Utils.findRequiredViewAsType(source, R.id.add_add_tv, "field 'addAddTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.look_order_tv, "field 'lookOrderTv' and method 'onClick'");
    target.lookOrderTv = Utils.castView(view, R.id.look_order_tv, "field 'lookOrderTv'", TextView.class);
    view7f0801ce = view;
    // A debouncing listener ignores a click that arrives too soon after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onClick'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    view7f0800a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsListRv = Utils.findRequiredViewAsType(source, R.id.goods_list_rv, "field 'goodsListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaoxiaPaySuccessActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of working on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNameTv = null;
    target.addMobileTv = null;
    target.addAddTv = null;
    target.payTypeTv = null;
    target.payMoneyTv = null;
    target.lookOrderTv = null;
    target.buyTv = null;
    target.goodsListRv = null;

    view7f0801ce.setOnClickListener(null);
    view7f0801ce = null;
    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
  }
}
