/*
 * Shows one stock category as a paged list of ten rows per myMaterial request, where the category
 * is the int argument sent as "type". Each row can be strengthened, given away, sold or exchanged.
 * The page counter is shared state: every full reload sets it to 1 before calling requestData,
 * load-more calls keep its current value, and each successful response advances it. After a give
 * succeeds, the list reloads and the returned item image becomes a WeChat mini-program card sent
 * to a chat. Success callbacks also write the coin count into the hosting BaoxiaMyStockActivity.
 */
package com.solvanix.baoxia.ui.fragment;

import android.content.DialogInterface;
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
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.baoxiaadapter.BaoxiaSuiPianAdapter;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseFragment;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaSendResult;
import com.solvanix.baoxia.entity.BaoxiaStockBean;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.activity.BaoxiaDuiHuanListActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaMyStockActivity;
import com.solvanix.baoxia.ui.activity.MainActivity;
import com.solvanix.baoxia.ui.dialog.BaoxiaSaleChaokaDialog;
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
 * Implements the refresh-layout listener interface; its onRefresh and onLoadMore follow the same
 * page rules as the swipe and adapter listeners set up in initView.
 */
public class MyStockFragment2 extends BaoxiaBaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.smart_refresh_view)
    SwipeRefreshLayout smartRefreshView;


    /**
     * Stores the category value in the arguments bundle under ARG_PARAM1 so it survives fragment
     * recreation; onCreate reads it back into mParam1.
     */
    public static MyStockFragment2 newInstance(int param1) {
        MyStockFragment2 fragment = new MyStockFragment2();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Category sent as "type" in every request; it stays 0 if the fragment was created without
     * arguments.
     */
    private int mParam1;
    private static final String ARG_PARAM1 = "param1";
    private BaoxiaSuiPianAdapter suiPianAdapter;
    private BaseLoadMoreModule loadMore;
    /**
     * One-based number of the next page to fetch; set to 1 for a full reload and incremented only
     * after a successful response that carries a list.
     */
    private int page = 1;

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
        // Pairs with the register call in initView so each view lifetime holds one registration,
        // since EventBus rejects registering the same subscriber twice.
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
        EventBus.getDefault().register(this);
        suiPianAdapter = new BaoxiaSuiPianAdapter();
        dataRv.setAdapter(suiPianAdapter);
        // Only these four button ids are routed to the child-click listener below; other taps
        // inside a row do not reach it.
        suiPianAdapter.addChildClickViewIds(R.id.hecheng_btn, R.id.send_btn, R.id.sale_btn, R.id.duihuan_btn);
        suiPianAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The row is read from the adapter at click time, so position must still index its
                // current data.
                BaoxiaStockBean.DataBean item = suiPianAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.hecheng_btn:
                        // Strengthening needs the card's synthesis flag to be 1 and at least one
                        // held copy; otherwise only a toast is shown.
                        if (item.getIs_synthesis() == 1 && item.getNum() > 0) {
                            Bundle bundle = new Bundle();
                            // Hands tab index 2 and the whole item to MainActivity through
                            // mActivity.intent, then finishes the host activity so the stock
                            // screen is left.
                            bundle.putInt("index", 2);
                            bundle.putParcelable("data", item);
                            mActivity.intent(MainActivity.class, bundle);
                            mActivity.finish();
                        } else {
                            showToast("该酷卡暂不支持强化");
                        }
                        break;
                    case R.id.send_btn:
                        // The dialog reports the chosen count back, and getSendParam then posts
                        // the give request for the item at this position.
                        BaoxiaShareHintDialog dialog = new BaoxiaShareHintDialog(mActivity, suiPianAdapter.getItem(position),
                                new BaoxiaShareHintDialog.OnShareClick() {
                                    @Override
                                    public void onShareClick(int number) {
                                        getSendParam(suiPianAdapter.getItem(position), number);
                                    }
                                });
                        dialog.show();
                        break;
                    case R.id.sale_btn:
                        BaoxiaSaleChaokaDialog saleChaokaDialog = new BaoxiaSaleChaokaDialog(mActivity, item);
                        saleChaokaDialog.show();
                        // Any dismissal of the sale dialog, whether or not a sale happened,
                        // reloads page 1 so counts and the coin total are fresh.
                        saleChaokaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                page = 1;
                                requestData(BaoxiaBaseObserver.MODEL_NO);
                            }
                        });
                        break;
                    case R.id.duihuan_btn: {
                        Bundle bundle = new Bundle();
                        // The exchange screen receives only the item's val_id, under the key
                        // chipId.
                        bundle.putInt("chipId", item.getVal_id());
                        mActivity.intent(BaoxiaDuiHuanListActivity.class, bundle);
                        break;
                    }
                }
            }
        });
        // Pull-to-refresh restarts from page 1; the spinner is cleared in requestData's success
        // callback.
        smartRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });
        loadMore = suiPianAdapter.getLoadMoreModule();
        // Load-more keeps the current page value, which the previous success already advanced past
        // the last loaded page.
        loadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData(BaoxiaBaseObserver.MODEL_TOAST);
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    /**
     * Posts a give request for give_num copies of the item in the current category; on a non-null
     * result it reloads the first page and shares the given thing as a WeChat mini-program card.
     */
    private void getSendParam(BaoxiaStockBean.DataBean item, int give_num) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("type", mParam1);
        map.put("val_id", item.getVal_id());
        map.put("give_num", give_num);
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult<BaoxiaSendResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaSendResult> data) {
                // A response without data ends here, leaving the list and the page counter
                // untouched.
                if (data.getData() == null) {
                    return;
                }
                page = 1;
                requestData(BaoxiaBaseObserver.MODEL_NO);
                BaoxiaSendResult result = data.getData();
                // The image is loaded as a 200 by 200 bitmap for the share thumbnail, and the
                // WeChat request is built only once Glide delivers that bitmap.
                Glide.with(getActivity()).asBitmap().load(result.getThing_image()).override(200, 200).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true); //初始化微信api
                        iwxapi.registerApp("YOUR_WECHAT_APP_ID"); //注册appid
                        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                        miniProgramObject.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                        miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                        // The mini-program id and page path both come from the share block of the
                        // server result.
                        miniProgramObject.userName = result.getShare().getOriginal_id();     // 小程序原始id
                        miniProgramObject.path = result.getShare().getInvite_url();            //小程序页面路径
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
                        msg.title = result.getThing_name();                    // 小程序消息title
                        msg.description = result.getThing_name();               // 小程序消息desc
                        getContext().getResources();
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        // Thumbnail bytes are the bitmap encoded as PNG; PNG is lossless, so the
                        // quality value of 100 has no effect.
                        resource.compress(Bitmap.CompressFormat.PNG, 100, output);
                        msg.thumbData = output.toByteArray();
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "miniProgram";
                        req.message = msg;
                        // WXSceneSession sends the card to a single chat rather than to moments or
                        // favourites.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        iwxapi.sendReq(req);
                    }
                });
            }
        };
        // Adding the observer to mDisposable ties this request to the fragment's disposables.
        mDisposable.add(observer);
        // The sorted map feeds both getHttpHeader and the request parameters; the call runs on the
        // io scheduler and delivers on the main thread, where the callback touches views.
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .giveThing(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // The first load uses the dialog-and-toast mode, while later reloads pass MODEL_TOAST or
        // MODEL_NO.
        requestData(BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST);
    }

    /**
     * Fetches the page held in page with ten rows per page; model selects the observer's feedback
     * mode.
     */
    private void requestData(int model) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("type", mParam1);
        map.put("page", page);
        map.put("page_size", 10);
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult<BaoxiaStockBean>>(this, model) {
            @Override
            public void success(BaseResult<BaoxiaStockBean> data) {
                smartRefreshView.setRefreshing(false);
                BaoxiaStockBean stockBean = data.getData();
                // The cast assumes the host is BaoxiaMyStockActivity; any other host throws
                // ClassCastException here.
                if (stockBean != null) {
                    ((BaoxiaMyStockActivity) getActivity()).chaobiNumberTv.setText(stockBean.getMy_tidal_coin() + "");
                }
                // With no list in the response, the load-more footer is reset and page is not
                // advanced, so the same page is requested next time.
                if (stockBean == null || stockBean.getData() == null) {
                    loadMore.loadMoreComplete();
                    return;
                }
                // Page 1 replaces the whole list, and later pages append to it.
                if (page == 1) {
                    suiPianAdapter.setNewInstance(data.getData().getData());
                } else {
                    suiPianAdapter.addData(data.getData().getData());
                }
                // Example with total 25: the list grows to 10 and then 20, with more remaining
                // each time; at 25, 25 is not above 25, so the footer switches to its end state
                // and page becomes 4.
                if (stockBean.getTotal() > suiPianAdapter.getData().size()) {
                    loadMore.loadMoreComplete();
                } else {
                    loadMore.loadMoreEnd();
                }
                page++;
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .myMaterial(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same rule as the adapter's load-more listener: page is not reset.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData(BaoxiaBaseObserver.MODEL_TOAST);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        requestData(BaoxiaBaseObserver.MODEL_TOAST);
    }


    /**
     * Receives bus events on the main thread between initView and onDestroyView; a null event
     * returns at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(BaoxiaEventBusBean messageEvent) {
        if (messageEvent == null) {
            return;
        }

    }
}
