/*
 * Base activity that puts each subclass's layout inside a shared frame with a title bar, then runs
 * the subclass hooks in a fixed order. onCreate installs activity_base and inflates
 * getContentViewId() into its body frame before ButterKnife binds, so bound views resolve against
 * the subclass layout. The "userInfo" and "token" shared-preference keys back getUserInfo,
 * updateUserInfo, isLogin and checkNeedLogin. It also holds one lazily built loading dialog,
 * navigation shortcuts through IntentUtil, and a CompositeDisposable that is disposed in
 * onDestroy.
 */
package com.solvanix.baoxia.basebaoxia;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.garratia.commen.util.GsonUtils;
import com.garratia.commen.util.IntentUtil;
import com.garratia.commen.util.SPUtil;
import com.garratia.commen.util.ToastUtil;
import com.garratia.commen.view.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.entity.BaoxiaLoginResult;
import com.solvanix.baoxia.httpApi.Encryption;
import com.solvanix.baoxia.ui.activity.BaoxiaLoginActivity;
import com.next.easytitlebar.view.EasyTitleBar;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity基类
 */

public abstract class BaoxiaBaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate after binding and before initBundleData, so it is null only inside
     * initBaseView and setContentViewById.
     */
    protected Context context;
    private LayoutInflater inflater;
    /**
     * Assigned by initBaseView, which must run before setContentViewById because the subclass
     * layout is added to this frame.
     */
    protected FrameLayout bodyView;
    protected EasyTitleBar titleBar;
    protected ConstraintLayout  root_lin;
    /**
     * Built on the first show call and then reused, so whichever show method runs first fixes the
     * constructor arguments for the activity's lifetime.
     */
    public LoadingDialog mProgressDialog;
    /**
     * Subscriptions added here are cut in onDestroy, and anything added after that point is
     * disposed at once by CompositeDisposable.
     */
    public CompositeDisposable mDisposable=new CompositeDisposable();

    /**
     * Layout inflated into bodyView under the title bar, not set as the whole content view.
     */
    protected abstract int getContentViewId();

    /**
     * 处理传递的数据，也可以做bindView之前的操作，比如很多业务逻辑是否应该显示数据、弹出界面
     */
    protected abstract void initBundleData();

    /**
     * Read after initBundleData, so the title may depend on the extras parsed there.
     */
    protected abstract String getTitleText();
    /**
     * 初始化布局
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must exist first: setContentViewById and the title-bar calls below use
        // the fields it assigns.
        this.initBaseView();
        setContentViewById(getContentViewId());
        // Binding after the body is inflated lets ButterKnife find views declared in the subclass
        // layout.
        ButterKnife.bind(this);
        context=this;
        this.initBundleData();
        titleBar.setBackImageRes(R.mipmap.back);
        titleBar.setTitle(getTitleText());
        // The title bar's back area behaves like the system back key.
        titleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // When enabled, status-bar icons turn dark and ImmersionBar offsets the view with id
        // top_view below the status bar.
        if(needStatebar()){
            ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.top_view).init();
        }
        this.initView(savedInstanceState);
        this.initData();
    }

    /**
     * Returns null only when no "userInfo" string is stored; otherwise the stored JSON is parsed
     * into a BaoxiaLoginResult by GsonUtils.
     */
    public BaoxiaLoginResult getUserInfo()
    {
        String userString=SPUtil.getInstance().getString("userInfo");
        if(userString==null){
            return null;
        }else {
            return GsonUtils.josnToModule(userString,BaoxiaLoginResult.class);
        }
    }
    /**
     * A null argument is ignored, so the previously stored user info stays in place.
     */
    public void updateUserInfo(BaoxiaLoginResult loginEntity)
    {
        if(loginEntity!=null) {
            SPUtil.getInstance().put("userInfo", GsonUtils.ModuleTojosn(loginEntity));
        }
    }

    protected boolean needStatebar(){
        return true;
    }

    /**
     * Inflated with a null root, so the layout root's own layout_* attributes are dropped and
     * FrameLayout gives it default match_parent params when it is added.
     */
    private void setContentViewById(int resID) {
        if (inflater == null) {
            inflater = getLayoutInflater();
        }
        View bodyViews = inflater.inflate(resID, null);
        setContentViewByView(bodyViews);
    }

    private void setContentViewByView(View bodyViews) {
        // Clearing first keeps exactly one subclass layout in the frame.
        if (bodyView != null) {
            bodyView.removeAllViews();
        }
        bodyView.addView(bodyViews);
    }
    private void initBaseView() {
        // Calls super directly to install the shared shell around bodyView and titleBar.
        super.setContentView(R.layout.activity_base);
        bodyView = (FrameLayout) findViewById(R.id.body_view);
        titleBar = (EasyTitleBar) findViewById(R.id.title_bar);
        root_lin=findViewById(R.id.root_lin);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.dispose();
    }

    /**
     * Empty so subclasses can register this activity as a listener and override only what they
     * need.
     */
    @Override
    public void onClick(View view) {
    }

    public void showToast(String text){
        ToastUtil.makeText(this,text).show();
    }
    public  void  showProgressDialog(){
        if(mProgressDialog==null){
            mProgressDialog=new LoadingDialog(this);
        }
        if(!mProgressDialog.isShowing()){
            mProgressDialog.show();
        }
    }
    /**
     * Passes false as LoadingDialog's second argument, but only if no dialog exists yet; an
     * existing dialog is reused unchanged.
     */
    public  void  showProgressDialogNoCancle(){
        if(mProgressDialog==null){
            mProgressDialog=new LoadingDialog(this,false);
        }
        if(!mProgressDialog.isShowing()){
            mProgressDialog.show();
        }
    }
    /**
     * Does nothing when no dialog was created or it is already hidden, so it can be called
     * repeatedly.
     */
    public void  removeProgressDialog(){
        if(mProgressDialog!=null&&mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }
    /**
     * With no stored token the user goes to BaoxiaLoginActivity, and the requested class and
     * bundle are dropped.
     */
    public void checkNeedLogin(Class<?> classes,Bundle bundle) {
        if (TextUtils.isEmpty(SPUtil.getInstance().getString("token"))) {
            IntentUtil.intentDIY(BaoxiaBaseActivity.this, BaoxiaLoginActivity.class);
        } else {
            IntentUtil.intentDIY(BaoxiaBaseActivity.this,classes, bundle);
        }
    }
    public void intent(Class<?> classes) {
        IntentUtil.intentDIY(BaoxiaBaseActivity.this, classes);
    }

    public void intent(Class<?> classes,Bundle bundle) {
        IntentUtil.intentDIY(BaoxiaBaseActivity.this, classes, bundle);
    }

    /**
     * The two ForResult variants differ only in the IntentUtil transition method, left-to-right
     * versus bottom-to-top.
     */
    public void intentBundleForResult(Class<?> classes,Bundle bundle,int requestCode) {
        IntentUtil.intentResultDIYLeftToRight(BaoxiaBaseActivity.this, classes, bundle, requestCode);
    }
    public void intentBundleForResultBottomToTop(Class<?> classes,Bundle bundle,int requestCode) {
        IntentUtil.intentResultDIYBottomToTop(BaoxiaBaseActivity.this, classes, bundle, requestCode);
    }
    public void intentForResult(Class<?> classes,int requestCode) {
        IntentUtil.intentResultDIYLeftToRight(BaoxiaBaseActivity.this, classes, requestCode);
    }
    /**
     * Same test checkNeedLogin uses: a missing or empty "token" means logged out.
     */
    public boolean isLogin()
    {
        String token=SPUtil.getInstance().getString("token");
        if(TextUtils.isEmpty(token)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Builds request headers: "time" is the current Unix time in whole seconds, and "sr" is
     * computed from param and that same time by Encryption.getSr.
     */
    public Map<String, String> getHttpHeader(Map<String,Object> param) {
        Map<String, String> map = new HashMap<String, String>();
        // Integer division truncates milliseconds; for example, 12345678 ms gives time 12345 and
        // the header value "12345".
        long time = System.currentTimeMillis() / 1000;
        String sr = Encryption.getSr(param, time);
        map.put("time", "" + time);
        map.put("sr", sr);
        return map;
    }
}
