/*
 * Shows one paged list of the user's stock in a RecyclerView, picking its adapter, item buttons
 * and request "type" from an int given through newInstance (1 to 4). The shared page counter
 * drives every call to requestData, which asks myMaterial for ten items at a time. A refresh or an
 * action resets the counter to 1 first. Each successful response advances the counter by one. Item
 * actions either call the server directly (openBox, giveThing) or open dialogs and other
 * activities, and most of them reload page 1 afterward. EventBus messages trigger a
 * pull-to-refresh only in the fragment whose mode matches the event.
 */
package com.solvanix.baoxia.ui.fragment;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.IntentUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaAdapter;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaDaoJuAdapter;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaShangPinAdapter;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaSuiPianAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseFragment;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaOpenBoxResult;
import com.solvanix.baoxia.entity.BaoxiaSendResult;
import com.solvanix.baoxia.entity.BaoxiaStockBean;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.activity.BaoxiaDuiHuanListActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaGoodsDetailActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaMyStockActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaOpenBoxActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaWithDrawGoodsActivity;
import com.solvanix.baoxia.ui.activity.MainActivity;
import com.solvanix.baoxia.ui.dialog.BaoxiaSaleChaokaDialog;
import com.solvanix.baoxia.ui.dialog.BaoxiaShareHintDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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
 * Implements OnRefreshLoadMoreListener so that smartRefreshView can call onRefresh and onLoadMore
 * on this fragment directly.
 */
