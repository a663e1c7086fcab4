/*
 * Adapter that makes a finite list look endless. getItemCount reports Integer.MAX_VALUE whenever
 * the list is non-empty, and onBindViewHolder wraps the position with modulo so the rows repeat.
 * For example, with 3 items, position 7 shows item 1. Each row shows a circular image through
 * GlideUtil.loadCircleImage and a name.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaDanMuResult;

import java.util.List;

/**
 * 弹幕（无限横向滚动）
 */
public class BaoxiaDanMuAdapter extends RecyclerView.Adapter<BaoxiaDanMuAdapter.ViewHolder> {
    private List<BaoxiaDanMuResult.BoxDataOneBean> datas;
    private Context context;

    public BaoxiaDanMuAdapter(Context context, List<BaoxiaDanMuResult.BoxDataOneBean> data) {
        this.context = context;
        this.datas = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_danmu_baoxia, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Stops the modulo below from dividing by zero if the list has been emptied after the
        // count was reported.
        if (datas.size() <= 0) {
            return;
        }
        // Maps any of the roughly two billion positions back into the real list.
        BaoxiaDanMuResult.BoxDataOneBean bean = datas.get(position % datas.size());
        GlideUtil.loadCircleImage(context, bean.getImage(), viewHolder.img);
        viewHolder.textView.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so onBindViewHolder is not reached for it.
        if (datas != null && datas.size() > 0) {
            return Integer.MAX_VALUE;
        } else {
            return 0;
        }
    }

    /**
     * Holds the image and name views, looked up once for each inflated row and reused on every
     * bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.head_img);
            textView = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }
}
