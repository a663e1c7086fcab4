/*
 * Connects the purchase dialog's views to its fields and routes their clicks to its onClick. The
 * constructor looks up each required view by id under the given root, by default the dialog
 * window's decor view, then casts it and assigns it to the matching field. For the seven clickable
 * views it also keeps the view and installs a debouncing listener that forwards to target.onClick.
 * unbind reverses this exactly once: it clears every bound field and detaches the seven listeners.
 */
package com.solvanix.baoxia.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;

public class BaoxiaBuyBoxDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. It becomes null after unbind, which marks the bindings as cleared.
   */
  private BaoxiaBuyBoxDialog target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View closeImgView;
  private View jianImgView;
  private View jiaImgView;
  private View confirmBtnView;
  private View xieyiCheckView;
  private View openFiveTvView;
  private View openTenTvView;

  public BaoxiaBuyBoxDialog_ViewBinding(BaoxiaBuyBoxDialog target) {
    // Uses the decor view of the dialog's window as the root, so it has to run after
    // setContentView, as the dialog's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaBuyBoxDialog_ViewBinding(final BaoxiaBuyBoxDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under the root; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onClick'");
    // castView checks that the view is an ImageView and fails with the field name otherwise.
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jian_img, "field 'jianImg' and method 'onClick'");
    target.jianImg = Utils.castView(view, R.id.jian_img, "field 'jianImg'", ImageView.class);
    jianImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numberEdit = Utils.findRequiredViewAsType(source, R.id.number_edit, "field 'numberEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jia_img, "field 'jiaImg' and method 'onClick'");
    target.jiaImg = Utils.castView(view, R.id.jia_img, "field 'jiaImg'", ImageView.class);
    jiaImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", StateButton.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentCon = Utils.findRequiredViewAsType(source, R.id.content_con, "field 'contentCon'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.all_price_tv, "field 'allPriceTv'", TextView.class);
    // lineView is declared as a plain View, so no cast is needed.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    view = Utils.findRequiredView(source, R.id.xieyi_check, "field 'xieyiCheck' and method 'onClick'");
    target.xieyiCheck = Utils.castView(view, R.id.xieyi_check, "field 'xieyiCheck'", ImageView.class);
    xieyiCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xiyiNameTv = Utils.findRequiredViewAsType(source, R.id.xiyi_name_tv, "field 'xiyiNameTv'", TextView.class);
    target.youhuiFive = Utils.findRequiredViewAsType(source, R.id.youhui_five, "field 'youhuiFive'", TextView.class);
    target.youhuiLinFive = Utils.findRequiredViewAsType(source, R.id.youhui_lin_five, "field 'youhuiLinFive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.open_five_tv, "field 'openFiveTv' and method 'onClick'");
    target.openFiveTv = Utils.castView(view, R.id.open_five_tv, "field 'openFiveTv'", TextView.class);
    openFiveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.youhuiTen = Utils.findRequiredViewAsType(source, R.id.youhui_ten, "field 'youhuiTen'", TextView.class);
    target.youhuiLinTen = Utils.findRequiredViewAsType(source, R.id.youhui_lin_ten, "field 'youhuiLinTen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.open_ten_tv, "field 'openTenTv' and method 'onClick'");
    target.openTenTv = Utils.castView(view, R.id.open_ten_tv, "field 'openTenTv'", TextView.class);
    openTenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoxiaBuyBoxDialog target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects any later call.
    this.target = null;

    target.closeImg = null;
    target.titleTv = null;
    target.jianImg = null;
    target.numberEdit = null;
    target.jiaImg = null;
    target.confirmBtn = null;
    target.contentCon = null;
    target.priceTv = null;
    target.allPriceTv = null;
    target.lineView = null;
    target.xieyiCheck = null;
    target.xiyiNameTv = null;
    target.youhuiFive = null;
    target.youhuiLinFive = null;
    target.openFiveTv = null;
    target.youhuiTen = null;
    target.youhuiLinTen = null;
    target.openTenTv = null;

    // Removing the listeners means the views no longer reach the dialog through the forwarding
    // listener.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    jianImgView.setOnClickListener(null);
    jianImgView = null;
    jiaImgView.setOnClickListener(null);
    jiaImgView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    xieyiCheckView.setOnClickListener(null);
    xieyiCheckView = null;
    openFiveTvView.setOnClickListener(null);
    openFiveTvView = null;
    openTenTvView.setOnClickListener(null);
    openTenTvView = null;
  }
}
