/*
 * Binds BaoxiaDuiHuanListActivity's RecyclerView and SwipeRefreshLayout fields to views looked up
 * by id, and clears them on unbind. Each instance is tied to one target and allows a single
 * unbind.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaDuiHuanListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks cleared bindings.
   */
  private BaoxiaDuiHuanListActivity target;

  @UiThread
  public BaoxiaDuiHuanListActivity_ViewBinding(BaoxiaDuiHuanListActivity target) {
    // Looks views up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoxiaDuiHuanListActivity_ViewBinding(BaoxiaDuiHuanListActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not of the requested class; the quoted text
    // names the field in the error.
    target.goodsListRv = Utils.findRequiredViewAsType(source, R.id.goods_list_rv, "field 'goodsListRv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoxiaDuiHuanListActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsListRv = null;
    target.refreshView = null;
  }
}
