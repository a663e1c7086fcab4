/*
 * Binds message list entries, switching each row between a plain text block and a goods card block
 * by the entry's class type.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaMessageListResult;

public class BaoxiaMessageAdapter extends BaseQuickAdapter<BaoxiaMessageListResult.DataBean, BaseViewHolder> {
    public BaoxiaMessageAdapter() {
        super(R.layout.item_message_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaoxiaMessageListResult.DataBean dataBean) {
        // Class type 0 shows content_tv and hides goods_view; every other value does the reverse.
        if (dataBean.getClass_type() == 0) {
            baseViewHolder.setGone(R.id.content_tv, false);
            baseViewHolder.setGone(R.id.goods_view, true);
        } else {
            baseViewHolder.setGone(R.id.content_tv, true);
            baseViewHolder.setGone(R.id.goods_view, false);
        }
        // The subtitle fills both title1_tv and content_tv, so whichever block is visible shows
        // it; the goods image is loaded even when goods_view is hidden.
        baseViewHolder.setText(R.id.title_tv, dataBean.getTitle())
                .setText(R.id.date_tv, dataBean.getCreatetime())
                .setText(R.id.title1_tv, dataBean.getSubtitle())
                .setText(R.id.content_tv, dataBean.getSubtitle());
        GlideUtil.loadImg(getContext(), dataBean.getImage(), (ImageView) baseViewHolder.getView(R.id.goods_img));
    }
}
