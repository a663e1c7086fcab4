/*
 * Binds the goods list activity's layout views into its fields and routes clicks on the search bar
 * and the four sort header views to its onClick method. The constructor looks up each view by id
 * under a root view. For each clickable view it also keeps the view so that unbind can detach the
 * listener. unbind may be called once: it nulls every field and listener, and it throws if called
 * again.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private BaoxiaGoodsListActivity target;

  /**
   * These six fields hold the views given listeners, so unbind can remove exactly those listeners.
   */
  private View searchConClickView;

  private View zongheTvClickView;

  private View xiaoliangTvClickView;

  private View xiaoliangIvClickView;

  private View priceTvClickView;

  private View priceIvClickView;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set
   * before this runs.
   */
  public BaoxiaGoodsListActivity_ViewBinding(BaoxiaGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when its id is absent under
   * source or the view has the wrong type. Binding stops at the first failure.
   */
  public BaoxiaGoodsListActivity_ViewBinding(final BaoxiaGoodsListActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup. After each lookup it is assigned both to the
    // target field and to its click-view field.
    View view;
    view = Utils.findRequiredView(source, R.id.search_con, "field 'searchCon' and method 'onClick'");
    target.searchCon = Utils.castView(view, R.id.search_con, "field 'searchCon'", ConstraintLayout.class);
    searchConClickView = view;
    // All six listeners call the same target.onClick, which branches on the clicked view's id.
    // Sales and price each bind a text view and an arrow icon to one shared branch. The debouncing
    // listener ignores a rapid repeat click before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zonghe_tv, "field 'zongheTv' and method 'onClick'");
    target.zongheTv = Utils.castView(view, R.id.zonghe_tv, "field 'zongheTv'", TextView.class);
    zongheTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang_tv, "field 'xiaoliangTv' and method 'onClick'");
    target.xiaoliangTv = Utils.castView(view, R.id.xiaoliang_tv, "field 'xiaoliangTv'", TextView.class);
    xiaoliangTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang_iv, "field 'xiaoliangIv' and method 'onClick'");
    target.xiaoliangIv = Utils.castView(view, R.id.xiaoliang_iv, "field 'xiaoliangIv'", ImageView.class);
    xiaoliangIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_tv, "field 'priceTv' and method 'onClick'");
    target.priceTv = Utils.castView(view, R.id.price_tv, "field 'priceTv'", TextView.class);
    priceTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_iv, "field 'priceIv' and method 'onClick'");
    target.priceIv = Utils.castView(view, R.id.price_iv, "field 'priceIv'", ImageView.class);
    priceIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only bound, not clicked. The radio group's change listener and the list
    // setup are attached by the activity itself.
    target.rdAll = Utils.findRequiredViewAsType(source, R.id.rd_all, "field 'rdAll'", RadioButton.class);
    target.rbChaobi = Utils.findRequiredViewAsType(source, R.id.rb_chaobi, "field 'rbChaobi'", RadioButton.class);
    target.rbSuipian = Utils.findRequiredViewAsType(source, R.id.rb_suipian, "field 'rbSuipian'", RadioButton.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // The target is moved to a local and the field nulled first, so a second unbind fails fast
    // while this one can still clear the activity.
    BaoxiaGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to views from this layout.
    target.searchCon = null;
    target.zongheTv = null;
    target.xiaoliangTv = null;
    target.xiaoliangIv = null;
    target.priceTv = null;
    target.priceIv = null;
    target.rdAll = null;
    target.rbChaobi = null;
    target.rbSuipian = null;
    target.dataRv = null;
    target.refreshView = null;
    target.radioGroup = null;

    // The listeners capture target, so they are removed from their views. Otherwise the views
    // would keep the activity reachable after unbind.
    searchConClickView.setOnClickListener(null);
    searchConClickView = null;
    zongheTvClickView.setOnClickListener(null);
    zongheTvClickView = null;
    xiaoliangTvClickView.setOnClickListener(null);
    xiaoliangTvClickView = null;
    xiaoliangIvClickView.setOnClickListener(null);
    xiaoliangIvClickView = null;
    priceTvClickView.setOnClickListener(null);
    priceTvClickView = null;
    priceIvClickView.setOnClickListener(null);
    priceIvClickView = null;
  }
}
