/*
 * Lets the user create a new delivery address, or edit one passed in as the "data" extra.
 * initBundleData reads the extra, initView fills the form from it, and getTitleText picks the
 * title by whether it is present. Saving collects the fields into a sorted map and sends it to
 * addressEdit, with headers built from that same map. On success the screen sets RESULT_OK and
 * finishes.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garratia.commen.base.BaseResult;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaAddressResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * 新增/编辑收货地址
 */
public class BaoxiaAddOrEditAddressActivity extends BaoxiaBaseActivity {

    @BindView(R.id.consignee_edit)
    EditText consigneeEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.province_edit)
    EditText provinceEdit;
    @BindView(R.id.city_edit)
    EditText cityEdit;
    @BindView(R.id.area_edit)
    EditText areaEdit;
    @BindView(R.id.address_edit)
    EditText addressEdit;
    @BindView(R.id.default_check)
    CheckBox defaultCheck;
    /**
     * Null when creating an address; it is set only from the intent extra.
     */
    private BaoxiaAddressResult address;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_or_edit_address_baoxia;
    }

    @Override
    protected String getTitleText() {
        // The title depends on address, which initBundleData sets from the intent.
        return address == null ? "新增地址" : "编辑地址";
    }

    @Override
    protected void initBundleData() {
        address = getIntent().getParcelableExtra("data");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (address != null) {
            consigneeEdit.setText(address.getConsignee());
            phoneEdit.setText(address.getPhone());
            provinceEdit.setText(address.getProvince_name());
            cityEdit.setText(address.getCity_name());
            areaEdit.setText(address.getArea_name());
            addressEdit.setText(address.getAddress());
            // Only a value equal to the String "1" checks the box; anything else, null included,
            // leaves it unchecked.
            defaultCheck.setChecked("1".equals(address.getIs_default()));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick(R.id.save_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.save_btn) {
            save();
        }
    }

    private void save() {
        TreeMap<String, Object> paramsMap = new TreeMap<>();
        // An id is sent only when editing, so a request for a new address carries no id key at
        // all.
        if (address != null) {
            paramsMap.put("id", address.getId());
        }
        paramsMap.put("consignee", consigneeEdit.getText().toString());
        paramsMap.put("phone", phoneEdit.getText().toString());
        // Joins province, city and area with '-': "A", "B", "C" gives "A-B-C", and empty fields
        // still keep their dashes, giving "--" when all three are empty.
        paramsMap.put("area_text", provinceEdit.getText() + "-" + cityEdit.getText() + "-" + areaEdit.getText());
        paramsMap.put("address", addressEdit.getText().toString());
        // The checkbox state is sent as "1" or "0", matching the "1" test used when filling the
        // form.
        paramsMap.put("is_default", defaultCheck.isChecked() ? "1" : "0");
        // Only success is overridden; it sets RESULT_OK and finishes, so the starting activity
        // sees a successful result.
        BaoxiaBaseObserver<BaseResult> editObserver = new BaoxiaBaseObserver<BaseResult>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult data) {
                setResult(RESULT_OK);
                finish();
            }
        };
        // Adding the observer to mDisposable lets it be disposed together with the activity's
        // other subscriptions.
        mDisposable.add(editObserver);
        // getHttpHeader receives the same paramsMap as the body, so the headers come from the
        // exact values sent. The call runs on the io scheduler and the observer is notified on the
        // main thread.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).addressEdit(getHttpHeader(paramsMap), paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(editObserver);
    }
}
