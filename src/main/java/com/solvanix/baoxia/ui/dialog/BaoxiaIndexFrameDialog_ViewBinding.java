/*
 * Finds the dialog's four views by id, stores them in the dialog's fields and sends clicks on the
 * close and content images to the dialog's onClick(View). unbind() undoes this once, and the two
 * private View fields exist only so that it can remove those listeners.
 */
package com.solvanix.baoxia.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaIndexFrameDialog_ViewBinding implements Unbinder {
  private BaoxiaIndexFrameDialog target;

  private View closeImgView;
  private View contentImgView;

  public BaoxiaIndexFrameDialog_ViewBinding(BaoxiaIndexFrameDialog target) {
    // With no source view, lookups search the dialog window's decor view, so the layout must
    // already be set or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaIndexFrameDialog_ViewBinding(final BaoxiaIndexFrameDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onClick'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    // A DebouncingOnClickListener ignores further clicks, on any such listener, until the main
    // thread has handled this one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_img, "field 'contentImg' and method 'onClick'");
    target.contentImg = Utils.castView(view, R.id.content_img, "field 'contentImg'", ImageView.class);
    contentImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoxiaIndexFrameDialog target = this.target;
    // Clearing target first makes a second unbind() fail here rather than touch views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.contentImg = null;
    target.titleTv = null;
    target.contentTv = null;

    closeImgView.setOnClickListener(null);
    closeImgView = null;
    contentImgView.setOnClickListener(null);
    contentImgView = null;
  }
}
