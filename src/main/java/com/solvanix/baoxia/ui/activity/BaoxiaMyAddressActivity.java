/*
 * Lists the user's saved addresses in a RecyclerView and reloads them from the server on start,
 * after every edit, delete or default toggle, and whenever a started screen returns. Rows offer
 * edit, delete and set-default controls; the edit control and the add button both open the
 * add-or-edit screen with request code 100. Unless the launching intent's from extra is 1, tapping
 * a row returns that address to the caller and closes the list.
 */
package com.solvanix.baoxia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garratia.commen.base.BaseResult;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaAddressAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaAddressResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

@SuppressWarnings({"unused", "UnusedAssignment"})
public class BaoxiaMyAddressActivity extends BaoxiaBaseActivity {

    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    private BaoxiaAddressAdapter addressAdapter;
    // Read from the from extra, 0 when absent; only the value 1 changes behaviour, by turning off
    // picking a row.
    private int from = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_address_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "地址列表";
    }

    @Override
    protected void initBundleData() {
        from = getIntent().getIntExtra("from", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        dataRv.setLayoutManager(linearLayoutManager);
        addressAdapter = new BaoxiaAddressAdapter();
        dataRv.setAdapter(addressAdapter);
        // Child views must be registered here for onItemChildClick to receive their taps.
        addressAdapter.addChildClickViewIds(R.id.add_edit_img, R.id.add_del_tv, R.id.def_img, R.id.def_tv);
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // With from 1 the list is browse-only, so a row tap does nothing.
                if (from == 1) {
                    return;
                }
                BaoxiaAddressResult result = addressAdapter.getItem(i);
                Intent intent = new Intent();
                // Returns the chosen address under the key data with RESULT_OK to the screen that
                // started this one.
                intent.putExtra("data", result);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                BaoxiaAddressResult result = addressAdapter.getItem(i);
                switch (view.getId()) {
                    case R.id.add_del_tv:

                        deleteAdd(result);
                        break;
                    case R.id.add_edit_img:

                        Bundle bundle = new Bundle();
                        // Passes the existing record so the edit screen opens prefilled; the list
                        // reloads in onActivityResult.
                        bundle.putParcelable("data", result);
                        intentBundleForResult(BaoxiaAddOrEditAddressActivity.class, bundle, 100);
                        break;
                    case R.id.def_img:
                    // Both the default icon and its label toggle the default flag.
                    case R.id.def_tv:
                        editDef(result);
                        break;
                }
            }
        });
    }

    private void editDef(BaoxiaAddressResult item) {
        TreeMap<String, Object> paramsMap = new TreeMap<>();
        // The whole record is sent again, with only is_default changed.
        paramsMap.put("id", item.getId());
        paramsMap.put("consignee", item.getConsignee());
        paramsMap.put("phone", item.getPhone());
        // Area names are joined with hyphens; for example, province A, city B and area C give
        // "A-B-C".
        String areaText = item.getProvince_name() + "-" + item.getCity_name() + "-" + item.getArea_name();
        paramsMap.put("area_text", areaText);
        paramsMap.put("address", item.getAddress());
        // Flips the flag: "1" becomes "0", and any other value, including null, becomes "1".
        paramsMap.put("is_default", "1".equals(item.getIs_default()) ? "0" : "1");
        BaoxiaBaseObserver<BaseResult> editObserver = new BaoxiaBaseObserver<BaseResult>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult data) {
                // Reloads the whole list so every row shows the server's default state after the
                // change.
                requestData();
            }
        };
        mDisposable.add(editObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).addressEdit(getHttpHeader(paramsMap), paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(editObserver);


    }

    private void deleteAdd(BaoxiaAddressResult item) {
        TreeMap<String, Object> paramsMap = new TreeMap<>();
        // Only the id is needed to delete.
        paramsMap.put("id", item.getId());

        BaoxiaBaseObserver<BaseResult> deleteObserver = new BaoxiaBaseObserver<BaseResult>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult data) {
                requestData();
            }
        };

        mDisposable.add(deleteObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).addressDel(getHttpHeader(paramsMap), paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleteObserver);

    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        BaoxiaBaseObserver<BaseResult<List<BaoxiaAddressResult>>> netObserver = new BaoxiaBaseObserver<BaseResult<List<BaoxiaAddressResult>>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<List<BaoxiaAddressResult>> data) {
                // setNewInstance replaces the adapter's data with the returned list rather than
                // appending to it.
                addressAdapter.setNewInstance(data.getData());
            }
        };
        mDisposable.add(netObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).addressIndex(getHttpHeader(new TreeMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netObserver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request code and result, including a cancelled edit or add.
        requestData();
    }

    @OnClick(R.id.add_address_tv)
    public void onClick() {
        // Opens the add-or-edit screen with no data, using the same request code 100 as edit.
        intentForResult(BaoxiaAddOrEditAddressActivity.class, 100);
    }
}
