/*
 * Fills the update dialog's three text fields and its two action views by id, and sends clicks on
 * noUpdate and update to the dialog's onClick(View), which must tell them apart by the view passed
 * in. unbind() works once: it nulls the five fields and removes both listeners through the two
 * private View fields.
 */
package com.solvanix.baoxia.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaUpdateDialog_ViewBinding implements Unbinder {
  private BaoxiaUpdateDialog target;

  private View noUpdateView;
  private View updateView;

  public BaoxiaUpdateDialog_ViewBinding(BaoxiaUpdateDialog target) {
    // The decor view is the search root, so the dialog's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaUpdateDialog_ViewBinding(final BaoxiaUpdateDialog target, View source) {
    this.target = target;

    View view;
    // tv1 to tv3 only receive references; no click handling is attached to them.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_update, "field 'noUpdate' and method 'onClick'");
    target.noUpdate = Utils.castView(view, R.id.no_update, "field 'noUpdate'", TextView.class);
    noUpdateView = view;
    // DebouncingOnClickListener swallows a second click on any such listener until the first one
    // has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onClick'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoxiaUpdateDialog target = this.target;
    // A repeated unbind() stops here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.noUpdate = null;
    target.update = null;

    noUpdateView.setOnClickListener(null);
    noUpdateView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
