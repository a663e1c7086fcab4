/*
 * Lists boxes on the home screen as selectable tabs, one text view per BaoxiaBoxListBean showing
 * its name.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaBoxListBean;

public class BaoxiaHomeBoxAdapter extends BaseQuickAdapter<BaoxiaBoxListBean, BaseViewHolder> {
    public BaoxiaHomeBoxAdapter() {
        super(R.layout.item_box_list_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaoxiaBoxListBean boxListBean) {
        TextView textView = baseViewHolder.getView(R.id.item_tv);
        textView.setText(boxListBean.getName());
        // The check flag picks the style: checked rows get the checked background with white text,
        // others the normal background with #FF5A09 text; both branches set both properties, so a
        // recycled view never keeps a stale look.
        if (boxListBean.isCheck()) {
            textView.setBackgroundResource(R.mipmap.baoxia_bg_checked_box);
            textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            textView.setBackgroundResource(R.mipmap.baoxia_bg_normal_box);
            textView.setTextColor(Color.parseColor("#FF5A09"));
        }
    }
}
