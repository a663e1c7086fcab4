/*
 * Binds address rows with the consignee, the phone, and one line that joins province, city, area
 * and street address with no separator. An item counts as default only when is_default is exactly
 * the string "1". That value picks the checked icon and the default-address label; any other
 * value, including null, picks the unchecked icon and the set-as-default label.
 */
package com.solvanix.baoxia.baoxiaadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaAddressResult;

/**
 * 收货地址列表
 */
public class BaoxiaAddressAdapter extends BaseQuickAdapter<BaoxiaAddressResult, BaseViewHolder> {
    public BaoxiaAddressAdapter() {
        super(R.layout.item_address_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaoxiaAddressResult item) {
        boolean isDefault = "1".equals(item.getIs_default());
        baseViewHolder.setText(R.id.add_name_tv, item.getConsignee())
                .setText(R.id.add_phone_tv, item.getPhone())
                .setText(R.id.add_add_tv, item.getProvince_name() + item.getCity_name() + item.getArea_name() + item.getAddress())
                .setImageResource(R.id.def_img, isDefault ? R.mipmap.baoxia_check_choose : R.mipmap.baoxia_check_unchoose)
                .setText(R.id.def_tv, isDefault ? "默认地址" : "设为默认");
    }
}
