/*
 * Finds the dialog's close image, content image, line view and confirm button by id, fills the
 * dialog's fields with them and sends clicks on the close image and confirm button to
 * onClick(View). unbind() may run once: it nulls those fields and removes the two listeners
 * through the private View fields kept for that.
 */
package com.solvanix.baoxia.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;

public class BaoxiaNewsDialog_ViewBinding implements Unbinder {
  private BaoxiaNewsDialog target;

  private View closeImgView;

  private View confirmClickView;

  public BaoxiaNewsDialog_ViewBinding(BaoxiaNewsDialog target) {
    // Without a source view, the lookups run against the dialog window's decor view, so the
    // content view must be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaNewsDialog_ViewBinding(final BaoxiaNewsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onClick'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // contentImg and lineView are only looked up, so tapping them reaches no handler here.
    target.contentImg = Utils.findRequiredViewAsType(source, R.id.content_img, "field 'contentImg'", ImageView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    view = Utils.findRequiredView(source, R.id.confirm_click, "field 'confirmClick' and method 'onClick'");
    target.confirmClick = Utils.castView(view, R.id.confirm_click, "field 'confirmClick'", StateButton.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoxiaNewsDialog target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.contentImg = null;
    target.lineView = null;
    target.confirmClick = null;

    closeImgView.setOnClickListener(null);
    closeImgView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
