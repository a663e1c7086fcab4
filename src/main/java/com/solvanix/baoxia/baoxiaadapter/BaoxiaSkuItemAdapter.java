/*
 * Renders one selectable spec option and colours it by state. A checked option wins over stock,
 * then an option that can still be combined is shown active, and anything else is greyed out.
 * Stock is worked out in haveStock from the shared detailResult and skuHashMap. skuHashMap maps an
 * option id, as a string, to the set of option ids that can go with it.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaGoodsDetailResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class BaoxiaSkuItemAdapter extends BaseQuickAdapter<BaoxiaGoodsDetailResult.SkuBean.ContentBean, BaseViewHolder> {

    private HashMap<String, Set<String>> skuHashMap;
    BaoxiaGoodsDetailResult detailResult;

    public BaoxiaSkuItemAdapter(HashMap<String, Set<String>> skuHashMap, BaoxiaGoodsDetailResult detailResult) {
        super(R.layout.item_sku_item_baoxia);
        this.skuHashMap = skuHashMap;
        this.detailResult = detailResult;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaoxiaGoodsDetailResult.SkuBean.ContentBean contentBean) {
        TextView textView = baseViewHolder.getView(R.id.sku_item_tv);
        textView.setText(contentBean.getName());

        // haveStock changes contentBean and returns the same object, so finalBean and contentBean
        // are one instance.
        BaoxiaGoodsDetailResult.SkuBean.ContentBean finalBean = haveStock(contentBean);

        //选中
        if (finalBean.isCheck()) {
            textView.setBackgroundResource(R.drawable.baoxia_sku_check);
            textView.setTextColor(Color.parseColor("#FFFF603F"));
        }//有库存
        else if (finalBean.isHaveStock()) {
            textView.setBackgroundResource(R.drawable.baoxia_sku_uncheck);
            textView.setTextColor(Color.parseColor("#FF4A4A4A"));
        } else {
            //无库存
            textView.setBackgroundResource(R.drawable.baoxia_sku_not_click);
            textView.setTextColor(Color.parseColor("#FF9B9B9B"));
        }
    }

    /**
     * Sets the option's haveStock flag and returns the option. With more than one spec group, it
     * gathers the compatible-id set of each checked option in the other groups. The option counts
     * as available only if its id is in every gathered set, and stays true when nothing else is
     * checked. With a single group, it is available only if some sku_price entry has goods_sku_ids
     * equal to its id and a stock above zero.
     */
    private BaoxiaGoodsDetailResult.SkuBean.ContentBean haveStock(BaoxiaGoodsDetailResult.SkuBean.ContentBean contentBean) {
        contentBean.setHaveStock(true);
        List<Set<String>> skuIds = new ArrayList<>();
        if (detailResult.getSku().size() > 1) {
            //多规格 例如颜色，尺码， 套餐......

            for (BaoxiaGoodsDetailResult.SkuBean skuBean : detailResult.getSku()) {
                for (BaoxiaGoodsDetailResult.SkuBean.ContentBean bean : skuBean.getContent()) {
                    // On reaching an option with the target's pid, the scan of that group stops,
                    // so its remaining options are neither checked nor collected.
                    if (contentBean.getPid() == bean.getPid()) {
                        //同组就不添加了
                        break;
                    }

                    if (bean.isCheck()) {
                        skuIds.add(skuHashMap.get("" + bean.getId()));
                    }
                }
            }
            // Example: checked option 5 maps to {"12","13"}. Option 12 stays available, while
            // option 14 is marked unavailable at the first set that lacks it.
            for (Set<String> set : skuIds) {
                if (!set.contains("" + contentBean.getId())) {
                    contentBean.setHaveStock(false);
                    break;
                }
            }
        } else {
            // The flag starts false here, so an option with no matching price entry, or only
            // zero-stock entries, ends up unavailable.
            contentBean.setHaveStock(false);
            for (BaoxiaGoodsDetailResult.SkuPriceBean bean : detailResult.getSku_price()) {
                if (bean.getGoods_sku_ids().equals(contentBean.getId() + "")) {
                    if (bean.getStock() > 0) {
                        contentBean.setHaveStock(true);
                    }
                }
            }
        }
        return contentBean;
    }
}
