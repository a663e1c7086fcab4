/*
 * Binds one shop product card: a rounded product image, the title, the cash price with a ¥ prefix,
 * and an alternative price line built from the product's payment type ids. The alternative line
 * stays empty unless those ids contain either the chip or the coin type.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaGoodsListResult;

/**
 * 商城商品列表
 */
public class BaoxiaShoppingAdapter extends BaseQuickAdapter<BaoxiaGoodsListResult.DataBean, BaseViewHolder> implements LoadMoreModule {

    public BaoxiaShoppingAdapter() {
        super(R.layout.item_shopping_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoxiaGoodsListResult.DataBean item) {
        GlideUtil.loadRoundImage(getContext(), item.getImage(), (ImageView) helper.getView(R.id.shopping_img));

        // Starts empty so that a product with null ids, or with neither id, clears the text left
        // by a recycled row. The chip check comes first, so a product whose ids contain both 2 and
        // 3 shows only the chip price, for example 5 and the chip name, never the 酷金 price.
        String chaBiPayStr = "";
        if (item.getPay_type_ids() != null) {
            if (item.getPay_type_ids().contains("2")) {//碎片支付
                chaBiPayStr = item.getChip_num() + item.getChip_name() + "";
            } else if (item.getPay_type_ids().contains("3")) {//潮币支付
                chaBiPayStr = item.getTidal_coin() + "酷金";
            }
        }

        helper.setText(R.id.shopping_name_tv, item.getTitle())
                .setText(R.id.price_tv, "¥ " + item.getPrice())
                .setText(R.id.chaobi_tv, chaBiPayStr + "");
    }

}
