/*
 * Binds the detail activity's layout views into its fields and routes clicks from eight of them to
 * the activity's single onClick method. The constructor looks up each view by id under a root view
 * and stores it in the matching field on the target. For clickable views it also keeps the view in
 * a private field so that unbind can detach the listener later. unbind must run at most once: it
 * clears every target field and listener, and a second call throws.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;
import com.youth.banner.Banner;

public class BaoxiaGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value is how a repeated unbind is
   * detected.
   */
  private BaoxiaGoodsDetailActivity target;

  /**
   * Each *ClickView field keeps the exact view that got a listener, so unbind can remove that
   * listener without looking the view up again.
   */
  private View skuLinClickView;

  private View btHomeTvClickView;

  private View btFocusTvClickView;

  private View btKefuTvClickView;

  private View buyTvClickView;

  private View saleBtnClickView;

  private View withDrawTvClickView;

  private View otherTvClickView;

  /**
   * Searches the window's decor view, so the activity's content layout must already be set.
   * Otherwise the required lookups below fail.
   */
  public BaoxiaGoodsDetailActivity_ViewBinding(BaoxiaGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is
   * absent under source, and the quoted description names the field in that error. Binding stops
   * at the first missing view, so fields after it stay unset.
   */
  public BaoxiaGoodsDetailActivity_ViewBinding(final BaoxiaGoodsDetailActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.chaobiTv = Utils.findRequiredViewAsType(source, R.id.chaobi_tv, "field 'chaobiTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.saleNumTv = Utils.findRequiredViewAsType(source, R.id.sale_num_tv, "field 'saleNumTv'", TextView.class);
    target.skuText = Utils.findRequiredViewAsType(source, R.id.sku_text, "field 'skuText'", TextView.class);
    // One lookup serves both the field and the listener. That is why the description mentions the
    // field and method 'onClick', and why castView checks the type separately.
    View view = Utils.findRequiredView(source, R.id.sku_lin, "field 'skuLin' and method 'onClick'");
    target.skuLin = Utils.castView(view, R.id.sku_lin, "field 'skuLin'", LinearLayout.class);
    skuLinClickView = view;
    // DebouncingOnClickListener drops a rapid repeat click before calling doClick. All eight
    // listeners call the same target.onClick, so that method must tell the sources apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home_tv, "field 'btHomeTv' and method 'onClick'");
    target.btHomeTv = Utils.castView(view, R.id.bt_home_tv, "field 'btHomeTv'", TextView.class);
    btHomeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_focus_tv, "field 'btFocusTv' and method 'onClick'");
    target.btFocusTv = Utils.castView(view, R.id.bt_focus_tv, "field 'btFocusTv'", TextView.class);
    btFocusTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_kefu_tv, "field 'btKefuTv' and method 'onClick'");
    target.btKefuTv = Utils.castView(view, R.id.bt_kefu_tv, "field 'btKefuTv'", TextView.class);
    btKefuTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onClick'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    buyTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so they are only looked up and type-checked.
    target.expressLin = Utils.findRequiredViewAsType(source, R.id.express_lin, "field 'expressLin'", LinearLayout.class);
    target.tvDetailGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_good_content, "field 'tvDetailGoodContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sale_btn, "field 'saleBtn' and method 'onClick'");
    target.saleBtn = Utils.castView(view, R.id.sale_btn, "field 'saleBtn'", TextView.class);
    saleBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.with_draw_tv, "field 'withDrawTv' and method 'onClick'");
    target.withDrawTv = Utils.castView(view, R.id.with_draw_tv, "field 'withDrawTv'", TextView.class);
    withDrawTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLin1 = Utils.findRequiredViewAsType(source, R.id.bottom_lin1, "field 'bottomLin1'", LinearLayoutCompat.class);
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottomLin'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.other_tv, "field 'otherTv' and method 'onClick'");
    target.otherTv = Utils.castView(view, R.id.other_tv, "field 'otherTv'", TextView.class);
    otherTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below still
    // reaches the activity while the binder no longer holds it.
    BaoxiaGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to views from this layout.
    target.banner = null;
    target.goodsNameTv = null;
    target.chaobiTv = null;
    target.moneyTv = null;
    target.saleNumTv = null;
    target.skuText = null;
    target.skuLin = null;
    target.btHomeTv = null;
    target.btFocusTv = null;
    target.btKefuTv = null;
    target.buyTv = null;
    target.expressLin = null;
    target.tvDetailGoodContent = null;
    target.saleBtn = null;
    target.withDrawTv = null;
    target.bottomLin1 = null;
    target.bottomLin = null;
    target.otherTv = null;

    // Each anonymous listener captures target, so it has to be detached from its view as well.
    // Otherwise the view would keep the activity reachable after unbind.
    skuLinClickView.setOnClickListener(null);
    skuLinClickView = null;
    btHomeTvClickView.setOnClickListener(null);
    btHomeTvClickView = null;
    btFocusTvClickView.setOnClickListener(null);
    btFocusTvClickView = null;
    btKefuTvClickView.setOnClickListener(null);
    btKefuTvClickView = null;
    buyTvClickView.setOnClickListener(null);
    buyTvClickView = null;
    saleBtnClickView.setOnClickListener(null);
    saleBtnClickView = null;
    withDrawTvClickView.setOnClickListener(null);
    withDrawTvClickView = null;
    otherTvClickView.setOnClickListener(null);
    otherTvClickView = null;
  }
}
