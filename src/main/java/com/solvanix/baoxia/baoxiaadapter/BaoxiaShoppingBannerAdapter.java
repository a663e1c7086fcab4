/*
 * Feeds the shop banner carousel with rounded images, one page per banner entry in the list passed
 * to the constructor. onCreateHolder inflates a layout whose root must be an ImageView, and rounds
 * its corners only on Lollipop or newer. onBindView then loads each entry's image URL into that
 * view using the stored context.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaShopCategoryResult;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BaoxiaShoppingBannerAdapter extends BannerAdapter<BaoxiaShopCategoryResult.BannerDataBean, BaoxiaShoppingBannerAdapter.ImageHolder> {

    /**
     * Kept for the Glide loads in onBindView and set once by the constructor.
     */
    private Context context;

    public BaoxiaShoppingBannerAdapter(List<BaoxiaShopCategoryResult.BannerDataBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast needs the root view of banner_image_baoxia to be an ImageView, or it throws
        // ClassCastException.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image_baoxia);
        // setBannerRound is only called on API 21 or newer, so older devices show square corners
        // apart from whatever the rounded Glide transform applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, 20);
        }
        return new ImageHolder(imageView);
    }


    @Override
    public void onBindView(ImageHolder imageHolder, BaoxiaShopCategoryResult.BannerDataBean bannerBean, int position, int size) {
        GlideUtil.loadRoundImageCentercrop(context, bannerBean.getImageurl(), imageHolder.imageView);
    }

    /**
     * The holder's item view is the ImageView itself, so imageView and itemView are the same
     * object.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;


        public ImageHolder(View view) {
            super(view);
            imageView = (ImageView) view;
        }


    }

}
