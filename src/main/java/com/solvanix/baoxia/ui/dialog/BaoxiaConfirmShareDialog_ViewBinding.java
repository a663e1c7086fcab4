/*
 * Binds the share confirmation dialog's content container, price text and confirm StateButton. A
 * click on the button reaches the dialog's no-argument onClick through a debouncing listener.
 * unbind nulls the three fields and removes that listener.
 */
package com.solvanix.baoxia.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;

public class BaoxiaConfirmShareDialog_ViewBinding implements Unbinder {
  private BaoxiaConfirmShareDialog target;

  /**
   * Held only so unbind can remove the confirm button's listener.
   */
  private View confirmBtnView;

  public BaoxiaConfirmShareDialog_ViewBinding(BaoxiaConfirmShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaConfirmShareDialog_ViewBinding(final BaoxiaConfirmShareDialog target, View source) {
    this.target = target;

    target.contentCon = Utils.findRequiredViewAsType(source, R.id.content_con, "field 'contentCon'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    View view;
    // The found view is used both as the confirmBtn field, after a StateButton cast, and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", StateButton.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because the confirm button is the only clickable view.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaoxiaConfirmShareDialog target = this.target;
    // A repeated unbind throws after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentCon = null;
    target.priceTv = null;
    target.confirmBtn = null;

    // Clearing the listener drops its captured reference to the dialog.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
