/*
 * Butter Knife binding that looks up the two Lottie views by id, assigns them to the activity's
 * fields, and clears those fields again on unbind.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.solvanix.baoxia.R;

public class BaoxiaHechengResultActivity_ViewBinding implements Unbinder {
  private BaoxiaHechengResultActivity target;

  public BaoxiaHechengResultActivity_ViewBinding(BaoxiaHechengResultActivity target) {
    // In the activity form, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaHechengResultActivity_ViewBinding(BaoxiaHechengResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a LottieAnimationView,
    // and the quoted field name is used in that error.
    target.lottieViewBox = Utils.findRequiredViewAsType(source, R.id.lottie_view_box, "field 'lottieViewBox'", LottieAnimationView.class);
    target.lottieViewBoxOpen = Utils.findRequiredViewAsType(source, R.id.lottie_view_box_open, "field 'lottieViewBoxOpen'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    BaoxiaHechengResultActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieViewBox = null;
    target.lottieViewBoxOpen = null;
  }
}
