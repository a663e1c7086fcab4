/*
 * Connects the message list activity's RecyclerView and refresh layout fields to views found under
 * a source view, and clears them again in unbind. The lookups throw if either id is missing or has
 * the wrong type. unbind may be called only once.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaoxiaMessageListActivity_ViewBinding implements Unbinder {
  private BaoxiaMessageListActivity target;

  public BaoxiaMessageListActivity_ViewBinding(BaoxiaMessageListActivity target) {
    // The lookups search the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaMessageListActivity_ViewBinding(BaoxiaMessageListActivity target, View source) {
    this.target = target;

    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaoxiaMessageListActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRv = null;
    target.smartRefreshView = null;
  }
}
