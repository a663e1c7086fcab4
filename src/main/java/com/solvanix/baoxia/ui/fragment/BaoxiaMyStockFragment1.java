/*
 * Shows a paged list of the user's stock items of one type (mParam1), fetched from myMaterial, and
 * lets each row be opened as a box or given away. Pull-to-refresh, the adapter's load-more module,
 * the lazy first load, the REFRESH_BOX event and the two RefreshLayout callbacks all go through
 * requestData, which shares the page counter with them: callers set page to 1 to reload from the
 * start, and each successful response advances it. Opening calls openBox, reloads page 1 and
 * starts BaoxiaOpenBoxActivity with the result. Giving calls giveThing, reloads page 1, then loads
 * the item image with Glide and shares a WeChat mini-program card that uses it as the thumbnail.
 * EventBus registration in initView is paired with unregistration in onDestroyView.
 */
package com.solvanix.baoxia.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.IntentUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseFragment;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaOpenBoxResult;
import com.solvanix.baoxia.entity.BaoxiaSendResult;
import com.solvanix.baoxia.entity.BaoxiaStockBean;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.activity.BaoxiaMyStockActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaOpenBoxActivity;
import com.solvanix.baoxia.ui.dialog.BaoxiaShareHintDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功     能；我的超享页面
 */
