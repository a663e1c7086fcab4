/*
 * Connects an order-detail activity to its layout by looking up each view id under a root view and
 * storing the result in the activity's fields. Seven of those views also send their clicks to the
 * activity's single onClick through debouncing listeners. The constructor must run after the
 * layout is in place, because every lookup is required. unbind then clears every field and
 * listener exactly once. The seven private View fields keep the clickable views, so unbind can
 * detach their listeners after the activity's own fields are nulled.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;

public class BaoxiaOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so it also records whether unbind has
   * already run.
   */
  private BaoxiaOrderDetailActivity target;

  /**
   * This and the six similar fields keep their own reference to each clicked view, because unbind
   * nulls target's fields before it removes the listeners.
   */
  private View cancelBtnView;

  private View deleteBtnView;

  private View payBtnView;

  private View confirmBtnView;

  private View lookMoreTvView;

  private View buyAgainBtnView;

  private View copyBtnView;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content view must
   * already be set or the required lookups fail.
   */
  public BaoxiaOrderDetailActivity_ViewBinding(BaoxiaOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaOrderDetailActivity_ViewBinding(final BaoxiaOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not found or the view has
    // the wrong type, and the quoted description goes into that message.
    target.orderStateImg = Utils.findRequiredViewAsType(source, R.id.order_state_img, "field 'orderStateImg'", ImageView.class);
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
    target.orderStateHintTv = Utils.findRequiredViewAsType(source, R.id.order_state_hint_tv, "field 'orderStateHintTv'", TextView.class);
    target.locImg = Utils.findRequiredViewAsType(source, R.id.loc_img, "field 'locImg'", ImageView.class);
    target.addNameTv = Utils.findRequiredViewAsType(source, R.id.add_name_tv, "field 'addNameTv'", TextView.class);
    target.addMobileTv = Utils.findRequiredViewAsType(source, R.id.add_mobile_tv, "field 'addMobileTv'", TextView.class);
    target.addAddTv = Utils.findRequiredViewAsType(source, R.id.add_add_tv, "field 'addAddTv'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsSkuTv = Utils.findRequiredViewAsType(source, R.id.goods_sku_tv, "field 'goodsSkuTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.goodsNumberTv = Utils.findRequiredViewAsType(source, R.id.goods_number_tv, "field 'goodsNumberTv'", TextView.class);
    target.payWayHintTv = Utils.findRequiredViewAsType(source, R.id.pay_way_hint_tv, "field 'payWayHintTv'", TextView.class);
    target.payWayTv = Utils.findRequiredViewAsType(source, R.id.pay_way_tv, "field 'payWayTv'", TextView.class);
    target.yunfeiHintTv = Utils.findRequiredViewAsType(source, R.id.yunfei_hint_tv, "field 'yunfeiHintTv'", TextView.class);
    target.yunfeiTv = Utils.findRequiredViewAsType(source, R.id.yunfei_tv, "field 'yunfeiTv'", TextView.class);
    target.payRealTv = Utils.findRequiredViewAsType(source, R.id.pay_real_tv, "field 'payRealTv'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.makeOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.make_order_time_tv, "field 'makeOrderTimeTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'payTimeTv'", TextView.class);
    target.jiaoyiNumberTv = Utils.findRequiredViewAsType(source, R.id.jiaoyi_number_tv, "field 'jiaoyiNumberTv'", TextView.class);
    target.payWayAllTv = Utils.findRequiredViewAsType(source, R.id.pay_way_all_tv, "field 'payWayAllTv'", TextView.class);
    target.cantelTimeTv = Utils.findRequiredViewAsType(source, R.id.cantel_time_tv, "field 'cantelTimeTv'", TextView.class);
    // Clickable views are found as plain Views and cast in a separate step, so the raw View can be
    // kept for removing its listener later; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", StateButton.class);
    cancelBtnView = view;
    // A debouncing listener drops repeated taps that arrive before the current click has been
    // handled, so a quick double tap on cancel reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick, so the activity must tell the buttons apart
        // by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", StateButton.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", StateButton.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", StateButton.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The express list, layout and hint views are bound with no listener; only the views whose
    // description mentions 'onClick' get one.
    target.expressRv = Utils.findRequiredViewAsType(source, R.id.express_rv, "field 'expressRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.look_more_tv, "field 'lookMoreTv' and method 'onClick'");
    target.lookMoreTv = Utils.castView(view, R.id.look_more_tv, "field 'lookMoreTv'", TextView.class);
    lookMoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expressLin = Utils.findRequiredViewAsType(source, R.id.express_lin, "field 'expressLin'", LinearLayout.class);
    target.realPayHint = Utils.findRequiredViewAsType(source, R.id.real_pay_hint, "field 'realPayHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_again_btn, "field 'buyAgainBtn' and method 'onClick'");
    target.buyAgainBtn = Utils.castView(view, R.id.buy_again_btn, "field 'buyAgainBtn'", StateButton.class);
    buyAgainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inventedTv = Utils.findRequiredViewAsType(source, R.id.invented_tv, "field 'inventedTv'", TextView.class);
    target.expressTv = Utils.findRequiredViewAsType(source, R.id.express_tv, "field 'expressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'onClick'");
    // Unlike the other clickable views, copyBtn is cast to TextView, so the activity field must be
    // of a TextView-compatible type.
    target.copyBtn = Utils.castView(view, R.id.copy_btn, "field 'copyBtn'", TextView.class);
    copyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expressNumCon = Utils.findRequiredViewAsType(source, R.id.express_num_con, "field 'expressNumCon'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BaoxiaOrderDetailActivity target = this.target;
    // A second unbind call fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above rejects any later call.
    this.target = null;

    // Nulling every view field stops the activity from holding views of a layout that has been
    // torn down; any later access in the activity must handle null.
    target.orderStateImg = null;
    target.orderStateTv = null;
    target.orderStateHintTv = null;
    target.locImg = null;
    target.addNameTv = null;
    target.addMobileTv = null;
    target.addAddTv = null;
    target.goodsImg = null;
    target.goodsNameTv = null;
    target.goodsSkuTv = null;
    target.moneyTv = null;
    target.goodsNumberTv = null;
    target.payWayHintTv = null;
    target.payWayTv = null;
    target.yunfeiHintTv = null;
    target.yunfeiTv = null;
    target.payRealTv = null;
    target.orderNumberTv = null;
    target.makeOrderTimeTv = null;
    target.payTimeTv = null;
    target.jiaoyiNumberTv = null;
    target.payWayAllTv = null;
    target.cantelTimeTv = null;
    target.cancelBtn = null;
    target.deleteBtn = null;
    target.payBtn = null;
    target.confirmBtn = null;
    target.expressRv = null;
    target.lookMoreTv = null;
    target.expressLin = null;
    target.realPayHint = null;
    target.buyAgainBtn = null;
    target.inventedTv = null;
    target.expressTv = null;
    target.copyBtn = null;
    target.expressNumCon = null;

    // Each anonymous listener captures the final target, so it must be removed from its view, or
    // the view keeps the activity reachable.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    lookMoreTvView.setOnClickListener(null);
    lookMoreTvView = null;
    buyAgainBtnView.setOnClickListener(null);
    buyAgainBtnView = null;
    copyBtnView.setOnClickListener(null);
    copyBtnView = null;
  }
}
