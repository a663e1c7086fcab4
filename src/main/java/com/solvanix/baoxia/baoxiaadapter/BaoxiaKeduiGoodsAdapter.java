/*
 * Lists redeemable goods with image, title, price and chip count, and supports paged loading
 * through LoadMoreModule.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaGoodsListResult;

public class BaoxiaKeduiGoodsAdapter extends BaseQuickAdapter<BaoxiaGoodsListResult.DataBean, BaseViewHolder> implements LoadMoreModule {
    public BaoxiaKeduiGoodsAdapter() {
        super(R.layout.item_kedui_goods_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaoxiaGoodsListResult.DataBean dataBean) {
        GlideUtil.loadImg(getContext(), dataBean.getImage(), (ImageView) baseViewHolder.getView(R.id.goods_img));
        // The price gets a "¥" prefix and the chip number a "酷卡" suffix, so a price of 12 shows
        // "¥12"; raw bean values are concatenated with no number formatting.
        baseViewHolder.setText(R.id.goods_price_tv, "¥" + dataBean.getPrice())
                .setText(R.id.goods_name_tv, dataBean.getTitle())
                .setText(R.id.goods_cuipian_tv, dataBean.getChip_num() + "酷卡");
    }
}