public class BaoxiaMyStockFragment1 extends BaoxiaBaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the list type and from which onCreate reads it
     * back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.smart_refresh_view)
    SwipeRefreshLayout smartRefreshView;
    /**
     * List type, sent as "type" to myMaterial and giveThing; it stays 0 when the fragment has no
     * arguments.
     */
    private int mParam1;
    /**
     * Next page to request, counting from 1; because success increments it after each shown page,
     * it points one past the last page loaded.
     */
    private int page = 1;
    private BaoxiaAdapter chaoXiangAdapter;
    private BaseLoadMoreModule loadMore;

    /**
     * Passes the type through fragment arguments, which Android restores when it re-creates the
     * fragment, so mParam1 is not lost.
     */
    public static BaoxiaMyStockFragment1 newInstance(int param1) {
        BaoxiaMyStockFragment1 fragment = new BaoxiaMyStockFragment1();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initView; without it the bus would keep delivering
        // REFRESH_BOX to a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_my_stock_baoxia;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        dataRv.setLayoutManager(linearLayoutManager);
        chaoXiangAdapter = new BaoxiaAdapter();
        dataRv.setAdapter(chaoXiangAdapter);
        // Only clicks on these two child views reach the listener below.
        chaoXiangAdapter.addChildClickViewIds(R.id.open_btn, R.id.send_btn);
        chaoXiangAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.open_btn:
                        //超享开箱
                        TreeMap<String, Object> map = new TreeMap<>();
                        // The clicked row's val_id is sent as box_id.
                        map.put("box_id", chaoXiangAdapter.getItem(position).getVal_id());
                        BaoxiaBaseObserver<BaseResult<BaoxiaOpenBoxResult>> boxObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaOpenBoxResult>>(mActivity, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
                            @Override
                            public void success(BaseResult<BaoxiaOpenBoxResult> data) {
                                // After a successful open the list reloads from page 1, passing
                                // MODEL_NO instead of a dialog or toast mode.
                                page = 1;
                                requestData(BaoxiaBaseObserver.MODEL_NO);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("data", data.getData());
                                // The reload's response is delivered later on the main thread, so
                                // the adapter still holds the clicked row when this reads
                                // position.
                                bundle.putInt("boxId", chaoXiangAdapter.getItem(position).getVal_id());
                                IntentUtil.intentDIY(mActivity, BaoxiaOpenBoxActivity.class, bundle, R.anim.scale_in_center, R.anim.scale_out);
                            }

                            @Override
                            public void error(BaseResult<BaoxiaOpenBoxResult> data) {
                                super.error(data);

                            }
                        };
                        // Kept in mDisposable together with the fragment's other request
                        // observers.
                        mDisposable.add(boxObserver);
                        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                                .openBox(mActivity.getHttpHeader(map), map)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(boxObserver);
                        break;
                    case R.id.send_btn:
                        //赠送
                        BaoxiaShareHintDialog baoxiaShareHintDialog = new BaoxiaShareHintDialog(mActivity, chaoXiangAdapter.getItem(position), new BaoxiaShareHintDialog.OnShareClick() {
                            @Override
                            public void onShareClick(int number) {
                                getSendParam(chaoXiangAdapter.getItem(position), number);
                            }
                        });
                        baoxiaShareHintDialog.show();
                        break;
                }
            }
        });
        // A pull-down restarts paging from page 1.
        smartRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });
        loadMore = chaoXiangAdapter.getLoadMoreModule();
        // With this off, the load-more module does not fire when the first page does not fill the
        // screen.
        loadMore.setEnableLoadMoreIfNotFullPage(false);
        loadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Does not reset page, so this fetches the page after the last one loaded.
                requestData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });


    }

    /**
     * Sends type, val_id and give_num to giveThing; on success it reloads page 1, then builds the
     * share card from the returned thing name, image and share data.
     */
    private void getSendParam(BaoxiaStockBean.DataBean chaobiInfoBean, int give_num) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("type", mParam1);
        map.put("val_id", chaobiInfoBean.getVal_id());
        map.put("give_num", give_num);
        BaoxiaBaseObserver<BaseResult<BaoxiaSendResult>> sendObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaSendResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaSendResult> data) {
                // Without result data there is nothing to share, so the list reload is skipped as
                // well.
                if (data.getData() == null) {
                    return;
                }
                page = 1;
                requestData(BaoxiaBaseObserver.MODEL_NO);
                final BaoxiaSendResult result = data.getData();

                //Get a Bitmap corresponding to a specified width and height
                Glide.with(getActivity())
                        .asBitmap().load(result.getThing_image())
                        .override(200,200)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The API object is created and registered on each share instead
                                // of being kept in a field.
                                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
                                //注册
                                api.registerApp("YOUR_WECHAT_APP_ID");
                                // 初始化一个 WXMiniProgramObject，填写原始 id 和页面路径
                                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                                miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                                // original_id picks the mini-program and invite_url the page it
                                // opens to.
                                miniProgramObj.userName = result.getShare().getOriginal_id();     // 小程序原始id
                                miniProgramObj.path = result.getShare().getInvite_url();            //小程序页面路径
                                // 小程序MediaMessage
                                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                                msg.title = result.getThing_name();                    // 小程序消息title
                                msg.description = result.getThing_name();               // 小程序消息desc
                                getContext().getResources();
                                //压缩图片
                                ByteArrayOutputStream out = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality value 100 has no effect and the
                                // byte size follows from the bitmap.
                                resource.compress(Bitmap.CompressFormat.PNG, 100, out);
                                msg.thumbData = out.toByteArray();                                     // 小程序消息封面图片

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = "miniProgram";
                                req.message = msg;
                                // WXSceneSession sends the card to a chat instead of posting it
                                // elsewhere.
                                req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
                                api.sendReq(req);
                            }
                        });
            }
        };
        mDisposable.add(sendObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .giveThing(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sendObserver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(BaoxiaEventBusBean messageEvent) {
        if (messageEvent == null) {
            return;
        }
        switch (messageEvent.getEvent()) {
            case BaoxiaEventBusBean.REFRESH_BOX:
                // Only the list whose type is 1 reloads on REFRESH_BOX; instances of other types
                // ignore it.
                if (mParam1 == 1) {
                    page = 1;
                    requestData(BaoxiaBaseObserver.MODEL_TOAST);
                }
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // The first load passes MODEL_SHOW_DIALOG_TOAST, while refreshes and load-more pass
        // MODEL_TOAST and reloads after an action pass MODEL_NO.
        requestData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
    }

    /**
     * Requests the current page, 10 items at a time, for this type; model is handed to the
     * observer to choose its feedback mode.
     */
    private void requestData(int model) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("type", mParam1);
        map.put("page", page);
        map.put("page_size", 10);
        BaoxiaBaseObserver<BaseResult<BaoxiaStockBean>> listObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaStockBean>>(this, model) {
            @Override
            public void success(BaseResult<BaoxiaStockBean> data) {
                // Stops the swipe spinner once a response arrives.
                smartRefreshView.setRefreshing(false);
                BaoxiaStockBean stockBean = data.getData();
                if (stockBean != null) {
                    ((BaoxiaMyStockActivity) getActivity()).chaobiNumberTv.setText(stockBean.getMy_tidal_coin() + "");
                }
                if (stockBean == null || stockBean.getData() == null) {
                    return;
                }
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    chaoXiangAdapter.setNewInstance(stockBean.getData());
                } else {
                    chaoXiangAdapter.addData(stockBean.getData());
                }
                // Example: total 25 with 10 per page; after page 2 the adapter holds 20 < 25, so
                // loading continues, and after page 3 it holds 25, so loadMoreEnd stops further
                // requests.
                if (stockBean.getTotal() > chaoXiangAdapter.getData().size()) {
                    loadMore.loadMoreComplete();
                } else {
                    loadMore.loadMoreEnd();
                }
                // Only reached when a list arrived, so a failed or empty response leaves page
                // unchanged and the next request asks for the same page.
                page++;
            }
        };
        mDisposable.add(listObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .myMaterial(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listObserver)
        ;
    }

    /**
     * Same as the adapter's load-more path: page is not reset.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData(BaoxiaBaseObserver.MODEL_TOAST);
    }

    /**
     * Same as the swipe-refresh listener: restart from page 1.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        requestData(BaoxiaBaseObserver.MODEL_TOAST);
    }
}
