/*
 * Shows one message's detail. The message id comes from the launching intent and is sent to the
 * messagedetail request on an io thread. On the main thread the result fills the title, the
 * formatted creation time and the HTML content. Images inside the HTML load separately: the image
 * getter hands Html an empty LevelListDrawable at once, and a LoadImage task downloads the bitmap,
 * installs it as level 1 scaled to screen width, then re-sets the content text so the TextView
 * redraws. The tasks and the success callback share contentTv, and each task writes into the
 * drawable it was given.
 */
package com.solvanix.baoxia.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.DateUtils;
import com.garratia.commen.util.SizeUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaMessageDetailResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.TreeMap;

public class BaoxiaSystemMsgDetailActivity extends BaoxiaBaseActivity {

    @BindView(R.id.title_tvss)
    TextView titleTvs;
    @BindView(R.id.top_con)
    LinearLayout topCon;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.content_tv)
    TextView contentTv;

    /**
     * Message id read from the intent; it is the only request parameter.
     */
    private int id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_system_msg_detail_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "消息详情";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initBundleData() {
        // A missing "id" extra yields 0, and that 0 is still sent as the request id.
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initData() {
        getdetail();
    }

    private void getdetail() {
        // TreeMap keeps the parameters sorted by key; the same map feeds both getHttpHeader and
        // the request body.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult<BaoxiaMessageDetailResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaMessageDetailResult> data) {
                // A null result or null payload leaves every view untouched.
                if (data != null && data.getData() != null) {
                    BaoxiaMessageDetailResult detail = data.getData();
                    titleTvs.setText(detail.getTitle());
                    // createtime is treated as seconds and multiplied by 1000L, so the product is
                    // computed as a long: 1700000000 becomes 1700000000000 ms, which would
                    // overflow int arithmetic.
                    dateTv.setText(DateUtils.formatBymills(detail.getCreatetime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
                    // Null or empty content skips the HTML step, so contentTv keeps whatever the
                    // layout gave it.
                    if (detail.getContent() != null && !detail.getContent().isEmpty()) {
                        NetworkImageGetter imgGetter = new NetworkImageGetter();
                        // Html.fromHtml calls imgGetter once per img tag, in document order; no
                        // tag handler is supplied.
                        Spanned content = Html.fromHtml(detail.getContent(), imgGetter, null);
                        contentTv.setGravity(Gravity.START);
                        contentTv.setText(content);
                    }
                }
            }

        };
        // Registered in mDisposable so the request can be disposed together with the activity's
        // other subscriptions.
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).messagedetail(
                getHttpHeader(params), params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns a placeholder synchronously and starts one download per image source.
     */
    private final class NetworkImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {

            // With no levels added yet and zero bounds, the placeholder draws nothing until its
            // task fills it.
            LevelListDrawable drawable = new LevelListDrawable();

            // Source and drawable travel as Object varargs; doInBackground casts them back in
            // exactly this order.
            new LoadImage().execute(source, drawable);

            return drawable;

        }

    }

    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        // Each task keeps the drawable it fills
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {

            String source = (String) params[0];
            // Stored in a field because onPostExecute needs it and only receives the bitmap.
            mDrawable = (LevelListDrawable) params[1];

            try {
                // try-with-resources closes the stream whether decoding succeeds or throws;
                // decodeStream returns null when the bytes are not a decodable image.
                try (InputStream is = new URL(source).openStream()) {
                    return BitmapFactory.decodeStream(is);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Any failure ends here with null, so onPostExecute does nothing and the placeholder
            // stays empty.
            return null;
        }

        @Override
        protected void onPostExecute(final Bitmap bitmap) {

            if (bitmap != null) {

                // The image is stretched to full screen width. For example, a screen 1080 wide and
                // a 540x300 bitmap give a factor of 2.0 and a drawn height of 600.
                float scaleWidth = ((float) SizeUtil.getScreenWidth()) / bitmap.getWidth();

                BitmapDrawable d = new BitmapDrawable(bitmap);

                // Level range 1..1, so the bitmap is shown only once the level becomes 1.
                mDrawable.addLevel(1, 1, d);

                mDrawable.setBounds(0, 0, SizeUtil.getScreenWidth(), ((int) (bitmap.getHeight() * scaleWidth)));

                mDrawable.setLevel(1);

                // Re-set the text so the loaded image gets drawn
                CharSequence t = contentTv.getText();
                contentTv.setText(t);

            }
        }
    }
}
