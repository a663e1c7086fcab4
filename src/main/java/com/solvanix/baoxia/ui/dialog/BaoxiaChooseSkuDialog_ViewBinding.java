/*
 * Binds the views of a BaoxiaChooseSkuDialog by looking each id up under a source view and storing
 * it in the dialog's package-visible fields. It also wires four of those views to the dialog's
 * single onClick(View). The constructor does all lookups and listener setup at once, so the
 * dialog's content must already be set when it runs. unbind later reverses both steps: it clears
 * the dialog's fields and detaches the listeners. Each clickable view is also kept here so its
 * listener can still be removed after the dialog's fields are gone.
 */
package com.solvanix.baoxia.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaChooseSkuDialog_ViewBinding implements Unbinder {
  private BaoxiaChooseSkuDialog target;

  private View view7f0801a3;

  private View view7f0801a5;

  private View view7f0800a7;

  private View view7f0800ce;

  public BaoxiaChooseSkuDialog_ViewBinding(BaoxiaChooseSkuDialog target) {
    // Uses the window's decor view as the search root, so each id is found anywhere in the dialog
    // window; getWindow() is dereferenced and must not be null.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaChooseSkuDialog_ViewBinding(final BaoxiaChooseSkuDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // that drops any of these ids fails at bind time rather than later.
    target.skuHintTV = Utils.findRequiredViewAsType(source, R.id.sku_hint_tv, "field 'skuHintTV'", TextView.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'stockTv'", TextView.class);
    target.chaobiTv = Utils.findRequiredViewAsType(source, R.id.chaobi_tv, "field 'chaobiTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.skuRv = Utils.findRequiredViewAsType(source, R.id.sku_rv, "field 'skuRv'", RecyclerView.class);
    // This view serves both as the jiaTv field and as a click target; it is fetched once and then
    // cast, so the listener sits on the exact instance stored in the dialog.
    View view = Utils.findRequiredView(source, R.id.jia_tv, "field 'jiaTv' and method 'onClick'");
    target.jiaTv = Utils.castView(view, R.id.jia_tv, "field 'jiaTv'", TextView.class);
    view7f0801a3 = view;
    // All four debounced listeners funnel into the dialog's one onClick, which must tell the
    // buttons apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jian_tv, "field 'jianTv' and method 'onClick'");
    target.jianTv = Utils.castView(view, R.id.jian_tv, "field 'jianTv'", TextView.class);
    view7f0801a5 = view;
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
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    // close_img has no field in the dialog and is only a click target, so view7f0800ce is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onClick'");
    view7f0800ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoxiaChooseSkuDialog target = this.target;
    // A second unbind fails here instead of dereferencing listener fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skuHintTV = null;
    target.stockTv = null;
    target.chaobiTv = null;
    target.moneyTv = null;
    target.skuRv = null;
    target.jiaTv = null;
    target.numTv = null;
    target.jianTv = null;
    target.buyTv = null;
    target.goodsImg = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the dialog.
    view7f0801a3.setOnClickListener(null);
    view7f0801a3 = null;
    view7f0801a5.setOnClickListener(null);
    view7f0801a5 = null;
    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
    view7f0800ce.setOnClickListener(null);
    view7f0800ce = null;
  }
}
