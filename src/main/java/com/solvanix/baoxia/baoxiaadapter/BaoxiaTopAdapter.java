/*
 * Binds one label in the top odds strip: the label image, its name, and its rate followed by a
 * percent sign, so a rate of 12.5 shows as 12.5%.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaBoxInfoListResult;

/**
 * 顶部各标签概率列表
 */
public class BaoxiaTopAdapter extends BaseQuickAdapter<BaoxiaBoxInfoListResult.RateDataBean, BaseViewHolder> {

    public BaoxiaTopAdapter() {
        super(R.layout.item_top_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoxiaBoxInfoListResult.RateDataBean item) {
        GlideUtil.loadImg(getContext(), item.getImage(), ((ImageView) helper.getView(R.id.lable_img)));
        helper.setText(R.id.lable_name_tv, item.getName())
                .setText(R.id.lable_rate_tv, item.getRate() + "%");

    }

}
