/*
 * Fills the RecyclerView and SwipeRefreshLayout fields of BaoxiaAllBoxActivity by looking them up
 * by id, and clears both fields on unbind. The one-argument constructor searches the activity
 * window's decor view.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaAllBoxActivity_ViewBinding implements Unbinder {
  private BaoxiaAllBoxActivity target;

  public BaoxiaAllBoxActivity_ViewBinding(BaoxiaAllBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaAllBoxActivity_ViewBinding(BaoxiaAllBoxActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaoxiaAllBoxActivity target = this.target;
    // A second unbind throws instead of silently running again, because the target reference has
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRv = null;
    target.refreshView = null;
  }
}
