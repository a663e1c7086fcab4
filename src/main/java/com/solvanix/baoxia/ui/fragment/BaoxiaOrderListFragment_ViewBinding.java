/*
 * Connects BaoxiaOrderListFragment's annotated view fields to its inflated layout. The constructor
 * looks up each view by id in source and assigns it, and unbind clears the fields again.
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.solvanix.baoxia.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaOrderListFragment_ViewBinding implements Unbinder {
  private BaoxiaOrderListFragment target;

  public BaoxiaOrderListFragment_ViewBinding(BaoxiaOrderListFragment target, View source) {
    this.target = target;

    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaoxiaOrderListFragment target = this.target;
    // unbind can run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRv = null;
    target.smartRefreshView = null;
  }
}
