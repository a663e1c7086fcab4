/*
 * Displays the goods obtained from opening several boxes at once, each row binding the goods image
 * through GlideUtil's rounded-image loader and the goods name into its text view.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaOpenManyBoxResult;

public class BaoxiaOpenResultAdapter extends BaseQuickAdapter<BaoxiaOpenManyBoxResult.GoodsDataBean, BaseViewHolder> {
    public BaoxiaOpenResultAdapter() {
        super(R.layout.item_open_many_result_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaoxiaOpenManyBoxResult.GoodsDataBean goodsDataBean) {
        GlideUtil.loadRoundImage(getContext(), goodsDataBean.getImage(), (ImageView) baseViewHolder.getView(R.id.goods_img));
        baseViewHolder.setText(R.id.goods_name_tv, goodsDataBean.getName());
    }
}
