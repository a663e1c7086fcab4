/*
 * Binds logistics tracking entries from an order detail result into a vertical timeline, one row
 * per entry showing its content text and change date.
 */
package com.solvanix.baoxia.baoxiaadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaOrderDetailResult;

public class BaoxiaExpressAdapter extends BaseQuickAdapter<BaoxiaOrderDetailResult.ExpressBean, BaseViewHolder> {
    public BaoxiaExpressAdapter() {
        super(R.layout.item_express_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaoxiaOrderDetailResult.ExpressBean expressBean) {
        // Layout position 0 is the head of the timeline: its top connector line is gone and its
        // dot takes the blue drawable, while every later row keeps the line and the gray dot.
        baseViewHolder.setText(R.id.express_tv, expressBean.getContent())
                .setText(R.id.express_time_tv, expressBean.getChangedate())
                .setGone(R.id.top_line, baseViewHolder.getLayoutPosition() == 0)
                .setBackgroundResource(R.id.circle_view, baseViewHolder.getLayoutPosition() == 0 ? R.drawable.baoxia_red_blue : R.drawable.baoxia_red_gray);
    }
}
