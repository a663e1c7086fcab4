/*
 * Binds exchangeable goods into item_duihuan_baoxia rows. Each row gets the title, the price shown
 * as tidal_coin followed by the 酷金 suffix (120 becomes "120酷金"), and the image through
 * GlideUtil.loadImg.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaGoodsListResult;

/**
 * 道具兑换列表
 */
public class BaoxiaDuiHuanAdapter extends BaseQuickAdapter<BaoxiaGoodsListResult.DataBean, BaseViewHolder> {

    public BaoxiaDuiHuanAdapter() {
        super(R.layout.item_duihuan_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoxiaGoodsListResult.DataBean item) {
        helper.setText(R.id.goods_name_tv, item.getTitle())
                .setText(R.id.price_tv, item.getTidal_coin() + "酷金");

        GlideUtil.loadImg(getContext(), item.getImage(), (ImageView) helper.getView(R.id.goods_img));
    }

}
