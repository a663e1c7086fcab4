/*
 * Binds the views of a BaoxiaInOutDetailFragment layout to that fragment's fields, following
 * Butter Knife's generated-binding pattern. The constructor looks up each view by id and type and
 * throws if it is missing or of the wrong class. unbind sets the fields back to null.
 */
package com.solvanix.baoxia.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaoxiaInOutDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind call. A second unbind then finds null and throws instead of
   * clearing the fields twice.
   */
  private BaoxiaInOutDetailFragment target;

  public BaoxiaInOutDetailFragment_ViewBinding(BaoxiaInOutDetailFragment target, View source) {
    this.target = target;

    target.topHintTv = Utils.findRequiredViewAsType(source, R.id.top_hint_tv, "field 'topHintTv'", TextView.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the view fields below can
    // still be reached after this.target is set to null.
    BaoxiaInOutDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topHintTv = null;
    target.dataRv = null;
    target.smartRefreshView = null;
  }
}
