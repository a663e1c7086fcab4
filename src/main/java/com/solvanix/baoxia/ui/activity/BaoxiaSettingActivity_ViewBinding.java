/*
 * Binds the settings screen's views into BaoxiaSettingActivity and routes five clickable areas to
 * its single onClick. Four views become activity fields. nickname_con, log_out_btn and unregist_tv
 * are looked up only to receive a listener, but the layout must still contain them or construction
 * fails. unbind clears the fields, then detaches every listener, and throws if called a second
 * time.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaoxiaSettingActivity_ViewBinding implements Unbinder {
  private BaoxiaSettingActivity target;

  private View headerConClick;
  private View nicknameTvClick;
  private View nicknameConClick;
  private View logOutBtnClick;
  private View unregistTvClick;

  public BaoxiaSettingActivity_ViewBinding(BaoxiaSettingActivity target) {
    // Looks up views from the window's decor view, which needs the content view to be set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaSettingActivity_ViewBinding(final BaoxiaSettingActivity target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    View view;
    // The header container is both a field and a click target, so it is found once and reused for
    // both.
    view = Utils.findRequiredView(source, R.id.header_con, "field 'headerCon' and method 'onClick'");
    target.headerCon = Utils.castView(view, R.id.header_con, "field 'headerCon'", ConstraintLayout.class);
    headerConClick = view;
    // Each listener is debounced by ButterKnife and passes the tapped view, which onClick switches
    // on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv' and method 'onClick'");
    target.nicknameTv = Utils.castView(view, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    nicknameTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because no field is bound for this id.
    view = Utils.findRequiredView(source, R.id.nickname_con, "method 'onClick'");
    nicknameConClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out_btn, "method 'onClick'");
    logOutBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unregist_tv, "method 'onClick'");
    unregistTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoxiaSettingActivity target = this.target;
    // The binding is single-use: target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.headerCon = null;
    target.mobileTv = null;
    target.nicknameTv = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    headerConClick.setOnClickListener(null);
    headerConClick = null;
    nicknameTvClick.setOnClickListener(null);
    nicknameTvClick = null;
    nicknameConClick.setOnClickListener(null);
    nicknameConClick = null;
    logOutBtnClick.setOnClickListener(null);
    logOutBtnClick = null;
    unregistTvClick.setOnClickListener(null);
    unregistTvClick = null;
  }
}
