/*
 * Finds the goods list and the refresh layout in the given root view by id and assigns them to the
 * fragment's fields; unbind clears both fields again.
 */
package com.solvanix.baoxia.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaShoppingItemFragment_ViewBinding implements Unbinder {
  private BaoxiaShoppingItemFragment target;

  public BaoxiaShoppingItemFragment_ViewBinding(BaoxiaShoppingItemFragment target,
      View source) {
    this.target = target;

    target.shoppingRv = Utils.findRequiredViewAsType(source, R.id.shopping_rv, "field 'shoppingRv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaoxiaShoppingItemFragment target = this.target;
    // Clearing target means a second unbind call finds null and throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingRv = null;
    target.refreshView = null;
  }
}
