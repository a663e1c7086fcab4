/*
 * Binds the agreement dialog's title, close image, content text, line view and content container,
 * and sends clicks on the close image, agree_tv and not_agree to the dialog's onClick(View).
 * agree_tv and not_agree are kept only in the private View fields, not in the dialog, because only
 * their clicks are needed. unbind() may run once and removes all three listeners.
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

public class BaoxiaXieyiDialog_ViewBinding implements Unbinder {
  private BaoxiaXieyiDialog target;

  private View closeImgView;

  private View agreeTvView;

  private View notAgreeView;

  public BaoxiaXieyiDialog_ViewBinding(BaoxiaXieyiDialog target) {
    // Looks the views up in the dialog window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaXieyiDialog_ViewBinding(final BaoxiaXieyiDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onClick'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    // A DebouncingOnClickListener drops repeated clicks on any such listener until the first has
    // been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.contentCon = Utils.findRequiredViewAsType(source, R.id.content_con, "field 'contentCon'", LinearLayout.class);
    // No field is filled for agree_tv; if the id is missing, the exception's message names only
    // the onClick method.
    view = Utils.findRequiredView(source, R.id.agree_tv, "method 'onClick'");
    agreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_agree, "method 'onClick'");
    notAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoxiaXieyiDialog target = this.target;
    // Calling unbind() twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeImg = null;
    target.contentTv = null;
    target.lineView = null;
    target.contentCon = null;

    closeImgView.setOnClickListener(null);
    closeImgView = null;
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
    notAgreeView.setOnClickListener(null);
    notAgreeView = null;
  }
}
