/*
 * Sets BaoxiaRoleActivity's WebView field from the view with id webview, taken from the window's
 * decor view unless a source is given, and nulls it on unbind.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaRoleActivity_ViewBinding implements Unbinder {
  private BaoxiaRoleActivity target;

  public BaoxiaRoleActivity_ViewBinding(BaoxiaRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaRoleActivity_ViewBinding(BaoxiaRoleActivity target, View source) {
    this.target = target;

    // Throws if the layout has no such view, or if it is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    BaoxiaRoleActivity target = this.target;
    // Repeated unbind throws once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
