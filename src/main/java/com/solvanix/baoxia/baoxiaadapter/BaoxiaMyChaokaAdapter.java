/*
 * Shows the user's owned card items with image and name, each on a background chosen by its
 * synthesis flag.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaStockBean;

public class BaoxiaMyChaokaAdapter extends BaseQuickAdapter<BaoxiaStockBean.DataBean, BaseViewHolder> {
    public BaoxiaMyChaokaAdapter() {
        super(R.layout.item_chaoka_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaoxiaStockBean.DataBean dataBean) {
        GlideUtil.loadImg(getContext(), dataBean.getThing_image(), (ImageView) baseViewHolder.getView(R.id.chaoka_img));
        // Only is_synthesis == 1 selects baoxia_bg_chaoka1; 0 or any other value gets
        // baoxia_bg_chaoka2.
        baseViewHolder.setText(R.id.chaoka_name_tv, dataBean.getThing_name())
                .setBackgroundResource(R.id.main_con, dataBean.getIs_synthesis() == 1 ? R.mipmap.baoxia_bg_chaoka1 : R.mipmap.baoxia_bg_chaoka2);
    }
}
