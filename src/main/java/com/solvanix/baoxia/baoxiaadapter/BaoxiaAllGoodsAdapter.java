/*
 * List adapter with load-more support for the goods entries of a BaoxiaBoxInfoListResult. Each row
 * shows the goods name and passes the image URL to GlideUtil.loadRoundImage for the row's
 * ImageView.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaBoxInfoListResult;

/**
 * 酷箱内全部商品
 */
public class BaoxiaAllGoodsAdapter extends BaseQuickAdapter<BaoxiaBoxInfoListResult.DataBean, BaseViewHolder> implements LoadMoreModule {
    public BaoxiaAllGoodsAdapter() {
        super(R.layout.item_open_many_result_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaoxiaBoxInfoListResult.DataBean dataBean) {
        GlideUtil.loadRoundImage(getContext(), dataBean.getImage(), (ImageView) baseViewHolder.getView(R.id.goods_img));
        baseViewHolder.setText(R.id.goods_name_tv, dataBean.getName());
    }
}
