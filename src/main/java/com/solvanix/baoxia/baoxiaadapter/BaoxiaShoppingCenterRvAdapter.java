/*
 * Binds one second-level category tile in the shop center grid: a rounded icon from the category
 * image URL and the category name below it.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaShopCategoryResult;

public class BaoxiaShoppingCenterRvAdapter
        extends BaseQuickAdapter<BaoxiaShopCategoryResult.SecondClassDataBean, BaseViewHolder> {

    public BaoxiaShoppingCenterRvAdapter() {
        super(R.layout.item_shopping_center_rv_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaoxiaShopCategoryResult.SecondClassDataBean dataBean) {
        GlideUtil.loadRoundImage(getContext(), dataBean.getImage(), (ImageView) baseViewHolder.getView(R.id.icon_img));
        baseViewHolder.setText(R.id.icon_tv, dataBean.getName());
    }
}
