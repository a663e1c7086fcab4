/*
 * Connects the views of BaoxiaOpenBoxActivity's layout to the activity's fields, sends clicks on
 * nine of them to its onClick methods, and undoes all of this in unbind. The constructor looks up
 * each view by resource id under a root view and stores it in the activity. For each clickable
 * view, it also keeps the view in a private field so the listener can be removed later. unbind can
 * run only once per binding: it clears the activity's fields, detaches every listener and drops
 * the held views.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.solvanix.baoxia.R;

/**
 * Holds the bound activity and each click-enabled view, which is the state that unbind needs to
 * reverse the constructor's work.
 */
public class BaoxiaOpenBoxActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks a binding that has already
   * been cleared.
   */
  private BaoxiaOpenBoxActivity target;

  /**
   * This field and the eight like it exist only so unbind can reach each view and remove its
   * listener; the activity's own field for the same view is nulled separately.
   */
  private View closeImgClick;

  private View iv1Click;

  private View iv2Click;

  private View openFiveTvClick;

  private View openTenTvClick;

  private View closeImg1Click;

  private View manyIv1Click;

  private View manyIv2Click;

  private View shouxiaBtnClick;

  public BaoxiaOpenBoxActivity_ViewBinding(BaoxiaOpenBoxActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set;
    // otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws IllegalStateException naming the field when the id is absent
   * under source, and castView throws when the view is not of the stated class. A layout change
   * that drops or retypes any of these views therefore fails here, not later at first use.
   */
  public BaoxiaOpenBoxActivity_ViewBinding(final BaoxiaOpenBoxActivity target, View source) {
    this.target = target;

    target.lottieViewBoxOpen = Utils.findRequiredViewAsType(source, R.id.lottie_view_box_open, "field 'lottieViewBoxOpen'", LottieAnimationView.class);
    target.contentLin = Utils.findRequiredViewAsType(source, R.id.content_lin, "field 'contentLin'", LinearLayout.class);
    // Reused for every clickable view: the view is found once, cast into the activity field, saved
    // for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onClick'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgClick = view;
    // DebouncingOnClickListener drops a click that arrives right after another before calling
    // doClick, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike every other binding here, this one calls the no-argument onClick, so the closeImg
        // handler is not told which view was clicked.
        target.onClick();
      }
    });
    // line and line1 are bound as plain View with no cast, so any view type at that id is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.contentCon = Utils.findRequiredViewAsType(source, R.id.content_con, "field 'contentCon'", ConstraintLayout.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    iv1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // iv1 and the seven clickable views after it share onClick(View), so the handler must tell
        // them apart by the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    iv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lookCon = Utils.findRequiredViewAsType(source, R.id.look_con, "field 'lookCon'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.open_five_tv, "field 'openFiveTv' and method 'onClick'");
    target.openFiveTv = Utils.castView(view, R.id.open_five_tv, "field 'openFiveTv'", TextView.class);
    openFiveTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_ten_tv, "field 'openTenTv' and method 'onClick'");
    target.openTenTv = Utils.castView(view, R.id.open_ten_tv, "field 'openTenTv'", TextView.class);
    openTenTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img_1, "field 'closeImg1' and method 'onClick'");
    target.closeImg1 = Utils.castView(view, R.id.close_img_1, "field 'closeImg1'", ImageView.class);
    closeImg1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // dataRv is only located here; this class sets no adapter or layout manager on it.
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
    target.contentLin1 = Utils.findRequiredViewAsType(source, R.id.content_lin_1, "field 'contentLin1'", LinearLayout.class);
    target.lookMoreTv = Utils.findRequiredViewAsType(source, R.id.look_more_tv, "field 'lookMoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.many_iv1, "field 'manyIv1' and method 'onClick'");
    target.manyIv1 = Utils.castView(view, R.id.many_iv1, "field 'manyIv1'", ImageView.class);
    manyIv1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.many_iv2, "field 'manyIv2' and method 'onClick'");
    target.manyIv2 = Utils.castView(view, R.id.many_iv2, "field 'manyIv2'", ImageView.class);
    manyIv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lookCon1 = Utils.findRequiredViewAsType(source, R.id.look_con_1, "field 'lookCon1'", ConstraintLayout.class);
    target.openManyContentCon = Utils.findRequiredViewAsType(source, R.id.open_many_content_con, "field 'openManyContentCon'", ConstraintLayout.class);
    target.openManyResult = Utils.findRequiredViewAsType(source, R.id.open_many_result, "field 'openManyResult'", ConstraintLayout.class);
    target.tryHintTv = Utils.findRequiredViewAsType(source, R.id.try_hint_tv, "field 'tryHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shouxia_btn, "field 'shouxiaBtn' and method 'onClick'");
    target.shouxiaBtn = Utils.castView(view, R.id.shouxia_btn, "field 'shouxiaBtn'", ImageView.class);
    shouxiaBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The youhui views get no listeners, so from this class's side they are display-only.
    target.youhuiFive = Utils.findRequiredViewAsType(source, R.id.youhui_five, "field 'youhuiFive'", TextView.class);
    target.youhuiLinFive = Utils.findRequiredViewAsType(source, R.id.youhui_lin_five, "field 'youhuiLinFive'", LinearLayout.class);
    target.youhuiTen = Utils.findRequiredViewAsType(source, R.id.youhui_ten, "field 'youhuiTen'", TextView.class);
    target.youhuiLinTen = Utils.findRequiredViewAsType(source, R.id.youhui_lin_ten, "field 'youhuiLinTen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaoxiaOpenBoxActivity target = this.target;
    // A second unbind fails here instead of running on with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means a repeat call is rejected even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity object lives
    // on; any activity code that reads them after unbind gets null.
    target.lottieViewBoxOpen = null;
    target.contentLin = null;
    target.closeImg = null;
    target.line = null;
    target.contentCon = null;
    target.goodsImg = null;
    target.goodsNameTv = null;
    target.iv1 = null;
    target.iv2 = null;
    target.lookCon = null;
    target.openFiveTv = null;
    target.openTenTv = null;
    target.closeImg1 = null;
    target.line1 = null;
    target.dataRv = null;
    target.contentLin1 = null;
    target.lookMoreTv = null;
    target.manyIv1 = null;
    target.manyIv2 = null;
    target.lookCon1 = null;
    target.openManyContentCon = null;
    target.openManyResult = null;
    target.tryHintTv = null;
    target.shouxiaBtn = null;
    target.youhuiFive = null;
    target.youhuiLinFive = null;
    target.youhuiTen = null;
    target.youhuiLinTen = null;

    // Each anonymous listener holds the activity through target, so removing it stops a view that
    // is still referenced elsewhere from keeping the activity alive.
    closeImgClick.setOnClickListener(null);
    closeImgClick = null;
    iv1Click.setOnClickListener(null);
    iv1Click = null;
    iv2Click.setOnClickListener(null);
    iv2Click = null;
    openFiveTvClick.setOnClickListener(null);
    openFiveTvClick = null;
    openTenTvClick.setOnClickListener(null);
    openTenTvClick = null;
    closeImg1Click.setOnClickListener(null);
    closeImg1Click = null;
    manyIv1Click.setOnClickListener(null);
    manyIv1Click = null;
    manyIv2Click.setOnClickListener(null);
    manyIv2Click = null;
    shouxiaBtnClick.setOnClickListener(null);
    shouxiaBtnClick = null;
  }
}
