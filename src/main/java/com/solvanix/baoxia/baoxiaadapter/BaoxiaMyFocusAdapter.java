/*
 * Lists favorited goods with image and title, pages through LoadMoreModule, and marks goods that
 * are no longer available.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaFavoriteListResult;

public class BaoxiaMyFocusAdapter extends BaseQuickAdapter<BaoxiaFavoriteListResult.DataBean, BaseViewHolder> implements LoadMoreModule {
    public BaoxiaMyFocusAdapter() {
        super(R.layout.item_my_focus_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaoxiaFavoriteListResult.DataBean item) {
        GlideUtil.loadImg(getContext(), item.getGoods().getImage(), (ImageView) baseViewHolder.getView(R.id.goods_img));
        // The sold-out overlay stays hidden while deletetime is null and shows once it holds any
        // value; getGoods() is read three times and must be non-null for every item.
        baseViewHolder.setText(R.id.goods_name_tv, item.getGoods().getTitle())
                .setGone(R.id.sale_out_con, item.getGoods().getDeletetime() == null);
    }
}
