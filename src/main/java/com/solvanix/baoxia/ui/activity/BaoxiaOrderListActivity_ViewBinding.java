/*
 * Looks up BaoxiaOrderListActivity's MagicIndicator and ViewPager by id and stores them in its
 * fields. The one-argument constructor searches the window's decor view, and unbind sets both
 * fields back to null.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BaoxiaOrderListActivity_ViewBinding implements Unbinder {
  private BaoxiaOrderListActivity target;

  public BaoxiaOrderListActivity_ViewBinding(BaoxiaOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaOrderListActivity_ViewBinding(BaoxiaOrderListActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has a different type.
    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BaoxiaOrderListActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator1 = null;
    target.viewPager = null;
  }
}
