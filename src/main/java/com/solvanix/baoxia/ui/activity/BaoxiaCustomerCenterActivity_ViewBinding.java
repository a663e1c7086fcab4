/*
 * Assigns the activity's WebView field from the view with id webview, and nulls it on unbind.
 * Without a source view the window's decor view is searched.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaCustomerCenterActivity_ViewBinding implements Unbinder {
  private BaoxiaCustomerCenterActivity target;

  public BaoxiaCustomerCenterActivity_ViewBinding(BaoxiaCustomerCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaCustomerCenterActivity_ViewBinding(BaoxiaCustomerCenterActivity target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks this id or the view is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    BaoxiaCustomerCenterActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
