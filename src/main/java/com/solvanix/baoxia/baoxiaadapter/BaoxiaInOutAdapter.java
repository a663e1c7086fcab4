package com.solvanix.baoxia.baoxiaadapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garratia.commen.util.DateUtils;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaWalletLogResult;

public class BaoxiaInOutAdapter extends BaseQuickAdapter<BaoxiaWalletLogResult.WalletLogsBean.DataBean, BaseViewHolder> {
    String param;

    public BaoxiaInOutAdapter(String param) {
        super(R.layout.item_in_out_baoxia);
        this.param = param;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaoxiaWalletLogResult.WalletLogsBean.DataBean s) {
        if (s.getWallet_text().contains("+")) {
            baseViewHolder.setTextColor(R.id.number_tv, Color.parseColor("#FF603F"));
        } else {
            baseViewHolder.setTextColor(R.id.number_tv, Color.parseColor("#4B4B4B"));
        }
        baseViewHolder.setText(R.id.name_tv, s.getMemo())
                .setText(R.id.number_tv, s.getWallet_text())
                .setText(R.id.shengyu_tv, s.getAfter_text())
                .setText(R.id.date_tv, DateUtils.formatBymills(s.getCreatetime() * 1000L, "yyyy-MM-dd HH:mm:ss"))
                .setGone(R.id.shengyu_tv, "现金".equals(param));
    }
}
