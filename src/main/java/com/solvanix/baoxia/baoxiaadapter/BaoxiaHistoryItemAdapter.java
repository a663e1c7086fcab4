/*
 * Shows search history strings as a list of buttons, each string set as the text of its item
 * button.
 */
package com.solvanix.baoxia.baoxiaadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvanix.baoxia.R;

public class BaoxiaHistoryItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BaoxiaHistoryItemAdapter() {
        super(R.layout.item_search_history_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.item_btn, s);
    }
}
