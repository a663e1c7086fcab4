/*
 * Binds BaoxiaEditNickNameActivity's EditText field to its view by id and clears it on unbind.
 * Each instance serves one target and can be unbound once.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaEditNickNameActivity_ViewBinding implements Unbinder {
  private BaoxiaEditNickNameActivity target;

  @UiThread
  public BaoxiaEditNickNameActivity_ViewBinding(BaoxiaEditNickNameActivity target) {
    // The activity window's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoxiaEditNickNameActivity_ViewBinding(BaoxiaEditNickNameActivity target, View source) {
    this.target = target;

    // Throws if name_edit is absent or is not an EditText.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoxiaEditNickNameActivity target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
  }
}
