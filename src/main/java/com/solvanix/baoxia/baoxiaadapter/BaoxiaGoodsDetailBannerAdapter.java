/*
 * Feeds a banner carousel with image URLs for a goods detail page. Each page is inflated from a
 * single-image layout, wrapped in ImageHolder, and filled by loading its URL string through
 * GlideUtil with the context given at construction.
 */
package com.solvanix.baoxia.baoxiaadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garratia.commen.util.GlideUtil;
import com.solvanix.baoxia.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BaoxiaGoodsDetailBannerAdapter extends BannerAdapter<String, BaoxiaGoodsDetailBannerAdapter.ImageHolder> {
    private Context context;

    public BaoxiaGoodsDetailBannerAdapter(List<String> mDatas, Context context) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The layout root is cast straight to ImageView, so banner_image_baoxia must have an
        // ImageView as its root or this throws ClassCastException.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image_baoxia);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        GlideUtil.loadImg(context, data, holder.imageView);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // Same assumption as onCreateHolder: the holder's whole item view is the image.
            this.imageView = (ImageView) view;
        }
    }
}
