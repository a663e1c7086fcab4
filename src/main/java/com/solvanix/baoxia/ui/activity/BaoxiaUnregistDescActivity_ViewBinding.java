/*
 * Sends clicks on next_btn to the activity's onClick(View) through a debouncing listener, and
 * removes that listener on unbind. No fields of the activity are assigned here.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaUnregistDescActivity_ViewBinding implements Unbinder {
  private BaoxiaUnregistDescActivity target;

  /**
   * Kept so unbind can remove next_btn's click listener.
   */
  private View nextBtnView;

  public BaoxiaUnregistDescActivity_ViewBinding(BaoxiaUnregistDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaUnregistDescActivity_ViewBinding(final BaoxiaUnregistDescActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up only for click wiring, because the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onClick'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a repeated unbind. No activity fields need nulling, since none were bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
