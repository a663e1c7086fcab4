/*
 * Connects a BaoxiaLoginActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields. It also sends clicks from the code button, login button,
 * checkbox and the two text links to the activity's single onClick. The five clickable views are
 * kept here as well so that unbind can detach their listeners. unbind may run only once, and
 * afterwards the activity's view fields are null.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garratia.commen.widget.ClearEditText;
import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;

public class BaoxiaLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private BaoxiaLoginActivity target;

  /**
   * Clickable views are held separately from the activity's fields because unbind clears those
   * first and still needs these to remove the listeners.
   */
  private View getCodeBtnView;

  private View loginBtnView;

  private View checkboxView;

  private View xieyiTvView;

  private View yinsiTvView;

  public BaoxiaLoginActivity_ViewBinding(BaoxiaLoginActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaLoginActivity_ViewBinding(final BaoxiaLoginActivity target, View source) {
    this.target = target;

    target.phoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.phone_number_edit, "field 'phoneNumberEdit'", ClearEditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", ClearEditText.class);
    // A required lookup fails with an exception naming the field when the id is absent, so a
    // layout change shows up at bind time rather than as a later null.
    View view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'getCodeBtn'", StateButton.class);
    getCodeBtnView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. All five views share the activity's one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inviteCodeHintTv = Utils.findRequiredViewAsType(source, R.id.invite_code_hint_tv, "field 'inviteCodeHintTv'", TextView.class);
    target.inviteCodeEdit = Utils.findRequiredViewAsType(source, R.id.invite_code_edit, "field 'inviteCodeEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", StateButton.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onClick'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", ImageView.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_tv, "field 'xieyiTv' and method 'onClick'");
    target.xieyiTv = Utils.castView(view, R.id.xieyi_tv, "field 'xieyiTv'", TextView.class);
    xieyiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi_tv, "field 'yinsiTv' and method 'onClick'");
    target.yinsiTv = Utils.castView(view, R.id.yinsi_tv, "field 'yinsiTv'", TextView.class);
    yinsiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoxiaLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on any repeat call.
    this.target = null;

    target.phoneNumberEdit = null;
    target.codeEdit = null;
    target.getCodeBtn = null;
    target.inviteCodeHintTv = null;
    target.inviteCodeEdit = null;
    target.loginBtn = null;
    target.checkbox = null;
    target.xieyiTv = null;
    target.yinsiTv = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    xieyiTvView.setOnClickListener(null);
    xieyiTvView = null;
    yinsiTvView.setOnClickListener(null);
    yinsiTvView = null;
  }
}
