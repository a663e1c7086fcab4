/*
 * Binds the views of BaoxiaOpenBoxHintDialog's layout to the dialog's fields and routes taps on
 * four of them to the dialog's onClick. The constructor looks up each required view under a root
 * view, casts it to the field's type and stores it on the target; clickable views are also kept in
 * this class's own fields. unbind() later clears the dialog's fields, detaches the four click
 * listeners and drops every reference, so it may run only once per binding.
 */
package com.solvanix.baoxia.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;

/**
 * Holds the dialog as target until unbind() runs; a null target marks the binding as already
 * cleared.
 */
public class BaoxiaOpenBoxHintDialog_ViewBinding implements Unbinder {
  private BaoxiaOpenBoxHintDialog target;

  /**
   * The four view7f… fields keep the clickable views so that unbind() can remove their listeners
   * after the dialog's own fields are nulled.
   */
  private View view7f0800ce;

  private View view7f0800d5;

  private View view7f080240;

  private View view7f080243;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's content view must
   * already be set or the required lookups fail.
   */
  public BaoxiaOpenBoxHintDialog_ViewBinding(BaoxiaOpenBoxHintDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is absent under source, so a layout missing any of
   * these ids fails here rather than leaving a null field.
   */
  public BaoxiaOpenBoxHintDialog_ViewBinding(final BaoxiaOpenBoxHintDialog target, View source) {
    this.target = target;

    View view;
    // The lookup is done once and reused: castView checks the type for the field, and the same
    // view is stored for listener removal and given the click handler.
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onClick'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    view7f0800ce = view;
    // DebouncingOnClickListener drops rapid repeated taps; every tap that passes goes to the same
    // onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lineView is kept as a plain View with no cast, so any view type is accepted for line_view.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.all_price_tv, "field 'allPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", StateButton.class);
    view7f0800d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_five_tv, "field 'openFiveTv' and method 'onClick'");
    target.openFiveTv = Utils.castView(view, R.id.open_five_tv, "field 'openFiveTv'", TextView.class);
    view7f080240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_ten_tv, "field 'openTenTv' and method 'onClick'");
    target.openTenTv = Utils.castView(view, R.id.open_ten_tv, "field 'openTenTv'", TextView.class);
    view7f080243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound without listeners, so unbind() only nulls them.
    target.contentCon = Utils.findRequiredViewAsType(source, R.id.content_con, "field 'contentCon'", LinearLayout.class);
    target.youhuiFive = Utils.findRequiredViewAsType(source, R.id.youhui_five, "field 'youhuiFive'", TextView.class);
    target.youhuiLinFive = Utils.findRequiredViewAsType(source, R.id.youhui_lin_five, "field 'youhuiLinFive'", LinearLayout.class);
    target.youhuiTen = Utils.findRequiredViewAsType(source, R.id.youhui_ten, "field 'youhuiTen'", TextView.class);
    target.youhuiLinTen = Utils.findRequiredViewAsType(source, R.id.youhui_lin_ten, "field 'youhuiLinTen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaoxiaOpenBoxHintDialog target = this.target;
    // A second call to unbind() fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.lineView = null;
    target.titleTv = null;
    target.accountTv = null;
    target.priceTv = null;
    target.allPriceTv = null;
    target.confirmBtn = null;
    target.openFiveTv = null;
    target.openTenTv = null;
    target.contentCon = null;
    target.youhuiFive = null;
    target.youhuiLinFive = null;
    target.youhuiTen = null;
    target.youhuiLinTen = null;

    // The listeners are detached before the references are dropped so the anonymous listeners,
    // which capture the dialog, no longer tie it to the views.
    view7f0800ce.setOnClickListener(null);
    view7f0800ce = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
    view7f080240.setOnClickListener(null);
    view7f080240 = null;
    view7f080243.setOnClickListener(null);
    view7f080243 = null;
  }
}
