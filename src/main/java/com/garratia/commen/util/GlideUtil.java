package com.garratia.commen.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.garratia.commen.R;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Loads images into an ImageView through Glide, applying a static placeholder-and-error image from
 * options or headerOptions plus a per-method transformation chain. Each call starts its request
 * from the given context, except loadBlurImage, which uses AppUtil.getApp(). Both option sets are
 * built once when the class loads.
 */
public class GlideUtil {
    /**
     * This image is shown while loading and when the load fails; headerOptions sets the same
     * image.
     */
    private static RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.def_img)
            .error(R.mipmap.def_img);

    private static RequestOptions headerOptions = new RequestOptions()
            .placeholder(R.mipmap.def_img)
            .error(R.mipmap.def_img);

    public static void loadImg(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * The Object overload lets Glide resolve the model type itself, such as a Uri, File or
     * resource id.
     */
    public static void loadImg(Context context, Object url, ImageView view) {
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadImgByBitmap(Context context, Bitmap bitmap, ImageView view) {
        Glide.with(context).load(bitmap).apply(options).into(view);
    }

    public static void loadCircleImage(Context context, String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .apply(headerOptions)
                .transform(new CircleCrop())
                .into(view);
    }

    /**
     * Blur radius 5 with sampling 8, so the image is scaled down before blurring.
     */
    public static void loadBlurImage(String url, ImageView view) {
        Glide.with(AppUtil.getApp())
                .load(url)
                .apply(options)
                .transform(new BlurTransformation(5, 8))
                .into(view);
    }

    /**
     * 20-pixel corner radius with zero margin on all four corners.
     */
    public static void loadRoundImage(Context context, String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .apply(options)
                .transforms(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(view);
    }

    /**
     * CenterCrop runs first, so the corners are rounded on the cropped bitmap that fills the view.
     */
    public static void loadRoundImageCentercrop(Context context, String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .apply(options)
                .transforms(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(view);
    }

    /**
     * The order matters: crop, then blur with radius 20 at full sampling, then round, so the
     * blurred edges are cut last.
     */
    public static void loadRoundImageAndBlur(Context context, String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .apply(options)
                .transforms(new CenterCrop(), new BlurTransformation(20, 1), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(view);
    }
}
