/*
 * Binds wallet log entries as rows with memo, amount, remaining balance and a formatted creation
 * time. The channel string given at construction decides whether the remaining-balance text is
 * shown.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratia.commen.util.DateUtils;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaWalletLogResult;

public class BaoxiaInOutAdapter extends BaseQuickAdapter<BaoxiaWalletLogResult.WalletLogsBean.DataBean, BaseViewHolder> {
    String channel;

    public BaoxiaInOutAdapter(String channel) {
        super(R.layout.item_in_out_baoxia);
        this.channel = channel;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaoxiaWalletLogResult.WalletLogsBean.DataBean item) {
        // An amount text containing "+" is colored #FF603F; any other text gets #4B4B4B.
        if (item.getWallet_text().contains("+")) {
            baseViewHolder.setTextColor(R.id.number_tv, Color.parseColor("#FF603F"));
        } else {
            baseViewHolder.setTextColor(R.id.number_tv, Color.parseColor("#4B4B4B"));
        }
        // createtime is taken as epoch seconds and scaled to milliseconds, e.g. 1 becomes 1000;
        // the balance view is hidden only when channel equals "现金".
        baseViewHolder.setText(R.id.name_tv, item.getMemo())
                .setText(R.id.number_tv, item.getWallet_text())
                .setText(R.id.shengyu_tv, item.getAfter_text())
                .setText(R.id.date_tv, DateUtils.formatBymills(item.getCreatetime() * 1000L, "yyyy-MM-dd HH:mm:ss"))
                .setGone(R.id.shengyu_tv, "现金".equals(channel));
    }
}
