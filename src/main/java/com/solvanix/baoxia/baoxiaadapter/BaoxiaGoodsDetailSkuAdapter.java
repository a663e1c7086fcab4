/*
 * Renders the SKU attribute groups of a goods item, one row per group with its name and a nested,
 * flex-wrapped list of options. Each row builds its own BaoxiaSkuItemAdapter from the skuHashMap
 * and detail result given here, and forwards any option tap to the single OnSkuItemClick callback,
 * which decides how a choice changes selection.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaGoodsDetailResult;

import java.util.HashMap;
import java.util.Set;

public class BaoxiaGoodsDetailSkuAdapter extends BaseQuickAdapter<BaoxiaGoodsDetailResult.SkuBean, BaseViewHolder> {
    private BaoxiaGoodsDetailResult detailResult;
    private OnSkuItemClick onSkuItemClick;
    /**
     * Map from string keys to string sets, handed unchanged to every nested option adapter; this
     * class only passes it on.
     */
    private HashMap<String, Set<String>> skuHashMap;

    public BaoxiaGoodsDetailSkuAdapter(HashMap<String, Set<String>> skuHashMap,BaoxiaGoodsDetailResult detailResult, OnSkuItemClick onSkuItemClick) {
        super(R.layout.item_detail_sku_baoxia);
        this.detailResult = detailResult;
        this.onSkuItemClick = onSkuItemClick;
        this.skuHashMap=skuHashMap;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaoxiaGoodsDetailResult.SkuBean skuBean) {
        baseViewHolder.setText(R.id.sku_name_tv, skuBean.getName());
        RecyclerView skuItemRv = baseViewHolder.getView(R.id.sku_item_rv);
        // A fresh layout manager and adapter are built on every bind, so a recycled row never
        // keeps the previous group's options or listener.
        skuItemRv.setLayoutManager(new FlexboxLayoutManager(getContext()));
        BaoxiaSkuItemAdapter skuItemAdapter = new BaoxiaSkuItemAdapter(skuHashMap,detailResult);
        skuItemRv.setAdapter(skuItemAdapter);
        skuItemAdapter.setNewInstance(skuBean.getContent());
        skuItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The option is read from the nested adapter captured for this row, so the
                // callback gets the tapped option of the right group.
                BaoxiaGoodsDetailResult.SkuBean.ContentBean contentBean = skuItemAdapter.getItem(i);
                onSkuItemClick.onSkuClick(contentBean);
            }
        });
    }

    /**
     * Receives only the tapped option bean, not its group or position.
     */
    public interface OnSkuItemClick {
        public void onSkuClick(BaoxiaGoodsDetailResult.SkuBean.ContentBean contentBean);
    }
}
