/*
 * Fills BaoxiaInOutActivity's MagicIndicator and ViewPager fields by id from the given view, or
 * from the window's decor view, and nulls both fields on unbind.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BaoxiaInOutActivity_ViewBinding implements Unbinder {
  private BaoxiaInOutActivity target;

  public BaoxiaInOutActivity_ViewBinding(BaoxiaInOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaInOutActivity_ViewBinding(BaoxiaInOutActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing or mistyped view throws while binding instead of
    // leaving a null field.
    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BaoxiaInOutActivity target = this.target;
    // A second unbind throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator1 = null;
    target.viewPager = null;
  }
}
