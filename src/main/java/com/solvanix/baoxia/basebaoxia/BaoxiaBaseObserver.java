/*
 * RxJava observer for BaseResult responses that can be tied to a BaoxiaBaseActivity or
 * BaoxiaBaseFragment through weak references. The integer model chooses the UI feedback. onStart
 * checks connectivity and may show the host's loading dialog. onNext sends code 1 to success and
 * anything else to an optional toast plus error. onError and onComplete dismiss that dialog. With
 * no host, or a host that has been collected, every UI step is skipped and only success and error
 * run.
 */
package com.solvanix.baoxia.basebaoxia;

import android.text.TextUtils;

import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.NetStatusUtil;

import io.reactivex.observers.DisposableObserver;

import java.lang.ref.WeakReference;

/**
 * 自定义Observer
 */
public class BaoxiaBaseObserver<T extends BaseResult> extends DisposableObserver<T> {
    /**
     * Mode values checked by the methods below. Dialog at start: LAYOUT, ALL, ONLY_SHOW_DIALOG,
     * SHOW_DIALOG_TOAST. Toast on failure: TOAST, ALL, HIDE_DIALOG_SHOW_TOAST,
     * HIDE_DIALOG_SHOW_ALL, SHOW_DIALOG_TOAST. REFRESH, LOADMORE and NO match none of these
     * checks.
     */
    public static final int MODEL_TOAST=1;
    public static final int MODEL_LAYOUT=2;
    public static final int MODEL_ALL=3;
    /**
     * // 什么都不干
     */
    public static final int MODEL_NO=4;
    public static final int MODEL_REFRESH=5;
    public static final int MODEL_LOADMORE=6;
    public static final int MODEL_HIDE_DIALOG=7;
    public static final int MODEL_HIDE_DIALOG_SHOW_TOAST=8;
    public static final int MODEL_HIDE_DIALOG_SHOW_LAYOUT=9;
    public static final int MODEL_HIDE_DIALOG_SHOW_ALL=10;
    public static final int MODEL_ONLY_SHOW_DIALOG=11;
    public static final int MODEL_SHOW_LOADING_LAYOUT_AND_ERROR_LAYOUT=12;
    public static final int MODEL_SHOW_DIALOG_TOAST=13;




    /**
     * Weak references let a pending request outlive its screen; every use calls get() again
     * because the host can be collected in between.
     */
    private  WeakReference<BaoxiaBaseActivity>  mActivityWeakReference;
    private  WeakReference<BaoxiaBaseFragment>  mFragmentWeakReference;
    private boolean isShowProgressDialog=false;
    private int model=MODEL_NO;

    /**
     * No host is stored, so connectivity checks, dialogs and toasts are all skipped.
     */
    public BaoxiaBaseObserver( ) {
        model=MODEL_NO;
    }

    /**
     * The single-argument constructors default to MODEL_LAYOUT: a dialog at start and dismissal on
     * completion, but no failure toast.
     */
    public BaoxiaBaseObserver(BaoxiaBaseActivity  context) {
        mActivityWeakReference=new WeakReference<>(context);
        model=MODEL_LAYOUT;
    }
    public BaoxiaBaseObserver(BaoxiaBaseActivity  context,int showModel) {
        mActivityWeakReference=new WeakReference<>(context);
        this.model=showModel;
    }
    public BaoxiaBaseObserver(BaoxiaBaseFragment fragment) {
        mFragmentWeakReference=new WeakReference<>(fragment);
        model=MODEL_LAYOUT;
    }

    public BaoxiaBaseObserver(BaoxiaBaseFragment fragment, int showModel) {
        mFragmentWeakReference=new WeakReference<>(fragment);
        this.model=showModel;
    }



