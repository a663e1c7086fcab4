/*
 * Butter Knife binder for the all-goods screen. It looks up each view by id, assigns it to the
 * activity's package-visible fields and routes clicks on buy_con to the activity's onClick. unbind
 * reverses this by clearing the fields and the listener. The one-argument constructor searches the
 * window's decor view.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaAllGoodsActivity_ViewBinding implements Unbinder {
  private BaoxiaAllGoodsActivity target;

  /**
   * Keeps the buy_con view so that unbind can detach its listener.
   */
  private View view7f0800a4;

  public BaoxiaAllGoodsActivity_ViewBinding(BaoxiaAllGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaAllGoodsActivity_ViewBinding(final BaoxiaAllGoodsActivity target, View source) {
    this.target = target;

    target.topRv = Utils.findRequiredViewAsType(source, R.id.top_rv, "field 'topRv'", RecyclerView.class);
    target.goodsListRv = Utils.findRequiredViewAsType(source, R.id.goods_list_rv, "field 'goodsListRv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buyBtn'", TextView.class);
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottomLin'", LinearLayout.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    // The required lookup throws if the layout lacks the id, and the message names the field and
    // the method bound to it.
    View view = Utils.findRequiredView(source, R.id.buy_con, "field 'buyCon' and method 'onClick'");
    target.buyCon = Utils.castView(view, R.id.buy_con, "field 'buyCon'", ConstraintLayout.class);
    view7f0800a4 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, which limits double submissions from the buy bar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaoxiaAllGoodsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRv = null;
    target.goodsListRv = null;
    target.refreshView = null;
    target.priceTv = null;
    target.buyBtn = null;
    target.bottomLin = null;
    target.numberTv = null;
    target.buyCon = null;

    view7f0800a4.setOnClickListener(null);
    view7f0800a4 = null;
  }
}
