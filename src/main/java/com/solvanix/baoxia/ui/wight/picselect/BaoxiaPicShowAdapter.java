/*
 * Backs the album grid. Position 0 is a camera tile that calls the activity's takePic, and each
 * later position shows data[position - 1]. Selection lives in a map keyed by image id, kept in the
 * order photos were picked. A tap on a tile toggles it, enforces the limit set by setNum, redraws,
 * and pushes a fresh copy of the selection to the activity's strip through showCheckImg. The
 * activity seeds the map with setSelectData and prunes it with updateSelectData.
 */
package com.solvanix.baoxia.ui.wight.picselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaoxiaPicShowAdapter extends RecyclerView.Adapter<BaoxiaPicShowAdapter.ItemViewHolder> {
  private List<ImageVO> data;

  /**
   * Keying by MediaStore id lets the selection survive replacement of data on reload;
   * LinkedHashMap keeps pick order, which getData and the returned list follow.
   */
  private LinkedHashMap<Integer, ImageVO> selectData = new LinkedHashMap<>();

  private SelectPicOnClickListener mSelectPicOnClickListener;
  private PhotoOnClickListener mPhotoOnClickListener;
  private BaoxiaPicSelectActivity mActivity;
  /**
   * The activity overwrites this through setNum before attaching the adapter.
   */
  private int num = 1;

  /**
   * Returns a new list, so callers can change it without touching the selection.
   */
  public List<ImageVO> getData() {
    List<ImageVO> d = new ArrayList<>();
    for (Map.Entry<Integer, ImageVO> entry : selectData.entrySet()) {
      d.add(entry.getValue());
    }
    return d;
  }

  public void setNum(int num) {
    this.num = num;
  }

  /**
   * Replaces any current selection; a duplicate id keeps the later object in its first position.
   */
  public void setSelectData(List<ImageVO> photoList) {

    selectData.clear();
    for (int i = 0; i < photoList.size(); i++) {
      selectData.put(photoList.get(i).getId(), photoList.get(i));
    }
  }

  public void setData(List<ImageVO> data) {
    this.data = data;
  }

  public BaoxiaPicShowAdapter(BaoxiaPicSelectActivity activity) {
    mActivity = activity;
    mSelectPicOnClickListener = new SelectPicOnClickListener();
    mPhotoOnClickListener = new PhotoOnClickListener();
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.recycler_pic_show_item_baoxia, parent, false);

    return new ItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    // Index 0 is the camera tile. With 3 images, for example, getItemCount is 4 and position 2
    // shows data[1].
    if (position == 0) {
      holder.ivContext.setImageResource(R.mipmap.baoxia_photo_iv);
      holder.itemView.setOnClickListener(mPhotoOnClickListener);
      holder.pickOrNot.setVisibility(View.GONE);
      holder.ivContext.setScaleType(ImageView.ScaleType.CENTER);
    } else {
      ImageVO vo = data.get(position - 1);
      GlideUtil.loadRoundImage(mActivity,vo.getPath(),holder.ivContext);
      holder.pickOrNot.setVisibility(View.VISIBLE);
      holder.ivContext.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // Both tags are reset on every bind, so a recycled view never carries an old image or an old
      // selection state into the click listener.
      holder.itemView.setTag(vo);
      holder.itemView.setOnClickListener(mSelectPicOnClickListener);

      ImageVO selectedVo = selectData.get(vo.getId());
      holder.itemView.setTag(R.id.select_pic_id, selectedVo);
      if (selectedVo != null) {
        holder.pickOrNot.setImageResource(R.mipmap.baoxia_icon_add_check);
        // Dims selected thumbnails with a translucent black filter; 0 clears the filter on
        // unselected ones.
        holder.ivContext.setColorFilter(0x33000000);
      } else {
        holder.pickOrNot.setImageResource(R.mipmap.baoxia_icon_add_no_check);
        holder.ivContext.setColorFilter(0);
      }
    }
  }

  @Override
  public int getItemCount() {
    return data != null ? data.size() + 1 : 1;
  }

  protected class ItemViewHolder extends RecyclerView.ViewHolder {

    private ImageView pickOrNot;
    private ImageView ivContext;

    public ItemViewHolder(View itemView) {
      super(itemView);
      pickOrNot = itemView.findViewById(R.id.iv_pick_or_not);
      ivContext = itemView.findViewById(R.id.iv_content);
      WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
      // Square cells a quarter of the display wide fill the activity's four-column grid.
      int width = wm.getDefaultDisplay().getWidth() / 4;
      itemView.setLayoutParams(new FrameLayout.LayoutParams(width, width));
    }
  }

  private class SelectPicOnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      ImageVO vo = (ImageVO) v.getTag();
      ImageVO selectedVo = (ImageVO) v.getTag(R.id.select_pic_id);
      // A non-null second tag means the tile was selected when bound, so this tap deselects it.
      if (selectedVo != null) {
        selectData.remove(vo.getId());
        notifyDataSetChanged();
        mActivity.showCheckImg(getSelectList());
      } else {
        // A photo can be added only while the count is below num. With num 9, the ninth pick is
        // accepted at size 8 and a tenth shows the limit toast.
        if (selectData.size() <= num - 1) {
          selectData.put(vo.getId(), vo);
          notifyDataSetChanged();
          mActivity.showCheckImg(getSelectList());
        } else {
          mActivity.showToast("最多选择" + num + "张图片");
        }
      }
    }
  }

  private List<ImageVO> getSelectList() {
    List<ImageVO> resultList = new ArrayList<>();
    for (Map.Entry<Integer, ImageVO> entry : selectData.entrySet()) {
      resultList.add(entry.getValue());
    }
    return resultList;
  }

  private class PhotoOnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      mActivity.takePic();
    }
  }

  /**
   * Changes only the map; the caller must redraw afterwards.
   */
  public void updateSelectData(ImageVO vo) {
    selectData.remove(vo.getId());
  }
}