    @Override
    protected void onStart() {
        super.onStart();
        // Without a connection this shows a toast and returns before any dialog; the observer
        // stays subscribed.
        if(mActivityWeakReference!=null&&mActivityWeakReference.get()!=null){
            if(!NetStatusUtil.isHasConnection(mActivityWeakReference.get())){
                mActivityWeakReference.get().showToast("网络连接异常，请检查网络连接");
                return;
            }
            if(model==MODEL_LAYOUT||model==MODEL_ALL||model==MODEL_ONLY_SHOW_DIALOG||model==MODEL_SHOW_DIALOG_TOAST){
                mActivityWeakReference.get().showProgressDialog();
            }
        }

        if(mFragmentWeakReference!=null&&mFragmentWeakReference.get()!=null){
            // The fragment branch checks connectivity against the fragment's context rather than
            // the host activity.
            if(!NetStatusUtil.isHasConnection(mFragmentWeakReference.get().getContext())){
                mFragmentWeakReference.get().showToast("网络连接异常，请检查网络连接");
                return;
            }
            if(model==MODEL_LAYOUT||model==MODEL_ALL||model==MODEL_ONLY_SHOW_DIALOG||model==MODEL_SHOW_DIALOG_TOAST){
                mFragmentWeakReference.get().showProgressDialog();
            }
        }
    }

    @Override
    public void onNext(T value) {
        // Only code 1 counts as success. For example, code 0 with msg "x" in MODEL_TOAST shows "x"
        // as a toast and then calls error.
        if(value.getCode()==1){
            success(value);

        }else {
            // An empty message skips the toast, but error is still called for every non-1 code.
            if(!TextUtils.isEmpty(value.getMsg())){
                if(mActivityWeakReference!=null&&mActivityWeakReference.get()!=null){
                    if(model==MODEL_TOAST||model==MODEL_ALL||model==MODEL_HIDE_DIALOG_SHOW_TOAST||model==MODEL_HIDE_DIALOG_SHOW_ALL||model==MODEL_SHOW_DIALOG_TOAST){
                        mActivityWeakReference.get().showToast(value.getMsg());
                    }
                }

                if(mFragmentWeakReference!=null&&mFragmentWeakReference.get()!=null){
                    if(model==MODEL_TOAST||model==MODEL_ALL||model==MODEL_HIDE_DIALOG_SHOW_TOAST||model==MODEL_HIDE_DIALOG_SHOW_ALL||model==MODEL_SHOW_DIALOG_TOAST){
                        mFragmentWeakReference.get().showToast(value.getMsg());
                    }
                }
            }
            error(value);
        }
    }
    /**
     * Empty hook that subclasses override to handle code-1 results.
     */
    public void success(T baseResult) {
    }

    /**
     * The base version shows nothing itself; subclasses override it to react to non-1 codes.
     */
    public void error(T baseResult) {
        if(model==MODEL_LAYOUT||model==MODEL_ALL||model==MODEL_HIDE_DIALOG_SHOW_LAYOUT||model==MODEL_HIDE_DIALOG_SHOW_ALL||model==MODEL_SHOW_LOADING_LAYOUT_AND_ERROR_LAYOUT){
            if(mActivityWeakReference!=null&&mActivityWeakReference.get()!=null){
                if(!NetStatusUtil.isHasConnection(mActivityWeakReference.get())){
                    return;
                }
            }

            if(mFragmentWeakReference!=null&&mFragmentWeakReference.get()!=null){
                if(!NetStatusUtil.isHasConnection(mFragmentWeakReference.get().getContext())){
                }
            }
        }
    }

    /**
     * Dismisses the host dialog whatever the mode and calls neither success nor error.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if(mActivityWeakReference!=null&&mActivityWeakReference.get()!=null){
            mActivityWeakReference.get().removeProgressDialog();
        }
        if(mFragmentWeakReference!=null&&mFragmentWeakReference.get()!=null){
            mFragmentWeakReference.get().removeProgressDialog();
        }

    }

    @Override
    public void onComplete() {
        // The HIDE_DIALOG modes do not show a dialog in onStart, yet they dismiss the host's
        // dialog here; MODEL_TOAST leaves any dialog open.
        if(model==MODEL_LAYOUT||model==MODEL_ALL||model==MODEL_ONLY_SHOW_DIALOG||model==MODEL_SHOW_DIALOG_TOAST||model==MODEL_HIDE_DIALOG||model==MODEL_HIDE_DIALOG_SHOW_TOAST||model==MODEL_HIDE_DIALOG_SHOW_LAYOUT||model==MODEL_HIDE_DIALOG_SHOW_ALL){
            if(mActivityWeakReference!=null&&mActivityWeakReference.get()!=null){
                mActivityWeakReference.get().removeProgressDialog();
            }
            if(mFragmentWeakReference!=null&&mFragmentWeakReference.get()!=null){
                mFragmentWeakReference.get().removeProgressDialog();
            }
        }
    }
}
