/*
 * Binds the address list RecyclerView into the activity, and sends clicks on add_address_tv to its
 * no-argument onClick through a debouncing listener. The add_address_tv view is not stored in the
 * activity. It is kept only here so unbind can remove its listener.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaMyAddressActivity_ViewBinding implements Unbinder {
  private BaoxiaMyAddressActivity target;

  /**
   * Holds the add_address_tv view purely for listener removal in unbind.
   */
  private View view7f080420;

  public BaoxiaMyAddressActivity_ViewBinding(BaoxiaMyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaMyAddressActivity_ViewBinding(final BaoxiaMyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
    // The description names only the method, because add_address_tv has no field in the activity.
    view = Utils.findRequiredView(source, R.id.add_address_tv, "method 'onClick'");
    view7f080420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaoxiaMyAddressActivity target = this.target;
    // Throws if unbind is called again after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRv = null;

    // Clearing the listener drops its captured reference to the activity.
    view7f080420.setOnClickListener(null);
    view7f080420 = null;
  }
}
