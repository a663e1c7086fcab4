/*
 * Attaches the views of a BaoxiaHechengFailDialog to its fields and routes clicks on close_img and
 * confirm_img to the dialog's onClick(View); unbind undoes both. Lookups start from the given
 * source view, which by default is the window's decor view. Any missing id or wrong view type
 * throws during construction.
 */
package com.solvanix.baoxia.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaHechengFailDialog_ViewBinding implements Unbinder {
  private BaoxiaHechengFailDialog target;

  private View view7f0800ce;

  private View view7f0800d8;

  public BaoxiaHechengFailDialog_ViewBinding(BaoxiaHechengFailDialog target) {
    // getWindow() is dereferenced, and the content must already be inflated, since every lookup
    // below is required.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaHechengFailDialog_ViewBinding(final BaoxiaHechengFailDialog target, View source) {
    this.target = target;

    View view;
    // Both click targets also back dialog fields, so each is found once, cast, stored in the
    // dialog and kept here for detaching in unbind.
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onClick'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    view7f0800ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line is bound as a plain View with no type check, so any kind of view with this id is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.confirm_img, "field 'confirmImg' and method 'onClick'");
    target.confirmImg = Utils.castView(view, R.id.confirm_img, "field 'confirmImg'", ImageView.class);
    view7f0800d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentLin = Utils.findRequiredViewAsType(source, R.id.content_lin, "field 'contentLin'", LinearLayout.class);
    target.contetTv = Utils.findRequiredViewAsType(source, R.id.contet_tv, "field 'contetTv'", TextView.class);
    target.chaobiNumberTv = Utils.findRequiredViewAsType(source, R.id.chaobi_number_tv, "field 'chaobiNumberTv'", TextView.class);
    target.daojuLin = Utils.findRequiredViewAsType(source, R.id.daoju_lin, "field 'daojuLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoxiaHechengFailDialog target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.line = null;
    target.confirmImg = null;
    target.contentLin = null;
    target.contetTv = null;
    target.chaobiNumberTv = null;
    target.daojuLin = null;

    // Clearing the listeners drops the anonymous objects that hold the final target reference.
    view7f0800ce.setOnClickListener(null);
    view7f0800ce = null;
    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
  }
}
