/*
 * Shows and edits the signed-in user's profile: avatar, nickname and a masked mobile number, plus
 * entry points for log-out and account cancellation. Data starts from the cached login result.
 * Edits come back through onActivityResult (code 100 from the nickname screen, 200 from the
 * picture picker) and are sent to the server by updateUser, whose success updates loginResult and
 * saves it again. An avatar change first uploads the image, then passes the returned URL to
 * updateUser. The activity listens on the default EventBus from initView until onDestroy, and
 * posts to it on log-out.
 */
package com.solvanix.baoxia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.GlideUtil;
import com.garratia.commen.util.SPUtil;
import com.garratia.commen.util.UtilPermission;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaLoginResult;
import com.solvanix.baoxia.entity.BaoxiaUploadBean;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.wight.picselect.BaoxiaPicSelectActivity;
import com.solvanix.baoxia.ui.wight.picselect.ImageVO;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaoxiaSettingActivity extends BaoxiaBaseActivity implements UtilPermission.PermissionCallbacks {

    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.header_con)
    ConstraintLayout headerCon;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;

    /**
     * Cached user from getUserInfo. The nickname click and updateUser's success both read it
     * without a null check, so they assume initData found a user.
     */
    private BaoxiaLoginResult loginResult;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "个人设置";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; without the unregister the bus would keep
        // this activity reachable after it closes.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        loginResult = getUserInfo();
        if (null != loginResult) {
            GlideUtil.loadImg(this, loginResult.userinfo.avatar, headImg);
            nicknameTv.setText(loginResult.userinfo.nickname);
            String mobile = loginResult.userinfo.mobile;
            String mobileStr = mobile;
            // Numbers of 11 or more characters keep the first three and everything from index 7,
            // e.g. 13812345678 becomes 138****5678. Shorter numbers are shown unmasked.
            if (mobile.length() >= 11) {
                mobileStr = mobile.substring(0, 3)
                        + "****"
                        + mobile.substring(7);
            }
            mobileTv.setText(mobileStr);

        }
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    @OnClick({R.id.header_con, R.id.nickname_con, R.id.nickname_tv, R.id.log_out_btn, R.id.unregist_tv})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.header_con:
                checkPremisstionPhoto();
                break;
            case R.id.nickname_tv:
            case R.id.nickname_con:
                bundle = new Bundle();
                // The current nickname is passed under "name" so the edit screen can prefill it;
                // the reply comes back to onActivityResult as request 100.
                bundle.putString("name", loginResult.userinfo.nickname);
                intentBundleForResult(BaoxiaEditNickNameActivity.class, bundle, 100);
                break;
            case R.id.log_out_btn:
                // Logging out blanks the stored token and user info, then broadcasts REFRESH_INDEX
                // before closing this screen.
                SPUtil.getInstance().put("token", "");
                SPUtil.getInstance().put("userInfo", "");
                EventBus.getDefault().post(new BaoxiaEventBusBean(BaoxiaEventBusBean.REFRESH_INDEX));
                finish();
                break;
            case R.id.unregist_tv:
                //注销账户
                intent(BaoxiaUnregistDescActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(BaoxiaEventBusBean messageEvent) {
        if (null == messageEvent) return;
        // Only UNREGIST_SUC matters here: it closes the screen, and any other event is ignored.
        switch (messageEvent.getEvent()) {
            case BaoxiaEventBusBean.UNREGIST_SUC:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the picture picker straight away when the camera and both storage permissions are
     * held. Otherwise it asks for all three with request code 10, and the answer arrives through
     * onRequestPermissionsResult.
     */
    public void checkPremisstionPhoto() {
        //检查权限
        if (UtilPermission.hasPermissions(BaoxiaSettingActivity.this,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            toPhotoCheck();
        } else {
            BaoxiaSettingActivity.this.requestPermissions(new String[]
                    {Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
        }
    }

    private void toPhotoCheck() {
        Bundle bundle = new Bundle();
        // num 1 asks the picker for a single image; the result returns as request 200.
        bundle.putInt("num", 1);
        intentBundleForResult(BaoxiaPicSelectActivity.class, bundle, 200);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results exit here, so the cases below only read extras from a
        // successful return.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 100:
                String nameStr = data.getStringExtra("name");
                // The nickname is shown at once, then sent with a null avatar, so updateUser
                // includes only the nickname key.
                nicknameTv.setText(nameStr);
                updateUser(nameStr, null);
                break;
            case 200:
                ArrayList<ImageVO> imgListUrls = data.getParcelableArrayListExtra("list");
                if(null != imgListUrls && !imgListUrls.isEmpty()){
                    // Only the first picked image is used. It is uploaded and also shown locally
                    // without waiting for the upload to finish.
                    String path = imgListUrls.get(0).getPath();
                    uploadFile(path);
                    GlideUtil.loadImg(this, path, headImg);
                }

                break;
        }
    }

    private void uploadFile(String path) {
        File file = new File(path);
        // The file is sent as a multipart part named file with an image/png type, whatever its
        // real format.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult<BaoxiaUploadBean>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaUploadBean> data) {
                // On success the server's full URL, not the local path, becomes the new avatar
                // value.
                updateUser(null, data.getData().getFullurl());
            }
        };
        mDisposable.add(observer);
        // The request runs on an io thread and the observer is called on the main thread, so
        // success can touch views.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .upload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        // requestCode is not checked, so any grant routed here opens the picker.
        toPhotoCheck();
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to UtilPermission turns the system result into onPermissionGranted or
        // onPermissionDenied; a denial does nothing.
        UtilPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void updateUser(String name, String header) {
        // Empty values are left out of the map, so a call carries only the field that changed. The
        // same map is also given to getHttpHeader.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(name)) treeMap.put("nickname", name);
        if (!TextUtils.isEmpty(header)) treeMap.put("avatar", header);
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult data) {
                showToast("修改成功");
                // These checks test for null rather than empty, so whichever argument was passed
                // non-null is copied into loginResult and saved with updateUserInfo.
                if (null != name) {
                    loginResult.userinfo.nickname = name;
                    updateUserInfo(loginResult);
                }
                if (null != header) {
                    loginResult.userinfo.avatar = header;
                    updateUserInfo(loginResult);
                }

            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .profile(getHttpHeader(treeMap), treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
