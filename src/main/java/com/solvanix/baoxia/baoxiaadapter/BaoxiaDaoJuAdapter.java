/*
 * Load-more adapter that binds stock items into item_daoju_baoxia rows. Each row gets the name,
 * the count as "x" plus num, and the image through GlideUtil.loadImg. It binds exactly like the
 * other BaoxiaStockBean adapters and differs only in layout.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaStockBean;

/**
 * 仓库道具列表
 */
public class BaoxiaDaoJuAdapter extends BaseQuickAdapter<BaoxiaStockBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public BaoxiaDaoJuAdapter() {
        super(R.layout.item_daoju_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoxiaStockBean.DataBean item) {
        helper.setText(R.id.goods_name_tv, item.getThing_name())
                .setText(R.id.goods_num_tv, "x" + item.getNum());

        GlideUtil.loadImg(getContext(), item.getThing_image(), (ImageView) helper.getView(R.id.goods_img));
    }

}
