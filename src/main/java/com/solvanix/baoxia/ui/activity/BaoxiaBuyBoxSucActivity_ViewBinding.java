/*
 * Butter Knife binder for the purchase-success screen. It finds the four views and gives open_tv
 * and go_stock_tv debouncing listeners that both call onClick with the tapped view. unbind clears
 * the fields and both listeners, and it throws if called twice.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaBuyBoxSucActivity_ViewBinding implements Unbinder {
  private BaoxiaBuyBoxSucActivity target;

  /**
   * Holds open_tv so that unbind can remove its click listener.
   */
  private View view7f080244;

  /**
   * Holds go_stock_tv for the same reason.
   */
  private View view7f08014c;

  public BaoxiaBuyBoxSucActivity_ViewBinding(BaoxiaBuyBoxSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaBuyBoxSucActivity_ViewBinding(final BaoxiaBuyBoxSucActivity target, View source) {
    this.target = target;

    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.buy_num_tv, "field 'buyNumTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.open_tv, "field 'openTv' and method 'onClick'");
    target.openTv = Utils.castView(view, R.id.open_tv, "field 'openTv'", TextView.class);
    view7f080244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the single onClick tell the buttons apart by their id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_stock_tv, "field 'goStockTv' and method 'onClick'");
    target.goStockTv = Utils.castView(view, R.id.go_stock_tv, "field 'goStockTv'", TextView.class);
    view7f08014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.openTypeTv = Utils.findRequiredViewAsType(source, R.id.open_type_tv, "field 'openTypeTv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaoxiaBuyBoxSucActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyNumTv = null;
    target.openTv = null;
    target.goStockTv = null;
    target.openTypeTv = null;

    view7f080244.setOnClickListener(null);
    view7f080244 = null;
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
  }
}
