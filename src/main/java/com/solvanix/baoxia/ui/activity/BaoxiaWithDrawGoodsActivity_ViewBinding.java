/*
 * Binds the views of BaoxiaWithDrawGoodsActivity in the ButterKnife style. The constructor looks
 * up every view id in a root view and stores each one in the matching activity field, and unbind
 * later clears those fields. It must run after the activity's layout is set, because every lookup
 * is required and fails when the id is missing or the view has another type. A binding can be
 * unbound only once.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;

public class BaoxiaWithDrawGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private BaoxiaWithDrawGoodsActivity target;

  public BaoxiaWithDrawGoodsActivity_ViewBinding(BaoxiaWithDrawGoodsActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the window can match
    // the ids.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaWithDrawGoodsActivity_ViewBinding(BaoxiaWithDrawGoodsActivity target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when a required view is absent or
    // has the wrong type.
    target.locImg = Utils.findRequiredViewAsType(source, R.id.loc_img, "field 'locImg'", ImageView.class);
    target.addAddHintTv = Utils.findRequiredViewAsType(source, R.id.add_add_hint_tv, "field 'addAddHintTv'", TextView.class);
    target.addNameTv = Utils.findRequiredViewAsType(source, R.id.add_name_tv, "field 'addNameTv'", TextView.class);
    target.addPhoneTv = Utils.findRequiredViewAsType(source, R.id.add_phone_tv, "field 'addPhoneTv'", TextView.class);
    target.addAddTv = Utils.findRequiredViewAsType(source, R.id.add_add_tv, "field 'addAddTv'", TextView.class);
    target.addressCon = Utils.findRequiredViewAsType(source, R.id.address_con, "field 'addressCon'", ConstraintLayout.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
    target.topAddressCon = Utils.findRequiredViewAsType(source, R.id.top_address_con, "field 'topAddressCon'", ConstraintLayout.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsSkuTv = Utils.findRequiredViewAsType(source, R.id.goods_sku_tv, "field 'goodsSkuTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.goodsNumberTv = Utils.findRequiredViewAsType(source, R.id.goods_number_tv, "field 'goodsNumberTv'", TextView.class);
    target.payWayTv = Utils.findRequiredViewAsType(source, R.id.pay_way_tv, "field 'payWayTv'", TextView.class);
    target.payWayCon = Utils.findRequiredViewAsType(source, R.id.pay_way_con, "field 'payWayCon'", ConstraintLayout.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.realPayTv = Utils.findRequiredViewAsType(source, R.id.real_pay_tv, "field 'realPayTv'", TextView.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", StateButton.class);
  }

  @Override
  public void unbind() {
    BaoxiaWithDrawGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind throws instead of clearing the
    // fields a second time.
    this.target = null;

    // Dropping each view reference stops the activity object from keeping its views reachable
    // after unbinding.
    target.locImg = null;
    target.addAddHintTv = null;
    target.addNameTv = null;
    target.addPhoneTv = null;
    target.addAddTv = null;
    target.addressCon = null;
    target.arrowImg = null;
    target.topAddressCon = null;
    target.goodsImg = null;
    target.goodsNameTv = null;
    target.goodsSkuTv = null;
    target.goodsPriceTv = null;
    target.goodsNumberTv = null;
    target.payWayTv = null;
    target.payWayCon = null;
    target.balanceTv = null;
    target.realPayTv = null;
    target.payBtn = null;
  }
}
