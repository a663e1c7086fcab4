/*
 * Binds the shopping fragment's indicator, pager and search container inside the fragment's view,
 * and calls the fragment's no-argument onClick() when the search container is tapped. Unlike a
 * dialog binding, the caller must pass the root view to search. unbind() may run once: it nulls
 * the three fields and removes the listener kept in view7f0803f3.
 */
package com.solvanix.baoxia.ui.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  /**
   * Holds the search container only so that unbind() can remove its click listener.
   */
  private View view7f0803f3;

  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_con, "field 'searchCon' and method 'onClick'");
    target.searchCon = Utils.castView(view, R.id.search_con, "field 'searchCon'", ConstraintLayout.class);
    view7f0803f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick() takes no argument, so the clicked view is dropped; only the search container
        // reaches it.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    // A second unbind() throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator1 = null;
    target.viewPager = null;
    target.searchCon = null;

    view7f0803f3.setOnClickListener(null);
    view7f0803f3 = null;
  }
}
