/*
 * Binds the sale/buy activity's three text views and two StateButtons into its fields. Clicks on
 * both buttons go to the activity's onClick(View) through debouncing listeners. The button views
 * are also kept here, so unbind can detach their listeners as well as null all five fields.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;

public class BaoxiaChaopianSaleAndBuyActivity_ViewBinding implements Unbinder {
  private BaoxiaChaopianSaleAndBuyActivity target;

  /**
   * Kept only so unbind can remove btn1's click listener. btn2View below serves the same purpose
   * for btn2.
   */
  private View btn1View;

  private View btn2View;

  public BaoxiaChaopianSaleAndBuyActivity_ViewBinding(BaoxiaChaopianSaleAndBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaChaopianSaleAndBuyActivity_ViewBinding(final BaoxiaChaopianSaleAndBuyActivity target, View source) {
    this.target = target;

    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.priceHintTv = Utils.findRequiredViewAsType(source, R.id.price_hint_tv, "field 'priceHintTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    View view;
    // One lookup serves both the field and the click wiring, and castView checks that the found
    // view is a StateButton.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", StateButton.class);
    btn1View = view;
    // The debouncing listener filters rapid repeat taps. The clicked view is passed on so onClick
    // can tell btn1 from btn2 by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", StateButton.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoxiaChaopianSaleAndBuyActivity target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintTv = null;
    target.priceHintTv = null;
    target.priceTv = null;
    target.btn1 = null;
    target.btn2 = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity held through
    // target.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
