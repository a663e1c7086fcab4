/*
 * Binds the message detail screen's title, date and content text views and the top LinearLayout
 * into the activity's fields. No click handlers are attached, so unbind only nulls the four
 * fields.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaSystemMsgDetailActivity_ViewBinding implements Unbinder {
  private BaoxiaSystemMsgDetailActivity target;

  public BaoxiaSystemMsgDetailActivity_ViewBinding(BaoxiaSystemMsgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaSystemMsgDetailActivity_ViewBinding(BaoxiaSystemMsgDetailActivity target, View source) {
    this.target = target;

    // The titleTvs field is filled from the view with id title_tvss. Both names must stay in step
    // with the layout and the field.
    target.titleTvs = Utils.findRequiredViewAsType(source, R.id.title_tvss, "field 'titleTvs'", TextView.class);
    // Each lookup here is required, so any absent or mistyped view throws during binding.
    target.topCon = Utils.findRequiredViewAsType(source, R.id.top_con, "field 'topCon'", LinearLayout.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoxiaSystemMsgDetailActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvs = null;
    target.topCon = null;
    target.dateTv = null;
    target.contentTv = null;
  }
}
