/*
 * Connects BaoxiaChooseDaojuActivity's list and refresh fields to their layout views and clears
 * them again on unbind.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaoxiaChooseDaojuActivity_ViewBinding implements Unbinder {
  private BaoxiaChooseDaojuActivity target;

  public BaoxiaChooseDaojuActivity_ViewBinding(BaoxiaChooseDaojuActivity target) {
    // Uses the window's decor view as the root in which both ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaChooseDaojuActivity_ViewBinding(BaoxiaChooseDaojuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both views.
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaoxiaChooseDaojuActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRv = null;
    target.smartRefreshView = null;
  }
}
