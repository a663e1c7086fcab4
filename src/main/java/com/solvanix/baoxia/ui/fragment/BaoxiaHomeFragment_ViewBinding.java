/*
 * Connects the views of BaoxiaHomeFragment's layout to twenty-two fields on that fragment. Only
 * the home_left, home_right and ring_img views also forward clicks to the fragment's
 * onClick(View). The constructor fails immediately if any id is missing or has the wrong type.
 * unbind nulls the fragment's fields and detaches those three listeners, and may be called once.
 */
package com.solvanix.baoxia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.solvanix.baoxia.R;

/**
 * Keeps only the three views that received click listeners, in addition to the fragment, so unbind
 * can detach them after the fragment's fields are nulled.
 */
public class BaoxiaHomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. While null, a further unbind throws IllegalStateException.
   */
  private BaoxiaHomeFragment target;

  private View homeLeftClickView;

  private View homeRightClickView;

  private View ringImgClickView;

  /**
   * source is the root view searched for each id. When this constructor returns, every listed
   * fragment field is non-null.
   */
  public BaoxiaHomeFragment_ViewBinding(final BaoxiaHomeFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views are looked up and cast in one call. A missing or mistyped view throws
    // here with the quoted field description in the message.
    target.marqueeView1 = Utils.findRequiredViewAsType(source, R.id.marqueeView1, "field 'marqueeView1'", RecyclerView.class);
    target.titleBgImg = Utils.findRequiredViewAsType(source, R.id.title_bg_img, "field 'titleBgImg'", ImageView.class);
    target.allImg = Utils.findRequiredViewAsType(source, R.id.all_img, "field 'allImg'", ImageView.class);
    target.marqueeViewCon = Utils.findRequiredViewAsType(source, R.id.marqueeView_con, "field 'marqueeViewCon'", ConstraintLayout.class);
    target.allBagTv = Utils.findRequiredViewAsType(source, R.id.all_bag_tv, "field 'allBagTv'", TextView.class);
    target.openBagCon = Utils.findRequiredViewAsType(source, R.id.open_bag_con, "field 'openBagCon'", ConstraintLayout.class);
    target.fuqiZengTv = Utils.findRequiredViewAsType(source, R.id.fuqi_zeng_tv, "field 'fuqiZengTv'", TextView.class);
    target.bottomCon = Utils.findRequiredViewAsType(source, R.id.bottom_con, "field 'bottomCon'", ConstraintLayout.class);
    // The three animation views must be LottieAnimationView instances (or subclasses) in the
    // layout, or the cast check throws.
    target.lottieViewOpen = Utils.findRequiredViewAsType(source, R.id.lottie_view_open, "field 'lottieViewOpen'", LottieAnimationView.class);
    target.lottieViewLight = Utils.findRequiredViewAsType(source, R.id.lottie_view_light, "field 'lottieViewLight'", LottieAnimationView.class);
    target.lottieViewBox = Utils.findRequiredViewAsType(source, R.id.lottie_view_box, "field 'lottieViewBox'", LottieAnimationView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.boxRv = Utils.findRequiredViewAsType(source, R.id.box_rv, "field 'boxRv'", RecyclerView.class);
    // Click views use a separate lookup and cast so the same view can be stored on the fragment,
    // kept in homeLeftClickView and given a listener.
    view = Utils.findRequiredView(source, R.id.home_left, "field 'homeLeft' and method 'onClick'");
    target.homeLeft = Utils.castView(view, R.id.home_left, "field 'homeLeft'", ImageView.class);
    homeLeftClickView = view;
    // All three listeners forward to target.onClick, so the fragment distinguishes home_left,
    // home_right and ring_img by the view it receives. Each anonymous listener keeps the fragment
    // reachable until it is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_right, "field 'homeRight' and method 'onClick'");
    target.homeRight = Utils.castView(view, R.id.home_right, "field 'homeRight'", ImageView.class);
    homeRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ring_img, "field 'ringImg' and method 'onClick'");
    target.ringImg = Utils.castView(view, R.id.ring_img, "field 'ringImg'", ImageView.class);
    ringImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are display-only. They sit after the click views in this sequence, and
    // the lookup order has no effect on the bound result.
    target.roleTv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'roleTv'", TextView.class);
    target.danmuRv1 = Utils.findRequiredViewAsType(source, R.id.danmu_rv1, "field 'danmuRv1'", RecyclerView.class);
    target.danmuRv2 = Utils.findRequiredViewAsType(source, R.id.danmu_rv2, "field 'danmuRv2'", RecyclerView.class);
    target.bottomBg = Utils.findRequiredViewAsType(source, R.id.bottom_bg, "field 'bottomBg'", ImageView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.dailyFreeImg = Utils.findRequiredViewAsType(source, R.id.daily_free_img, "field 'dailyFreeImg'", ImageView.class);
  }

  /**
   * Reads target into a local so the instance field can be cleared before the fragment's fields
   * are nulled.
   */
  @Override
  public void unbind() {
    BaoxiaHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer references its views, and fragment code using
    // them gets a NullPointerException.
    target.marqueeView1 = null;
    target.titleBgImg = null;
    target.allImg = null;
    target.marqueeViewCon = null;
    target.allBagTv = null;
    target.openBagCon = null;
    target.fuqiZengTv = null;
    target.bottomCon = null;
    target.lottieViewOpen = null;
    target.lottieViewLight = null;
    target.lottieViewBox = null;
    target.priceTv = null;
    target.boxRv = null;
    target.homeLeft = null;
    target.homeRight = null;
    target.ringImg = null;
    target.roleTv = null;
    target.danmuRv1 = null;
    target.danmuRv2 = null;
    target.bottomBg = null;
    target.hintTv = null;
    target.dailyFreeImg = null;

    // Detaching the listeners releases their captured reference to the fragment. The view fields
    // are then cleared so this object holds no views either.
    homeLeftClickView.setOnClickListener(null);
    homeLeftClickView = null;
    homeRightClickView.setOnClickListener(null);
    homeRightClickView = null;
    ringImgClickView.setOnClickListener(null);
    ringImgClickView = null;
  }
}
