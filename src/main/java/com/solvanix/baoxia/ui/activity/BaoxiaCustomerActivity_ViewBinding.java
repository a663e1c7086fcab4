/*
 * Binds the customer screen's WebView, bottom ConstraintLayout and chatCustomer text view into the
 * activity. A click on chatCustomer is routed through a debouncing listener to the activity's
 * no-argument onClick. unbind nulls the three fields and removes that listener.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaCustomerActivity_ViewBinding implements Unbinder {
  private BaoxiaCustomerActivity target;

  /**
   * Kept so unbind can clear the chatCustomer click listener.
   */
  private View chatCustomerView;

  public BaoxiaCustomerActivity_ViewBinding(BaoxiaCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaCustomerActivity_ViewBinding(final BaoxiaCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The same found view becomes both the chatCustomer field and the click source.
    view = Utils.findRequiredView(source, R.id.chat_customer, "field 'chatCustomer' and method 'onClick'");
    target.chatCustomer = Utils.castView(view, R.id.chat_customer, "field 'chatCustomer'", TextView.class);
    chatCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed because chatCustomer is the only clickable view bound
        // here.
        target.onClick();
      }
    });
    target.bottomCon = Utils.findRequiredViewAsType(source, R.id.bottom_con, "field 'bottomCon'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BaoxiaCustomerActivity target = this.target;
    // Throws on a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.chatCustomer = null;
    target.bottomCon = null;

    // Removing the listener releases its captured reference to the activity.
    chatCustomerView.setOnClickListener(null);
    chatCustomerView = null;
  }
}
