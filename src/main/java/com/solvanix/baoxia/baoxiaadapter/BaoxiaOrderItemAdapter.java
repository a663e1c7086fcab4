/*
 * Binds one order card in a paged order list: the first goods line supplies the picture, title,
 * spec, price and count, and the order's status code picks the status badge, the action button and
 * whether the paid amount is shown. convert reads the views and the first item, then branches on
 * the status. The paid branches call updatePayPrice to format the total by payment type. Every
 * branch styles the badge through updateBtn.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratia.commen.util.DateUtils;
import com.garratia.commen.util.GlideUtil;
import com.garratia.commen.util.SizeUtil;
import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaOrderListResult;

public class BaoxiaOrderItemAdapter extends BaseQuickAdapter<BaoxiaOrderListResult.DataBean, BaseViewHolder> implements LoadMoreModule {


    public BaoxiaOrderItemAdapter() {
        super(R.layout.item_order_baoxia);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoxiaOrderListResult.DataBean item) {
        StateButton sbtn = helper.getView(R.id.order_state_sbt);
        StateButton handleBtn = helper.getView(R.id.order_handle_sbt);
        Group groupPay = helper.getView(R.id.pay_group);
        TextView goodsPayTv = helper.getView(R.id.goods_pay_tv);
        BaoxiaOrderListResult.DataBean.ItemBean itemBean = null;
        // A null or empty goods list leaves itemBean null. The image is then requested with a null
        // URL and every goods text is set to an empty string, so no stale text from a recycled row
        // stays visible.
        if (item.getItem() != null && !item.getItem().isEmpty()) {
            itemBean = item.getItem().get(0);
        }

        GlideUtil.loadImg(getContext(), itemBean == null ? null : itemBean.getGoods_image(), (ImageView) helper.getView(R.id.goods_img));
        // The creation time is multiplied by 1000 to turn seconds into the milliseconds DateUtils
        // expects. The L suffix keeps the product in long arithmetic, so a value near
        // 1,700,000,000 does not wrap as it would in int.
        helper.setText(R.id.order_time_tv, "下单时间：" + DateUtils.formatBymills(item.getCreatetime() * 1000L, "yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.goods_name_tv, itemBean == null ? "" : itemBean.getGoods_title())
                .setText(R.id.goods_sku_tv, itemBean == null ? "" : itemBean.getGoods_sku_text())
                .setText(R.id.goods_price_tv, itemBean == null ? "" : "¥" + itemBean.getGoods_price())
                .setText(R.id.goods_num_hint_tv, itemBean == null ? "" : "共" + itemBean.getGoods_num() + "件商品");

        // Switching on a String requires a non-null status code. The cancelled and invalid codes
        // share one branch, so both show the same badge text and a delete button. Unpaid orders
        // hide the paid amount and never call updatePayPrice.
        switch (item.getStatus_code()) {
            case "finish"://已完成
                updatePayPrice(item, goodsPayTv);

                groupPay.setVisibility(View.VISIBLE);
                handleBtn.setVisibility(View.VISIBLE);
                handleBtn.setText("再次购买");
                updateBtn(sbtn, "已完成", "#1A3D96F6", "#FF3D96F6", 1, "#FF3D96F6");
                break;
            case "nopay"://未支付
                groupPay.setVisibility(View.GONE);
                handleBtn.setVisibility(View.VISIBLE);
                handleBtn.setText("去支付");
                updateBtn(sbtn, "待支付", "#5005D5C0", "#59E3D5", 1, "#59E3D5");
                break;
            case "nosend"://未发货
                updatePayPrice(item, goodsPayTv);

                groupPay.setVisibility(View.VISIBLE);
                handleBtn.setVisibility(View.GONE);
                updateBtn(sbtn, "待发货", "#1AFFA156", "#FFFFA75F", 1, "#FFFF953C");
                break;
            case "noget"://待收货
                updatePayPrice(item, goodsPayTv);

                groupPay.setVisibility(View.VISIBLE);
                handleBtn.setVisibility(View.VISIBLE);
                handleBtn.setText("确认收货");
                updateBtn(sbtn, "待收货", "#1A3FC337", "#FF3FC337", 1, "#FF3FC337");
                break;
            case "cancel"://已取消
            case "invalid"://已失效
                groupPay.setVisibility(View.GONE);
                handleBtn.setVisibility(View.VISIBLE);
                handleBtn.setText("删除订单");
                updateBtn(sbtn, "已取消", "#1A797979", "#FF838383", 1, "#FF838383");
                break;
            default:
                break;
        }
    }

    /**
     * Writes the paid total into goodsPayTv with a unit chosen by payment type. The three card and
     * app payments get a ¥ prefix, the wallet gets a 酷金 suffix and the chip type gets a 酷卡 suffix.
     * An empty or unpaid type shows a fixed 0酷金 and ignores the total. Any other type leaves the
     * text as it was.
     */
    private void updatePayPrice(BaoxiaOrderListResult.DataBean dataBean, TextView goodsPayTv) {
        switch (dataBean.getPay_type()) {
            case "cloudpay"://云闪付
            case "alipay"://支付宝
            case "wechat"://微信
                goodsPayTv.setText("¥" + dataBean.getTotal_fee());
                break;
            case "wallet"://钱包
                goodsPayTv.setText(dataBean.getTotal_fee() + "酷金");
                break;
            case "chip":
                goodsPayTv.setText(dataBean.getTotal_fee() + "酷卡");
                break;
            case "":
            case "nopay"://未支付
                goodsPayTv.setText("0酷金");
                break;
            default:
                break;
        }
    }

    /**
     * Normal and pressed states get the same background and text colour, so the badge does not
     * change when pressed. The stroke width is given in dp and converted to pixels.
     * Color.parseColor takes #RRGGBB or #AARRGGBB and throws IllegalArgumentException on any other
     * form.
     */
    private void updateBtn(StateButton stateButton, String text, String stNorBg, String stTxCol, int strokeWidth, String strokeColor) {

        stateButton.setText(text);
        stateButton.setNormalBackgroundColor(Color.parseColor(stNorBg));
        stateButton.setPressedBackgroundColor(Color.parseColor(stNorBg));
        stateButton.setNormalTextColor(Color.parseColor(stTxCol));
        stateButton.setPressedTextColor(Color.parseColor(stTxCol));
        stateButton.setNormalStrokeWidth(SizeUtil.dp2px(strokeWidth));
        stateButton.setNormalStrokeColor(Color.parseColor(strokeColor));
    }


}
