/*
 * Binds one fragment-market row: the item image, its name, the holder's own count from getMy_ship,
 * and the coin price with a 酷金 suffix.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaChaokaResult;

public class BaoxiaSuiPianMarketAdapter extends BaseQuickAdapter<BaoxiaChaokaResult.RowsBean, BaseViewHolder>  implements LoadMoreModule {


    public BaoxiaSuiPianMarketAdapter() {
        super(R.layout.item_suipian_market_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoxiaChaokaResult.RowsBean item) {
        GlideUtil.loadImg(getContext(), item.getImage(),  (ImageView) helper.getView(R.id.goods_img));
        // Appending an empty string turns the owned count into text, so a zero shows as 0 and not
        // as a resource id.
        helper.setText(R.id.goods_name_tv, item.getName())
                .setText(R.id.my_num_tv, item.getMy_ship() + "")
                .setText(R.id.price_tv,  item.getTidal_coin() + "酷金");
    }
}
