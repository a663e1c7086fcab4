/*
 * Drives an endlessly scrolling marquee of goods: getItemCount reports Integer.MAX_VALUE whenever
 * data exists, and onBindViewHolder maps each adapter position back into the list with a modulo.
 * Each item view carries its position as a tag and uses this adapter as its click listener, so
 * onClick reads the tag and passes it to the registered OnItemClickListener.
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
import com.solvanix.baoxia.entity.BaoxiaHomeBoxResult;

import java.util.List;

public class BaoxiaHomeMarqueAdapter extends RecyclerView.Adapter<BaoxiaHomeMarqueAdapter.ViewHolder> implements View.OnClickListener {
    private List<BaoxiaHomeBoxResult.GoodsListBean> datas;
    private Context context;

    public BaoxiaHomeMarqueAdapter(Context context, List<BaoxiaHomeBoxResult.GoodsListBean> data) {
        this.context = context;
        this.datas = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_marque_baoxia, viewGroup, false);
        ViewHolder holder = new ViewHolder(inflate);
        inflate.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Keeps the modulo below from dividing by zero.
        if (datas.size() <= 0) {
            return;
        }
        // Example: with 5 goods, position 12 binds index 12 % 5 = 2, the third item.
        BaoxiaHomeBoxResult.GoodsListBean goodsListBean = datas.get(position % datas.size());
        // The tag holds the raw adapter position, not the list index, so a listener must apply the
        // same modulo to find the goods.
        viewHolder.itemView.setTag(position);
        GlideUtil.loadImg(context, goodsListBean.getImage(), viewHolder.img);
        viewHolder.textView.setText(goodsListBean.getLabel_name());
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no rows at all.
        if (datas != null && datas.size() > 0) {
            return Integer.MAX_VALUE;
        } else {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are dropped.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * 点击事件接口回调方法
     */
    private BaoxiaHomeMarqueAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(BaoxiaHomeMarqueAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.product_img);
            textView = (TextView) itemView.findViewById(R.id.xiyou_img);
        }
    }
}
