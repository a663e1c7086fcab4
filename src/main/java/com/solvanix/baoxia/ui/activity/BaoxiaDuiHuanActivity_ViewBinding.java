/*
 * Binds BaoxiaDuiHuanActivity's RecyclerView and SmartRefreshLayout fields to views looked up by
 * id, and nulls them again on unbind. Each instance serves one target and can be unbound only
 * once.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaoxiaDuiHuanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private BaoxiaDuiHuanActivity target;

  @UiThread
  public BaoxiaDuiHuanActivity_ViewBinding(BaoxiaDuiHuanActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoxiaDuiHuanActivity_ViewBinding(BaoxiaDuiHuanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that message.
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoxiaDuiHuanActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRv = null;
    target.smartRefreshView = null;
  }
}
