/*
 * Connects the order-form activity's view fields to views found under a source view, and sends
 * clicks on three of them to the activity's single onClick method. Each required lookup throws if
 * the id is missing or the view has the wrong type, so the layout must contain every id used here.
 * The three clickable views are also kept in this object's fields, because unbind needs them to
 * remove their listeners. The binding is set up once by a constructor and torn down once by
 * unbind; a second unbind throws.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;

public class BaoxiaMakeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings have already been cleared.
   */
  private BaoxiaMakeOrderActivity target;

  /**
   * Kept only so unbind can detach the top address view's click listener.
   */
  private View view7f080359;

  private View view7f080268;

  private View view7f080260;

  public BaoxiaMakeOrderActivity_ViewBinding(BaoxiaMakeOrderActivity target) {
    // Searches from the window's decor view, so the lookups only succeed once the activity's
    // layout is already in that tree.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaMakeOrderActivity_ViewBinding(final BaoxiaMakeOrderActivity target, View source) {
    this.target = target;

    // Reused for each of the three views that need both a field and a click listener.
    View view;
    target.addAddHintTv = Utils.findRequiredViewAsType(source, R.id.add_add_hint_tv, "field 'addAddHintTv'", TextView.class);
    target.addNameTv = Utils.findRequiredViewAsType(source, R.id.add_name_tv, "field 'addNameTv'", TextView.class);
    target.addPhoneTv = Utils.findRequiredViewAsType(source, R.id.add_phone_tv, "field 'addPhoneTv'", TextView.class);
    target.addAddTv = Utils.findRequiredViewAsType(source, R.id.add_add_tv, "field 'addAddTv'", TextView.class);
    target.addressCon = Utils.findRequiredViewAsType(source, R.id.address_con, "field 'addressCon'", ConstraintLayout.class);
    // Found as a plain View first, then cast in a separate step, so the same reference can be
    // stored and given a listener; the message names both the field and the method for error
    // reporting.
    view = Utils.findRequiredView(source, R.id.top_address_con, "field 'topAddressCon' and method 'onClick'");
    target.topAddressCon = Utils.castView(view, R.id.top_address_con, "field 'topAddressCon'", ConstraintLayout.class);
    view7f080359 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which must tell the views apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsSkuTv = Utils.findRequiredViewAsType(source, R.id.goods_sku_tv, "field 'goodsSkuTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.goodsNumberTv = Utils.findRequiredViewAsType(source, R.id.goods_number_tv, "field 'goodsNumberTv'", TextView.class);
    target.payWayTv = Utils.findRequiredViewAsType(source, R.id.pay_way_tv, "field 'payWayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_way_con, "field 'payWayCon' and method 'onClick'");
    target.payWayCon = Utils.castView(view, R.id.pay_way_con, "field 'payWayCon'", ConstraintLayout.class);
    view7f080268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.realPayTv = Utils.findRequiredViewAsType(source, R.id.real_pay_tv, "field 'realPayTv'", TextView.class);
    // The pay button is cast to StateButton, so the layout entry for pay_btn must be that type or
    // the cast throws.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", StateButton.class);
    view7f080260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.locImg = Utils.findRequiredViewAsType(source, R.id.loc_img, "field 'locImg'", ImageView.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
    target.moneyPriceTv = Utils.findRequiredViewAsType(source, R.id.money_price_tv, "field 'moneyPriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoxiaMakeOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call is caught by the check above.
    this.target = null;

    target.addAddHintTv = null;
    target.addNameTv = null;
    target.addPhoneTv = null;
    target.addAddTv = null;
    target.addressCon = null;
    target.topAddressCon = null;
    target.goodsImg = null;
    target.goodsNameTv = null;
    target.goodsSkuTv = null;
    target.goodsPriceTv = null;
    target.goodsNumberTv = null;
    target.payWayTv = null;
    target.payWayCon = null;
    target.realPayTv = null;
    target.payBtn = null;
    target.balanceTv = null;
    target.locImg = null;
    target.arrowImg = null;
    target.moneyPriceTv = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    view7f080359.setOnClickListener(null);
    view7f080359 = null;
    view7f080268.setOnClickListener(null);
    view7f080268 = null;
    view7f080260.setOnClickListener(null);
    view7f080260 = null;
  }
}
