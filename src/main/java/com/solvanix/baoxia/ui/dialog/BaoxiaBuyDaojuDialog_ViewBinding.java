/*
 * Binds the item-purchase dialog's close, minus and plus images, confirm StateButton, quantity
 * EditText, title and price text views, and content LinearLayout into its fields. Clicks on the
 * three images and the button reach a single onClick(View) through debouncing listeners, and the
 * handler tells them apart by the view. Those four views are kept here so unbind can detach their
 * listeners once all eight fields are nulled.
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

public class BaoxiaBuyDaojuDialog_ViewBinding implements Unbinder {
  private BaoxiaBuyDaojuDialog target;

  /**
   * These four fields exist only so unbind can clear the click listeners on the matching views.
   */
  private View closeImgView;

  private View jianImgView;

  private View jiaImgView;

  private View confirmBtnView;

  public BaoxiaBuyDaojuDialog_ViewBinding(BaoxiaBuyDaojuDialog target) {
    // The decor view of the dialog's window is the default search root.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaBuyDaojuDialog_ViewBinding(final BaoxiaBuyDaojuDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the closeImg field and the click wiring, and castView enforces
    // ImageView.
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onClick'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so the shared handler can branch on its id.
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.contentCon = Utils.findRequiredViewAsType(source, R.id.content_con, "field 'contentCon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jian_img, "field 'jianImg' and method 'onClick'");
    target.jianImg = Utils.castView(view, R.id.jian_img, "field 'jianImg'", ImageView.class);
    jianImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The quantity input is bound as a plain field, with no listener attached here.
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
    // The confirm button is the last click source wired to the same handler.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", StateButton.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoxiaBuyDaojuDialog target = this.target;
    // Unbinding twice throws since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.titleTv = null;
    target.priceTv = null;
    target.contentCon = null;
    target.jianImg = null;
    target.numberEdit = null;
    target.jiaImg = null;
    target.confirmBtn = null;

    // Dropping each listener releases the captured dialog reference.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    jianImgView.setOnClickListener(null);
    jianImgView = null;
    jiaImgView.setOnClickListener(null);
    jiaImgView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
