/*
 * Binds BaoxiaUnregistActivity's views by id, casting each to its field type, and attaches click
 * listeners: get_code_btn and confirm_btn call onClick(View), and go_home_btn calls the
 * no-argument onClick(). The three clickable views are kept so unbind can detach their listeners.
 * unbind nulls every bound field and stored view, and throws if it is called a second time.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garratia.commen.widget.ClearEditText;
import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;

public class BaoxiaUnregistActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private BaoxiaUnregistActivity target;

  /**
   * Kept only so unbind can remove the listener attached here.
   */
  private View getCodeBtnView;

  private View confirmBtnView;

  private View goHomeBtnView;

  public BaoxiaUnregistActivity_ViewBinding(BaoxiaUnregistActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaUnregistActivity_ViewBinding(final BaoxiaUnregistActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'getCodeBtn'", StateButton.class);
    getCodeBtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach the activity.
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
    target.step1Lin = Utils.findRequiredViewAsType(source, R.id.step1_lin, "field 'step1Lin'", LinearLayout.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_home_btn, "field 'goHomeBtn' and method 'onClick'");
    target.goHomeBtn = Utils.castView(view, R.id.go_home_btn, "field 'goHomeBtn'", StateButton.class);
    goHomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The go-home button goes to the no-argument onClick overload, not onClick(View).
        target.onClick();
      }
    });
    target.step2Lin = Utils.findRequiredViewAsType(source, R.id.step2_lin, "field 'step2Lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaoxiaUnregistActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEdit = null;
    target.getCodeBtn = null;
    target.confirmBtn = null;
    target.step1Lin = null;
    target.mobileTv = null;
    target.goHomeBtn = null;
    target.step2Lin = null;

    // Detaching the listeners drops the views' references to the cleared activity.
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    goHomeBtnView.setOnClickListener(null);
    goHomeBtnView = null;
  }
}
