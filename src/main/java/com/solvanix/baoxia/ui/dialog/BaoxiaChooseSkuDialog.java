/*
 * Shows a bottom dialog where the user picks one value from each SKU group, adjusts a quantity and
 * hands the matching SKU price entry to a listener. The constructor builds skuHashMap, which links
 * each value id to the ids sharing an in-stock combination, and the list adapter receives that
 * map. updateView picks a starting SKU, marks its values checked and builds the list. Clicks
 * toggle check flags on the ContentBean objects inside detailResult. getCurrentSku turns the
 * checked values back into a SKU price entry by comparing joined id strings.
 */
package com.solvanix.baoxia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garratia.commen.util.GlideUtil;
import com.garratia.commen.util.ToastUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaGoodsDetailSkuAdapter;
import com.solvanix.baoxia.entity.BaoxiaGoodsDetailResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class BaoxiaChooseSkuDialog extends Dialog {


    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.chaobi_tv)
    TextView chaobiTv;
    @BindView(R.id.sku_hint_tv)
    TextView skuHintTV;
    @BindView(R.id.stock_tv)
    TextView stockTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.sku_rv)
    RecyclerView skuRv;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    private OnBuyClickListener onBuyClickListener;
    private BaoxiaGoodsDetailResult detailResult;
    @BindView(R.id.jian_tv)
    TextView jianTv;
    @BindView(R.id.jia_tv)
    TextView jiaTv;
    /**
     * Reset to 1 on every value toggle. The plus button caps it at currentSku's stock and the
     * minus button keeps it at 1 or more.
     */
    private int buyNum = 1;
    private BaoxiaGoodsDetailSkuAdapter adapter;
    /**
     * Never read inside the dialog; it is passed unchanged to the listener.
     */
    private int type;
    /**
     * May be null, or out of stock as given. updateView replaces it when it has no stock.
     */
    private BaoxiaGoodsDetailResult.SkuPriceBean currentSku;

    /**
     * The map is filled here, before any view exists, so detailResult and its sku and sku_price
     * lists are read at construction.
     */
    public BaoxiaChooseSkuDialog(Context context, BaoxiaGoodsDetailResult detailResult, BaoxiaGoodsDetailResult.SkuPriceBean sku, int type, OnBuyClickListener onBuyClickListener) {
        super(context, R.style.BottomDialog);
        this.detailResult = detailResult;
        this.currentSku = sku;
        this.onBuyClickListener = onBuyClickListener;
        this.type = type;
        skuHashMap=new HashMap<>();
        initSkuHashMap();
    }
    /**
     * key为某个sku-id，value为有库存时和这个sku-id配对出现的所有sku-id
     */
    private HashMap<String, Set<String>> skuHashMap;

    /**
     * For each value id, every in-stock combination containing it adds all its ids, itself
     * included. For example, [1,3] with stock 5 and [2,3] with stock 0 give "1"→{1,3} and
     * "3"→{1,3}, and no key for 2.
     */
    private void initSkuHashMap() {
        for (BaoxiaGoodsDetailResult.SkuBean skuBean : detailResult.getSku()) {
            for (BaoxiaGoodsDetailResult.SkuBean.ContentBean contentBean : skuBean.getContent()) {
                for (BaoxiaGoodsDetailResult.SkuPriceBean skuPriceBean : detailResult.getSku_price()) {
                    if (skuPriceBean.getStock() > 0 && skuPriceBean.getGoods_sku_id_arr().contains("" + contentBean.getId())) {
                        Set<String> sets = skuHashMap.get("" + contentBean.getId());
                        for (String id : skuPriceBean.getGoods_sku_id_arr()) {
                            // The set is created on first use. Putting the same set again on later
                            // ids is harmless.
                            if (sets == null) {
                                sets = new HashSet<>();
                            }
                            sets.add(id);
                            skuHashMap.put("" + contentBean.getId(), sets);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_goods_sku_baoxia);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Builds a prompt naming every group in order, for example "请选择 A B " for groups A and B.
        if (this.detailResult != null) {
            StringBuffer hintString = new StringBuffer("请选择 ");
            for (BaoxiaGoodsDetailResult.SkuBean skuBean : detailResult.getSku()) {
                hintString.append(skuBean.getName() + " ");
            }
            skuHintTV.setText(hintString.toString());
        }
        updateView();
    }

    /**
     * 当数据发生变化,更新ui显示
     */
    private void updateView() {
        if (detailResult.getSku_price() != null && !detailResult.getSku_price().isEmpty()) {
            // If no entry has stock, currentSku keeps its prior value, which may be null or the
            // out-of-stock SKU passed in.
            if (currentSku == null || currentSku.getStock() <= 0) {
                //默认选择有库存的第一个sku
                for (BaoxiaGoodsDetailResult.SkuPriceBean skuPriceBean : detailResult.getSku_price()) {
                    if (skuPriceBean.getStock() > 0) {
                        currentSku = skuPriceBean;
                        break;
                    }
                }
            }
            if (currentSku != null) {
                updateUi(currentSku);
            }
        }


        if (detailResult.getSku() != null) {
            if (currentSku != null) {//初始进来如果有选择的
                // Checks each value whose id is in the current combination. The break only ends
                // the scan of one group; the outer loops continue.
                for (String id : currentSku.getGoods_sku_id_arr()) {
                    for (BaoxiaGoodsDetailResult.SkuBean skuBean : detailResult.getSku()) {
                        for (BaoxiaGoodsDetailResult.SkuBean.ContentBean contentBean : skuBean.getContent()) {
                            if (TextUtils.equals(id, "" + contentBean.getId())) {
                                contentBean.setCheck(true);
                                break;
                            }
                        }
                    }
                }
            }
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            skuRv.setLayoutManager(manager);
             // The adapter gets the availability map and the group list. Clicks come back through
             // this callback.
             adapter = new BaoxiaGoodsDetailSkuAdapter(skuHashMap, detailResult, new BaoxiaGoodsDetailSkuAdapter.OnSkuItemClick() {
                @Override
                public void onSkuClick(BaoxiaGoodsDetailResult.SkuBean.ContentBean contentBean) {
                    // Values not flagged as in stock ignore taps.
                    if (!contentBean.isHaveStock()) return;
                    // Unchecking resets the quantity but leaves currentSku and the shown price
                    // unchanged until a full combination is chosen again.
                    if (contentBean.isCheck()) {
                        buyNum = 1;
                        numTv.setText(buyNum + "");
                        contentBean.setCheck(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        //重置自己所在组的点击状态
                        for (BaoxiaGoodsDetailResult.SkuBean bean : detailResult.getSku()) {
                            for (BaoxiaGoodsDetailResult.SkuBean.ContentBean bean1 : bean.getContent()) {
                                // The group holding the tapped value is found by id. All its
                                // values are cleared, so one value per group stays checked.
                                if (bean1.getId() == contentBean.getId()) {
                                    for (BaoxiaGoodsDetailResult.SkuBean.ContentBean bean2 : bean.getContent()) {
                                        bean2.setCheck(false);
                                    }
                                    break;
                                }
                            }
                        }

                        contentBean.setCheck(true);
                        adapter.notifyDataSetChanged();
                        buyNum = 1;
                        numTv.setText("" + buyNum);
                        // Only a complete match replaces currentSku and refreshes the header. A
                        // partial selection keeps the previous SKU shown.
                        BaoxiaGoodsDetailResult.SkuPriceBean newSku = getCurrentSku();
                        if (newSku != null) {
                            currentSku = newSku;
                            updateUi(currentSku);
                        }
                    }
                }
            });
            skuRv.setAdapter(adapter);
            adapter.setNewInstance(detailResult.getSku());
        }
    }

    /**
     * Joins the first checked id of each group, in adapter order, as "1,3,", and compares it with
     * each entry's joined id list. ["1","3"] matches, but ["3","1"] does not. A group with nothing
     * checked shortens the string, so only an equally short entry could match.
     */
    private BaoxiaGoodsDetailResult.SkuPriceBean getCurrentSku() {
        StringBuffer selectedSKU = new StringBuffer();
        for (BaoxiaGoodsDetailResult.SkuBean skuBean : adapter.getData()) {
            for (BaoxiaGoodsDetailResult.SkuBean.ContentBean contentBean : skuBean.getContent()) {
                if (contentBean.isCheck()) {
                    selectedSKU.append(contentBean.getId() + ",");
                    break;
                }
            }
        }
        for (BaoxiaGoodsDetailResult.SkuPriceBean bean : detailResult.getSku_price()) {
            StringBuffer data = new StringBuffer();
            for (String str : bean.getGoods_sku_id_arr()) {
                data.append(str + ",");
            }
            if (TextUtils.equals(selectedSKU.toString(), data.toString())) {
                return bean;
            }
        }
        return null;
    }

    private void updateUi(BaoxiaGoodsDetailResult.SkuPriceBean skuPriceBean) {
        stockTv.setText("库存" + skuPriceBean.getStock() + "件");
        moneyTv.setText("¥ " + skuPriceBean.getPrice());
        moneyTv.setVisibility(View.VISIBLE);
        chaobiTv.setVisibility(View.VISIBLE);
        // Pay type "2" wins over "3" when both are present. If neither is present, the coin text
        // is set empty.
        if (detailResult.getPay_type_ids() != null) {
            String coinString = "";
            if (detailResult.getPay_type_ids().contains("2")) {
                coinString = "" + skuPriceBean.getChip_num() + detailResult.getChip_name();
            } else if (detailResult.getPay_type_ids().contains("3")){
                coinString = "" + skuPriceBean.getTidal_coin()+"酷金";
            }
            chaobiTv.setText(coinString);
        }
        // The SKU's own image is preferred; the goods image is the fallback.
        if (!TextUtils.isEmpty(skuPriceBean.getImage())) {
            GlideUtil.loadImg(getContext(), skuPriceBean.getImage(), goodsImg);
        } else {
            GlideUtil.loadImg(getContext(), detailResult.getImage(), goodsImg);
        }
    }

    @OnClick({R.id.close_img, R.id.jia_tv, R.id.jian_tv, R.id.buy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                dismiss();
                break;
            case R.id.jia_tv:
                // Without a current SKU, or at its stock limit, plus does nothing.
                if (currentSku != null && buyNum < currentSku.getStock()) {
                    buyNum = buyNum + 1;
                    numTv.setText(buyNum + "");
                }
                break;
            case R.id.jian_tv:
                if (buyNum <= 1) return;
                buyNum = buyNum - 1;
                numTv.setText(buyNum + "");
                break;
            case R.id.buy_tv:
                // Buying recomputes from the checked values. A null result shows a toast and
                // leaves the dialog open.
                BaoxiaGoodsDetailResult.SkuPriceBean skuPriceBean = getCurrentSku();
                if (skuPriceBean == null) {
                    ToastUtil.makeText(getContext(), "请选择规格").show();
                    return;
                }
                currentSku = skuPriceBean;
                if (onBuyClickListener != null) {
                    // The listener is optional, but the dialog closes after any successful match.
                    onBuyClickListener.onBuyClick(currentSku, buyNum,type);
                }
                dismiss();
                break;

        }
    }

    public interface OnBuyClickListener {
        void onBuyClick(BaoxiaGoodsDetailResult.SkuPriceBean currentSku, int buyNum,int type);
    }

    /**
     * Returns the last chosen SKU, which may be null if none had stock.
     */
    public BaoxiaGoodsDetailResult.SkuPriceBean getCurrentSkuData() {
        return currentSku;
    }
}
