/*
 * Binds the address activity's views. The constructor looks up seven views by id, stores them in
 * the activity's fields, and wires save_btn to onClick through a debouncing listener. unbind
 * clears those fields and the listener, and can run only once.
 */
package com.solvanix.baoxia.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvanix.baoxia.R;

public class BaoxiaAddOrEditAddressActivity_ViewBinding implements Unbinder {
  private BaoxiaAddOrEditAddressActivity target;

  private View saveBtnView;

  public BaoxiaAddOrEditAddressActivity_ViewBinding(BaoxiaAddOrEditAddressActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaAddOrEditAddressActivity_ViewBinding(final BaoxiaAddOrEditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.consigneeEdit = Utils.findRequiredViewAsType(source, R.id.consignee_edit, "field 'consigneeEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.provinceEdit = Utils.findRequiredViewAsType(source, R.id.province_edit, "field 'provinceEdit'", EditText.class);
    target.cityEdit = Utils.findRequiredViewAsType(source, R.id.city_edit, "field 'cityEdit'", EditText.class);
    target.areaEdit = Utils.findRequiredViewAsType(source, R.id.area_edit, "field 'areaEdit'", EditText.class);
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'addressEdit'", EditText.class);
    target.defaultCheck = Utils.findRequiredViewAsType(source, R.id.default_check, "field 'defaultCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onClick'");
    saveBtnView = view;
    // The debouncing listener filters rapid repeated clicks, so a fast double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoxiaAddOrEditAddressActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consigneeEdit = null;
    target.phoneEdit = null;
    target.provinceEdit = null;
    target.cityEdit = null;
    target.areaEdit = null;
    target.addressEdit = null;
    target.defaultCheck = null;

    // The listener holds target, so removing it means the button no longer references the activity
    // after unbind.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
