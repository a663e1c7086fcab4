/*
 * Binds the combine-success dialog's close and confirm images, a divider view, the content
 * LinearLayout and a text view into its fields. Clicks on both images reach the dialog's
 * onClick(View) through debouncing listeners. The two image views are kept so unbind can remove
 * their listeners after nulling all five fields.
 */
package com.solvanix.baoxia.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaHechengSucDialog_ViewBinding implements Unbinder {
  private BaoxiaHechengSucDialog target;

  /**
   * This and the next field hold the clickable images only for listener removal in unbind.
   */
  private View closeImgView;

  private View confirmImgView;

  public BaoxiaHechengSucDialog_ViewBinding(BaoxiaHechengSucDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaHechengSucDialog_ViewBinding(final BaoxiaHechengSucDialog target, View source) {
    this.target = target;

    View view;
    // The close image supplies both the field and the click wiring, and castView checks that it is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onClick'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is forwarded so onClick can tell close from confirm by id.
        target.onClick(p0);
      }
    });
    // line is stored as a plain View, so no type cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.confirm_img, "field 'confirmImg' and method 'onClick'");
    target.confirmImg = Utils.castView(view, R.id.confirm_img, "field 'confirmImg'", ImageView.class);
    confirmImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentLin = Utils.findRequiredViewAsType(source, R.id.content_lin, "field 'contentLin'", LinearLayout.class);
    // The contetTv field is filled from the view with id contet_tv, so the layout id and the field
    // name must be changed together.
    target.contetTv = Utils.findRequiredViewAsType(source, R.id.contet_tv, "field 'contetTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoxiaHechengSucDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.line = null;
    target.confirmImg = null;
    target.contentLin = null;
    target.contetTv = null;

    // Removing both listeners frees their captured reference to the dialog.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    confirmImgView.setOnClickListener(null);
    confirmImgView = null;
  }
}
