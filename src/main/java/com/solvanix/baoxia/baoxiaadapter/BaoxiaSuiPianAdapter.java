/*
 * Binds one row of the fragment inventory list: the item name, an x-prefixed count, the same name
 * again in the type field, and the item image.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaStockBean;

public class BaoxiaSuiPianAdapter extends BaseQuickAdapter<BaoxiaStockBean.DataBean, BaseViewHolder> implements LoadMoreModule {


    public BaoxiaSuiPianAdapter() {
        super(R.layout.item_suipian_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoxiaStockBean.DataBean item) {
        // Both the name and the type views are filled from getThing_name, so they show the same
        // text.
        helper.setText(R.id.goods_name_tv, item.getThing_name())
                .setText(R.id.goods_num_tv, "x" + item.getNum())
                .setText(R.id.goods_type_tv, item.getThing_name());

        GlideUtil.loadImg(getContext(),item.getThing_image(),  (ImageView) helper.getView(R.id.goods_img));
    }

}
