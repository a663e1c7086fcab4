/*
 * Looks up the tab strip, pager, balance text and top bar by id in a layout, casts each to its
 * field's type and stores it on the activity. unbind nulls those fields, and a second unbind
 * throws.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BaoxiaMyStockActivity_ViewBinding implements Unbinder {
  private BaoxiaMyStockActivity target;

  public BaoxiaMyStockActivity_ViewBinding(BaoxiaMyStockActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaMyStockActivity_ViewBinding(BaoxiaMyStockActivity target, View source) {
    this.target = target;

    // The lookup requires the view to exist and to have the expected type; the string names the
    // field in the error raised when it does not.
    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.chaobiNumberTv = Utils.findRequiredViewAsType(source, R.id.chaobi_number_tv, "field 'chaobiNumberTv'", TextView.class);
    target.topCon = Utils.findRequiredViewAsType(source, R.id.top_con, "field 'topCon'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BaoxiaMyStockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind reaches the check above and throws instead of
    // nulling the fields twice.
    this.target = null;

    target.magicIndicator1 = null;
    target.viewPager = null;
    target.chaobiNumberTv = null;
    target.topCon = null;
  }
}
