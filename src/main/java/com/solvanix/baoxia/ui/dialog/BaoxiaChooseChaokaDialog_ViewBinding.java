/*
 * Binds the dialog's chaokaRv field to the view with id chaoka_rv, and clears that field again on
 * unbind.
 */
package com.solvanix.baoxia.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaChooseChaokaDialog_ViewBinding implements Unbinder {
  private BaoxiaChooseChaokaDialog target;

  @UiThread
  public BaoxiaChooseChaokaDialog_ViewBinding(BaoxiaChooseChaokaDialog target) {
    // Without an explicit source view, the search covers the dialog window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoxiaChooseChaokaDialog_ViewBinding(BaoxiaChooseChaokaDialog target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent or the view is not a RecyclerView.
    target.chaokaRv = Utils.findRequiredViewAsType(source, R.id.chaoka_rv, "field 'chaokaRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoxiaChooseChaokaDialog target = this.target;
    // Unbind works once; the target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chaokaRv = null;
  }
}
