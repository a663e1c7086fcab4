/*
 * Base fragment that rebuilds its view on every onCreateView and runs the subclass hooks in order:
 * initView, setListener, initData, processLogic. Visibility is derived from setUserVisibleHint
 * together with onResume and onPause. The first time the fragment becomes visible it calls
 * onLazyLoadOnce, and on each change it calls onVisibleToUser or onInvisibleToUser. The host must
 * be a BaoxiaBaseActivity, whose instance is used to inflate views, build dialogs and show toasts.
 */
package com.solvanix.baoxia.basebaoxia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garratia.commen.util.LogUtil;
import com.garratia.commen.util.ToastUtil;
import com.garratia.commen.view.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.solvanix.baoxia.R;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaoxiaBaseFragment extends Fragment {

    protected Context mContext;
    public LoadingDialog mProgressDialog;
    protected BaoxiaBaseActivity mActivity;

    /**
     * Set on the first visible transition and never reset, so onLazyLoadOnce runs once per
     * fragment instance.
     */
    protected boolean mIsLoadedData = false;
    public CompositeDisposable mDisposable=new CompositeDisposable();
    protected Unbinder unBinder;
    protected View statusBarView;

    protected abstract int getRootLayoutResID();

    /**
     * 初始化布局
     *
     * @param savedInstanceState
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 业务逻辑
     *
     * @param savedInstanceState
     */
    protected abstract void processLogic(Bundle savedInstanceState);

    /**
     * 设置监听
     */
    protected abstract void setListener();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a BaoxiaBaseActivity.
        mActivity = (BaoxiaBaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    /**
     * Kept across view recreations; isCreated reports whether a view has been built at least once.
     */
    protected View mContentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both branches inflate a fresh view and rerun all hooks with the given
        // savedInstanceState; the second branch first detaches the previous view from its old
        // parent.
        if (null == mContentView) {
            // Inflated with the host activity and a null root, so container is not used as the
            // layout parent.
            mContentView = LayoutInflater.from(mActivity).inflate(getRootLayoutResID(), null);
            unBinder = ButterKnife.bind(this, mContentView);
            initView(savedInstanceState);
            setListener();
            initData();
            processLogic(savedInstanceState);
        } else {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (null != parent) {
                parent.removeView(mContentView);
            }
            mContentView = LayoutInflater.from(mActivity).inflate(getRootLayoutResID(), null);
            unBinder = ButterKnife.bind(this, mContentView);
            initView(savedInstanceState);
            setListener();
            initData();
            processLogic(savedInstanceState);
        }
        // Optional view with id status_bar_view; if the layout has one, ImmersionBar sizes it to
        // the status bar.
        statusBarView=mContentView.findViewById(R.id.status_bar_view);
        fitsLayoutOverlap();
        return mContentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment is not resumed, the hint is only stored and onResume applies it later.
        if (isResumed()) {
            handleOnVisibilityChangedToUser(isVisibleToUser);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Disposal and unbinding happen in onDestroy, so they cover the whole fragment lifetime, not
     * each view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mDisposable!=null) {
            mDisposable.dispose();
        }
        if(null!=unBinder){
            unBinder.unbind();
        }
    }

    public boolean isCreated() {
       return mContentView!=null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause only count as visibility changes while the user-visible hint is true.
        if (getUserVisibleHint()) {
            handleOnVisibilityChangedToUser(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            handleOnVisibilityChangedToUser(false);
        }
    }

    /**
     * Example: the first resume with hint true flips mIsLoadedData to true, calls onLazyLoadOnce,
     * then onVisibleToUser; later resumes call only onVisibleToUser.
     */
    private void handleOnVisibilityChangedToUser(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            LogUtil.e("visableTag   isVisibleToUser current=>>" + getClass().getSimpleName() + "  " + isVisibleToUser);
            if (!mIsLoadedData) {
                mIsLoadedData = true;
                onLazyLoadOnce();
            }
            onVisibleToUser();
        } else {
            onInvisibleToUser();
        }
    }

    /**
     * 懒加载，仅当用户可见切完成了初始化后才会回调
     */
    protected void onLazyLoadOnce() {
    }

    /**
     * 对用户可见时触发该方法
     */
    protected void onVisibleToUser() {
    }

    /**
     * 对用户不可见时触发该方法
     */
    protected void onInvisibleToUser() {
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs; hide and show through a transaction do not reach the visibility callbacks.
        LogUtil.e("visableTag      hidden current=>>" + hidden + "  " + getClass().getSimpleName());
    }

    public void showToast(String text){
        ToastUtil.makeText(mActivity,text).show();
    }
    /**
     * Both dialog methods build on the host activity and reuse the first dialog created, like the
     * activity versions.
     */
    public  void  showProgressDialog(){
        if(mProgressDialog==null){
            mProgressDialog=new LoadingDialog(mActivity);
        }
        if(!mProgressDialog.isShowing()){
            mProgressDialog.show();
        }
    }
    public  void  showProgressDialogNoCancle(){
        if(mProgressDialog==null){
            mProgressDialog=new LoadingDialog(mActivity,false);
        }
        if(!mProgressDialog.isShowing()){
            mProgressDialog.show();
        }
    }
    public void  removeProgressDialog(){
        if(mProgressDialog!=null&&mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }

    /**
     * 处理会重叠的布局
     */
    private void fitsLayoutOverlap() {
        // Does nothing when the layout has no status_bar_view.
        if (null != statusBarView) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        }
    }
}
