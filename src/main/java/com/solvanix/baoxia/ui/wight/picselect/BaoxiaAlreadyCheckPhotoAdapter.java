/*
 * Shows the currently selected photos in the activity's horizontal strip and lets a tap on a
 * thumbnail drop that photo from the selection. The activity passes a list in through setData. A
 * tap removes the item here, then asks the activity to clear the same id from the grid adapter and
 * refresh the count label. Both steps are needed because this list is a copy built by the grid
 * adapter, not its selection map.
 */
package com.solvanix.baoxia.ui.wight.picselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;

import java.util.List;

public class BaoxiaAlreadyCheckPhotoAdapter extends RecyclerView.Adapter<BaoxiaAlreadyCheckPhotoAdapter.ItemViewHolder> {

    private Context context;
    private BaoxiaPicSelectActivity mActivity;
    /**
     * Null until setData is called; getItemCount then reports zero rows.
     */
    private List<ImageVO> data;

    public BaoxiaAlreadyCheckPhotoAdapter(BaoxiaPicSelectActivity activity, Context context){
        mActivity = activity;
        this.context = context;
    }

    @Override
    public BaoxiaAlreadyCheckPhotoAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_photo_already_check_item_baoxia, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaoxiaAlreadyCheckPhotoAdapter.ItemViewHolder holder, final int i) {
        // vo is captured so the activity still gets the removed image after the list has changed.
        final ImageVO vo = data.get(i);
        GlideUtil.loadImg(context,vo.getPath(), holder.ivPhotoCheck);
        holder.ivPhotoCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position bound for this row; notifyDataSetChanged rebinds every row, so
                // later taps use the new positions.
                data.remove(data.get(i));
                notifyDataSetChanged();
                // The grid keeps its own selection keyed by id, so removing the photo here alone
                // would leave it checked in the grid.
                mActivity.notifyShowAdapterUpdateData(vo);
                mActivity.updateTextNum(data.size());
            }
        });
    }
    @Override
    public int getItemCount() {
        return data == null?0:data.size();
    }

    public void setData(List<ImageVO> result) {
        data = result;
    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder{

        private ImageView ivPhotoCheck;
        private ImageView ivPhotoDelete;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ivPhotoCheck=itemView.findViewById(R.id.iv_photo_check);
            ivPhotoDelete=itemView.findViewById(R.id.iv_photo_delete);
        }
    }
}
