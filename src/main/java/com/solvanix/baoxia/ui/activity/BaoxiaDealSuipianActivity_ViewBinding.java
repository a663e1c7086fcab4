/*
 * Looks up each view that BaoxiaDealSuipianActivity uses in the given root, stores it in the
 * matching field, and wires the enhance, sale and buy buttons to the activity's onClick. The three
 * button views are also kept in view7f080175, view7f0802b0 and view7f0800a3, so that unbind can
 * detach their listeners after it has cleared the activity's fields.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;

public class BaoxiaDealSuipianActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null afterwards marks the bindings as
   * released.
   */
  private BaoxiaDealSuipianActivity target;

  private View view7f080175;

  private View view7f0802b0;

  private View view7f0800a3;

  public BaoxiaDealSuipianActivity_ViewBinding(BaoxiaDealSuipianActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaDealSuipianActivity_ViewBinding(final BaoxiaDealSuipianActivity target, View source) {
    this.target = target;

    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.todayPriceTv = Utils.findRequiredViewAsType(source, R.id.today_price_tv, "field 'todayPriceTv'", TextView.class);
    target.todayCon = Utils.findRequiredViewAsType(source, R.id.today_con, "field 'todayCon'", LinearLayout.class);
    target.todaySaleTv = Utils.findRequiredViewAsType(source, R.id.today_sale_tv, "field 'todaySaleTv'", TextView.class);
    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not a StateButton.
    view = Utils.findRequiredView(source, R.id.hechent_btn, "field 'hechentBtn' and method 'onClick'");
    target.hechentBtn = Utils.castView(view, R.id.hechent_btn, "field 'hechentBtn'", StateButton.class);
    view7f080175 = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables itself on
    // the main thread. It then forwards the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_btn, "field 'saleBtn' and method 'onClick'");
    target.saleBtn = Utils.castView(view, R.id.sale_btn, "field 'saleBtn'", StateButton.class);
    view7f0802b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", StateButton.class);
    view7f0800a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are bound without listeners.
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaoxiaDealSuipianActivity target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsNameTv = null;
    target.todayPriceTv = null;
    target.todayCon = null;
    target.todaySaleTv = null;
    target.hechentBtn = null;
    target.saleBtn = null;
    target.buyBtn = null;
    target.centerTv = null;
    target.dataRv = null;

    // Listeners are removed from the kept views so they no longer call into the activity after
    // unbind.
    view7f080175.setOnClickListener(null);
    view7f080175 = null;
    view7f0802b0.setOnClickListener(null);
    view7f0802b0 = null;
    view7f0800a3.setOnClickListener(null);
    view7f0800a3 = null;
  }
}