public class BaoxiaMyStockFragment extends BaoxiaBaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Holds the next page to request, starting at 1. Only a successful response in requestData
     * increments it, and reloads set it back to 1. For example, after the first load it is 2, so
     * the next load-more asks for page 2 and then leaves it at 3.
     */
    private int page = 1;
    private static final String ARG_PARAM1 = "param1";
    /**
     * Holds the list mode. It selects the adapter in initView and is sent as "type" by both
     * requestData and getSendParam. Only 1 to 4 are handled; any other value, including the
     * default 0 when no arguments exist, leaves every adapter null and sets no adapter.
     */
    private int mParam1;
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    /**
     * Is created and used only when mParam1 is 1. The other three adapters are likewise used for
     * modes 2, 3 and 4.
     */
    private BaoxiaAdapter chaoXiangAdapter;
    /**
     * 碎片
     */
    private BaoxiaSuiPianAdapter suiPianAdapter;
    /**
     * 商品
     */
    private BaoxiaShangPinAdapter shangPinAdapter;
    private BaoxiaDaoJuAdapter daoJuAdapter;

    public BaoxiaMyStockFragment() {
    }

    /**
     * Puts the mode into the fragment arguments rather than a field, so that onCreate can read it
     * back when the fragment is recreated.
     */
    public static BaoxiaMyStockFragment newInstance(int param1) {
        BaoxiaMyStockFragment fragment = new BaoxiaMyStockFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so each created view holds exactly one
        // EventBus registration. EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_my_stock_baoxia;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        dataRv.setLayoutManager(manager);
        // Registers before the adapter switch, so eventMsg can receive events from the moment the
        // view exists.
        EventBus.getDefault().register(this);
        // Each case builds only its own adapter. The fields for the other modes stay null, and
        // requestData only touches the one for mParam1.
        switch (mParam1) {
            case 1:
                chaoXiangAdapter = new BaoxiaAdapter();
                dataRv.setAdapter(chaoXiangAdapter);
                // BaseQuickAdapter delivers child clicks only for the ids registered here, so the
                // listener below sees just these two buttons.
                chaoXiangAdapter.addChildClickViewIds(R.id.open_btn, R.id.send_btn);
                chaoXiangAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.open_btn:
                                // The same sorted TreeMap goes to getHttpHeader and becomes the
                                // request parameters, so the headers are built from exactly the
                                // parameters that are sent.
                                TreeMap<String, Object> map = new TreeMap<>();
                                map.put("box_id", chaoXiangAdapter.getItem(position).getVal_id());
                                BaoxiaBaseObserver openBoxObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaOpenBoxResult>>(mActivity, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
                                    @Override
                                    public void success(BaseResult<BaoxiaOpenBoxResult> data) {
                                        // Starts a silent reload of page 1. The response arrives
                                        // later on the main thread, so the adapter still holds the
                                        // old list when getItem(position) runs two lines below.
                                        page = 1;
                                        requestData(BaoxiaBaseObserver.MODEL_NO);
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("data", data.getData());
                                        bundle.putInt("boxId", chaoXiangAdapter.getItem(position).getVal_id());
                                        IntentUtil.intentDIY(mActivity, BaoxiaOpenBoxActivity.class, bundle, R.anim.scale_in_center, R.anim.scale_out);
                                    }

                                    // Only delegates to the base handling; a failed open leaves
                                    // the list and page unchanged.
                                    @Override
                                    public void error(BaseResult<BaoxiaOpenBoxResult> data) {
                                        super.error(data);
                                    }
                                };
                                // The observer is added to mDisposable before subscribing, so it
                                // is already tracked when the request starts.
                                mDisposable.add(openBoxObserver);
                                BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                                        .openBox(mActivity.getHttpHeader(map), map)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(openBoxObserver);
                                break;
                            case R.id.send_btn:
                                // The dialog reports the quantity the user chose, and getSendParam
                                // then issues the give request for that item with that number.
                                new BaoxiaShareHintDialog(mActivity, chaoXiangAdapter.getItem(position), new BaoxiaShareHintDialog.OnShareClick() {
                                    @Override
                                    public void onShareClick(int number) {
                                        getSendParam(chaoXiangAdapter.getItem(position), number);
                                    }
                                }).show();
                                break;
                        }
                    }
                });
                break;
            case 2:
                suiPianAdapter = new BaoxiaSuiPianAdapter();
                dataRv.setAdapter(suiPianAdapter);
                suiPianAdapter.addChildClickViewIds(R.id.hecheng_btn, R.id.send_btn, R.id.sale_btn, R.id.duihuan_btn);
                suiPianAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        BaoxiaStockBean.DataBean item = suiPianAdapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.hecheng_btn:
                                // Lets only items with is_synthesis equal to 1 and a positive num
                                // go on. For example, num 0 shows the toast and returns before any
                                // navigation.
                                if (item.getIs_synthesis() != 1 || item.getNum() <= 0) {
                                    showToast("该酷卡暂不支持强化");
                                    return;
                                }
                                Bundle bundle = new Bundle();
                                // Hands index 2 and the item to MainActivity and then finishes the
                                // host activity, so the user does not come back to this list.
                                bundle.putInt("index", 2);
                                bundle.putParcelable("data",item);
                                mActivity.intent(MainActivity.class, bundle);
                                mActivity.finish();
                                break;
                            case R.id.send_btn:
                                new BaoxiaShareHintDialog(mActivity, suiPianAdapter.getItem(position), new BaoxiaShareHintDialog.OnShareClick() {
                                    @Override
                                    public void onShareClick(int number) {
                                        getSendParam(suiPianAdapter.getItem(position), number);
                                    }
                                }).show();
                                break;
                            case R.id.sale_btn:
                                BaoxiaSaleChaokaDialog dialog = new BaoxiaSaleChaokaDialog(mActivity, item);
                                dialog.show();
                                // The listener is attached right after show() and reloads page 1
                                // on any dismissal, whether or not a sale happened.
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        page = 1;
                                        requestData(BaoxiaBaseObserver.MODEL_NO);
                                    }
                                });
                                break;
                            case R.id.duihuan_btn:
                                Bundle bundle1 = new Bundle();
                                // Sends only the item's val_id, under "chipId", to the exchange
                                // list screen.
                                bundle1.putInt("chipId", suiPianAdapter.getItem(position).getVal_id());
                                mActivity.intent(BaoxiaDuiHuanListActivity.class, bundle1);
                                break;
                        }
                    }
                });
                break;
            case 3:
                shangPinAdapter = new BaoxiaShangPinAdapter();
                // Mode 3 reacts to two kinds of click. A tap anywhere on the row opens the goods
                // detail by val_id. The child clicks below handle the sale and tihuo buttons.
                shangPinAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        BaoxiaStockBean.DataBean item = shangPinAdapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", item.getVal_id());
                        mActivity.intent(BaoxiaGoodsDetailActivity.class, bundle);
                    }
                });
                dataRv.setAdapter(shangPinAdapter);
                shangPinAdapter.addChildClickViewIds(R.id.sale_btn, R.id.tihuo_btn);
                shangPinAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        BaoxiaStockBean.DataBean item = shangPinAdapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.sale_btn:
                                // Uses the three-argument dialog with 2. No dismiss listener is
                                // attached here, so this list is not reloaded when the dialog
                                // closes.
                                new BaoxiaSaleChaokaDialog(mActivity, item, 2).show();
                                break;
                            case R.id.tihuo_btn:
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("data", item);
                                mActivity.intent(BaoxiaWithDrawGoodsActivity.class, bundle);
                                break;
                        }
                    }
                });
                break;
            case 4:
                daoJuAdapter = new BaoxiaDaoJuAdapter();
                dataRv.setAdapter(daoJuAdapter);
                // Only open_btn is registered, so the listener does not check the view id. Every
                // child click here is that button.
                daoJuAdapter.addChildClickViewIds(R.id.open_btn);
                daoJuAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        BaoxiaStockBean.DataBean item = daoJuAdapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 2);
                        bundle.putParcelable("daoju", item);
                        mActivity.intent(MainActivity.class, bundle);
                        mActivity.finish();
                    }
                });
                break;
        }
        // Is set after the switch for all modes, so refresh and load-more work even when no
        // adapter was created.
        smartRefreshView.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Sends give_num of an item with the current mode as "type" through giveThing. On a non-null
     * result it reloads page 1 and fetches the returned image as a 200 by 200 bitmap. Once the
     * image is ready, it shares a mini-program card to a chat session through the WeChat SDK.
     */
    private void getSendParam(BaoxiaStockBean.DataBean item, int give_num) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("type", mParam1);
        map.put("val_id", item.getVal_id());
        map.put("give_num", give_num);
        BaoxiaBaseObserver sendObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaSendResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaSendResult> data) {
                // A null payload skips both the reload and the share, even though the call
                // succeeded.
                if (data.getData() == null) {
                    return;
                }
                page = 1;
                requestData(BaoxiaBaseObserver.MODEL_NO);
                BaoxiaSendResult result = data.getData();
                // The share is built only inside onResourceReady. If the image fails to load,
                // nothing is sent, while the reload has already started.
                Glide.with(getActivity())
                        .asBitmap()
                        .load(result.getThing_image())
                        .override(200, 200)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // A new IWXAPI is created and registered on every share, so no SDK
                                // state is kept between calls.
                                IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID_PLACEHOLDER", true); // 传入AppID
                                iwxapi.registerApp("WX_APP_ID_PLACEHOLDER"); // 将App注册到微信
                                WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject(); // 初始化小程序对象
                                wxMiniProgramObject.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                                wxMiniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                                // The mini-program user name and path both come from the share
                                // block of the server response, not from anything stored locally.
                                wxMiniProgramObject.userName = result.getShare().getOriginal_id();     // 小程序原始id
                                wxMiniProgramObject.path = result.getShare().getInvite_url();            // 小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                                WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject); // 小程序消息封装
                                msg.title = result.getThing_name();
                                msg.description = result.getThing_name();
                                Resources res = getContext().getResources();
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // Uses PNG, which is lossless, so the quality argument of 100 has
                                // no effect. The thumbnail comes from the bitmap Glide already
                                // downsized to 200 by 200.
                                resource.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                msg.thumbData = baos.toByteArray();
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = "miniProgram"; // transaction字段用于唯一标识一个请求
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneSession; //目前支持会话和收藏，WXSceneSession代表发送到会话，WXSceneFavorite代表添加到收藏，WXSceneTimeline代表发送到朋友圈
                                iwxapi.sendReq(req);
                            }
                        });
            }
        };
        // This observer is also tracked in mDisposable, just like the open-box and list observers.
        mDisposable.add(sendObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).giveThing(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sendObserver);
    }

    /**
     * Has no body; the first load comes from onLazyLoadOnce.
     */
    @Override
    protected void initData() {

    }

    /**
     * Runs on the main thread because it touches smartRefreshView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(BaoxiaEventBusBean messageEvent) {
        if (messageEvent == null) {
            return;
        }
        // Each event refreshes only its matching mode: REFRESH_BOX for 1, REFRESH_GOODS for 3, and
        // EVENT_BUY_DAOJU for 4. Mode 2 reacts to none of them.
        switch (messageEvent.getEvent()) {
            case BaoxiaEventBusBean.REFRESH_BOX:
                if (mParam1 == 1) {
                    page = 1;
                    // autoRefresh shows the refresh header and leads to onRefresh, which sets page
                    // to 1 again and requests it.
                    smartRefreshView.autoRefresh();
                }
                break;
            case BaoxiaEventBusBean.REFRESH_GOODS:
                if (mParam1 == 3) {
                    page = 1;
                    smartRefreshView.autoRefresh();
                }
                break;
            case BaoxiaEventBusBean.EVENT_BUY_DAOJU:
                if (mParam1 == 4) {
                    page = 1;
                    smartRefreshView.autoRefresh();
                }
                break;
        }
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // Makes the first request with the dialog-and-toast model, while later refreshes and
        // load-mores use MODEL_TOAST and reloads after actions use MODEL_NO.
        requestData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
    }

    /**
     * Requests page `page` of size 10 for the current mode. It replaces or appends the adapter
     * data, decides whether more pages remain, and advances page.
     */
    private void requestData(int model) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("type", mParam1);
        map.put("page", page);
        map.put("page_size", 10);
        BaoxiaBaseObserver stockObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaStockBean>>(this, model) {
            @Override
            public void success(BaseResult<BaoxiaStockBean> data) {
                // Ends the refresh and re-enables load-more before any null checks, so the header
                // stops spinning even when the payload is empty.
                smartRefreshView.finishRefresh();
                smartRefreshView.setEnableLoadMore(true);
                BaoxiaStockBean stockBean = data.getData();
                if (stockBean != null) {
                    ((BaoxiaMyStockActivity) getActivity()).chaobiNumberTv.setText(stockBean.getMy_tidal_coin() + "");
                }
                // A missing payload or list returns here, leaving the adapter, the load-more
                // footer and page unchanged.
                if (stockBean == null || stockBean.getData() == null) {
                    return;
                }
                // Page 1 replaces the whole list, which discards the older pages after a refresh.
                // Later pages are appended.
                if (page == 1){
                    switch (mParam1) {
                        case 1:
                            chaoXiangAdapter.setNewInstance(data.getData().getData());
                            break;
                        case 2:
                            suiPianAdapter.setNewInstance(data.getData().getData());
                            break;
                        case 3:
                            shangPinAdapter.setNewInstance(data.getData().getData());
                            break;
                        case 4:
                            daoJuAdapter.setNewInstance(data.getData().getData());
                            break;
                    }
                }else {
                    switch (mParam1) {
                        case 1:
                            chaoXiangAdapter.addData(data.getData().getData());
                            break;
                        case 2:
                            suiPianAdapter.addData(data.getData().getData());
                            break;
                        case 3:
                            shangPinAdapter.addData(data.getData().getData());
                            break;
                        case 4:
                            daoJuAdapter.addData(data.getData().getData());
                            break;
                    }
                }

                // Compares the server total with the adapter's current size. For example, with a
                // total of 23, pages 1 and 2 bring the size to 10 and then 20, and both call
                // finishLoadMore. Page 3 adds 3 to reach 23, which is not greater than the total,
                // so the footer switches to no more data.
                switch (mParam1) {
                    case 1:
                        if (stockBean.getTotal() > chaoXiangAdapter.getData().size()) {
                            smartRefreshView.finishLoadMore();
                        } else {
                            smartRefreshView.finishLoadMoreWithNoMoreData();
                        }
                        break;
                    case 2:
                        if (stockBean.getTotal() > suiPianAdapter.getData().size()) {
                            smartRefreshView.finishLoadMore();
                        } else {
                            smartRefreshView.finishLoadMoreWithNoMoreData();
                        }
                        break;
                    case 3:
                        Log.e("eeeeeeeeeee",stockBean.getTotal()+"===="+ shangPinAdapter.getData().size());
                        if (stockBean.getTotal() > shangPinAdapter.getData().size()) {
                            smartRefreshView.finishLoadMore();
                        } else {
                            smartRefreshView.finishLoadMoreWithNoMoreData();
                        }
                        break;
                    case 4:
                        if (stockBean.getTotal() > daoJuAdapter.getData().size()) {
                            smartRefreshView.finishLoadMore();
                        } else {
                            smartRefreshView.finishLoadMoreWithNoMoreData();
                        }
                        break;
                }
                // Is the only place page advances, so a failed or empty response lets the next
                // load-more retry the same page.
                page++;
            }
        };
        mDisposable.add(stockObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).myMaterial(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stockObserver);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Does not touch page, so it asks for the page left by the last successful response.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData(BaoxiaBaseObserver.MODEL_TOAST);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 so the success handler replaces the list instead of appending to it.
        page = 1;
        requestData(BaoxiaBaseObserver.MODEL_TOAST);

    }
}
