/*
 * Drives the "mine" tab: avatar, nickname, invite code, item counts and coin balance, plus entries
 * to orders, stock, addresses, messages, settings and customer chat. Each time the tab becomes
 * visible it either requests the user detail with the stored token and fills the views, or resets
 * them to placeholders when no user info exists. The share icon requests invite data, has Glide
 * load its image as a bitmap, and sends a WeChat mini-program card with that image as its
 * thumbnail. The detail request stores its result in userDetail, and the stock entries read the
 * coin balance from it. Taps on those entries are ignored until that result arrives.
 */
package com.solvanix.baoxia.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.GlideUtil;
import com.garratia.commen.util.SPUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseFragment;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.basebaoxia.BaoxiaInviteResult;
import com.solvanix.baoxia.entity.BaoxiaUserDetaiBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.activity.BaoxiaAboutUsActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaCustomerActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaInOutActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaLoginActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaMessageListActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaMyAddressActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaMyFocusActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaMyStockActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaOrderListActivity;
import com.solvanix.baoxia.ui.activity.BaoxiaSettingActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.TreeMap;

/**
 * mActivity and mDisposable are not declared here, so they come from BaoxiaBaseFragment, along
 * with the lifecycle hooks overridden below.
 */
public class BaoxiaMineFragment extends BaoxiaBaseFragment {
    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.ring_img)
    ImageView ringImg;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.ring_con)
    ConstraintLayout ringCon;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.copy_code_tv)
    TextView copyCodeTv;
    @BindView(R.id.invite_code_tv)
    TextView inviteCodeTv;
    @BindView(R.id.my_order_card)
    CardView myOrderCard;
    @BindView(R.id.my_stock_card)
    CardView myStockCard;
    @BindView(R.id.bag_num_tv)
    TextView bagNumTv;
    @BindView(R.id.suipian_num_tv)
    TextView suipianNumTv;
    @BindView(R.id.goods_num_tv)
    TextView goodsNumTv;
    @BindView(R.id.daoju_num_tv)
    TextView daojuNumTv;
    @BindView(R.id.my_chaobi_tv)
    TextView myChaobiTv;
    @BindView(R.id.all_order_tv)
    TextView allOrderTv;
    @BindView(R.id.waiting_pay_con)
    ConstraintLayout waitingPayCon;
    @BindView(R.id.waiting_send_con)
    ConstraintLayout waitingSendCon;
    @BindView(R.id.waiting_receive_con)
    ConstraintLayout waitingReceiveCon;
    @BindView(R.id.finishi_order_con)
    ConstraintLayout finishiOrderCon;
    @BindView(R.id.suipian_lin)
    LinearLayout suipianLin;
    @BindView(R.id.shangpin_lin)
    LinearLayout shangpinLin;
    @BindView(R.id.daoju_lin)
    LinearLayout daojuLin;
    @BindView(R.id.chaoxiang_lin)
    LinearLayout chaoxiangLin;
    @BindView(R.id.kujin_con)
    ConstraintLayout kujinCon;
    @BindView(R.id.cangku_con)
    CardView cangkuCon;
    @BindView(R.id.order_con)
    CardView orderCon;
    @BindView(R.id.cangku_hint_tv)
    TextView cangkuHintTv;
    @BindView(R.id.order_hint_tv)
    TextView orderHintTv;
    @BindView(R.id.my_stock_con)
    ConstraintLayout myStockCon;
    @BindView(R.id.my_order_con)
    ConstraintLayout myOrderCon;
    @BindView(R.id.my_focus_con)
    ConstraintLayout myFocusCon;
    @BindView(R.id.address_con)
    ConstraintLayout addressCon;
    @BindView(R.id.about_us_con)
    ConstraintLayout aboutUsCon;
    @BindView(R.id.chat_customer)
    ConstraintLayout chatCustomer;
    @BindView(R.id.in_out_detail_con)
    ConstraintLayout inOutDetailCon;
    @BindView(R.id.setting_con)
    ConstraintLayout settingCon;
    @BindView(R.id.mine_title_tv)
    TextView mineTitleTv;

    /**
     * Only ever assigned in the success callback of getUserData and never reset to null in this
     * class, so after a logout it still holds the last loaded detail.
     */
    private BaoxiaUserDetaiBean userDetail;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_mine_baoxia;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        shareImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sharing needs a logged-in user. Otherwise the login screen opens and no request
                // is made.
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return ;
                }
                share();
            }
        });
        // The "online" preference decides between two layouts. A value of 1 shows the kujin,
        // cangku and order cards and hides the my-stock and my-order rows and cards, and any other
        // value does the reverse. It is read only here in initView, so it is not re-read while
        // this view lives.
        if (SPUtil.getInstance().getInt("online") == 1) {
            kujinCon.setVisibility(View.VISIBLE);
            cangkuCon.setVisibility(View.VISIBLE);
            orderCon.setVisibility(View.VISIBLE);
            myStockCon.setVisibility(View.GONE);
            myOrderCon.setVisibility(View.GONE);
            myOrderCard.setVisibility(View.GONE);
            myStockCard.setVisibility(View.GONE);
        } else {
            kujinCon.setVisibility(View.GONE);
            cangkuCon.setVisibility(View.GONE);
            orderCon.setVisibility(View.GONE);
            myStockCon.setVisibility(View.VISIBLE);
            myOrderCon.setVisibility(View.VISIBLE);
            myOrderCard.setVisibility(View.VISIBLE);
            myStockCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The request sends an empty parameter map, and headers are built from that map by
     * getHttpHeader. Nothing happens on the device until the response arrives on the main thread
     * and its image finishes loading.
     */
    private void share() {
        TreeMap<String, Object> map = new TreeMap<>();
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult<BaoxiaInviteResult>>(this, BaoxiaBaseObserver.MODEL_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaInviteResult> data) {
                // override asks Glide for a 200×200 bitmap, which keeps the PNG later written to
                // thumbData bounded in size. The WeChat message is built only once this image is
                // ready.
                Glide.with(getActivity())
                        .asBitmap()
                        .load(data.getData().getImage_url())
                        .override(200, 200)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The third argument asks the SDK to check the app signature.
                                // registerApp must run before sendReq, or the request is not sent
                                // under this app id.
                                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
                                api.registerApp("YOUR_WECHAT_APP_ID");
                                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                                miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                                // userName takes the mini program's original id from the response,
                                // and path takes the invite page inside it. webpageUrl is used
                                // only by clients too old to open mini programs.
                                miniProgramObj.userName = data.getData().getOriginal_id();
                                miniProgramObj.path = data.getData().getInvite_url();
                                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                                msg.title = data.getData().getTitle(); // 小程序消息title
                                msg.description = ""; // 小程序消息desc
                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality value 100 has no effect here;
                                // the full 200×200 bitmap is encoded.
                                resource.compress(Bitmap.CompressFormat.PNG, 100, output);
                                msg.thumbData = output.toByteArray(); // 小程序消息封面图片
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // WXSceneSession targets a single chat rather than other scenes.
                                // The transaction string is echoed back in the SDK's response so
                                // the reply can be matched to this request.
                                req.transaction = "miniProgram";
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                api.sendReq(req);
                            }
                        });

            }
        };
        // The observer is added to mDisposable before subscribing, so the base class's shared
        // container can dispose it together with the fragment's other pending requests.
        mDisposable.add(observer);
        // The network call runs on the io scheduler, and the result is delivered on the main
        // thread because success touches views and starts Glide.
        BaoxiaUtilRetrofit
                .getInstance()
                .create(BaoxiaApi.class)
                .getAppletData(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // A null getUserInfo is treated as logged out. In that case no request is made, and every
        // count shows "--".
        if (mActivity.getUserInfo() != null) {
            // The detail is fetched again on every visibility change, so counts changed on other
            // screens show up when the user returns to this tab.
            getUserData();
            copyCodeTv.setVisibility(View.VISIBLE);
        } else {
            GlideUtil.loadImg(getActivity(), R.mipmap.def_img, headImg);
            userNameTv.setText("登录后查看更多");
            // The copy button is hidden when logged out, because the invite code text is emptied
            // just below.
            copyCodeTv.setVisibility(View.GONE);
            inviteCodeTv.setText("");
            bagNumTv.setText("--");
            suipianNumTv.setText("--");
            goodsNumTv.setText("--");
            daojuNumTv.setText("--");
            myChaobiTv.setText("登录后查看更多");
        }
    }

    @Override
    protected void initData() {
        // The status bar height becomes the title's top margin, so the title sits below the status
        // bar. The cast assumes mineTitleTv's parent is a ConstraintLayout and throws otherwise.
        int statusHeight  = ImmersionBar.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mineTitleTv.getLayoutParams();
        params.topMargin = statusHeight ;
        mineTitleTv.setLayoutParams(params);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
    }

    private void getUserData() {
        TreeMap<String, Object> map = new TreeMap<>();
        // getUserInfo is dereferenced without a check. This method is only called from
        // onVisibleToUser after its non-null test.
        map.put("token", mActivity.getUserInfo().userinfo.token);
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult<BaoxiaUserDetaiBean>>(this, BaoxiaBaseObserver.MODEL_NO) {
            @Override
            public void success(BaseResult<BaoxiaUserDetaiBean> data) {
                GlideUtil.loadImg(mActivity, data.getData().getAvatar(), headImg);
                // Once this is set, the stock entries in onClick stop returning early and can pass
                // getTidal_coin on as "bi".
                userDetail = data.getData();
                userNameTv.setText(data.getData().getNickname());
                // Concatenating with "" turns each value into text. An int passed straight to
                // setText would be read as a string resource id.
                inviteCodeTv.setText("" + data.getData().getSelf_invite_code());
                bagNumTv.setText("" + data.getData().getLucky_bag_num());
                suipianNumTv.setText("" + data.getData().getChip_num());
                goodsNumTv.setText("" + data.getData().getGoods_num());
                daojuNumTv.setText("" + data.getData().getProps_num());
                myChaobiTv.setText("" + data.getData().getTidal_coin());
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit
                .getInstance()
                .create(BaoxiaApi.class)
                .userDetail(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * setting_con, user_name_tv and head_img all lead to the same settings screen. Each id listed
     * here must have a case below, or tapping it does nothing.
     */
    @OnClick({R.id.setting_con, R.id.user_name_tv, R.id.head_img,
            R.id.copy_code_tv, R.id.waiting_pay_con
            , R.id.my_stock_con, R.id.my_focus_con
            , R.id.waiting_send_con, R.id.waiting_receive_con,  R.id.shangpin_lin
            , R.id.ring_con, R.id.address_con, R.id.finishi_order_con
            , R.id.about_us_con, R.id.chat_customer
            , R.id.all_order_tv, R.id.my_order_con, R.id.suipian_lin
            , R.id.daoju_lin, R.id.chaoxiang_lin, R.id.in_out_detail_con
    })
    public void onClick(View view) {
        // A single Bundle is shared by all cases. Each case adds only its own keys before starting
        // an activity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.setting_con:
            case R.id.user_name_tv:
            case R.id.head_img:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return ;
                }
                mActivity.intent(BaoxiaSettingActivity.class);
                break;

            // This case has no login check. When logged out the button is hidden, and whatever
            // text inviteCodeTv shows is what gets copied.
            case R.id.copy_code_tv:
                //得到剪贴板管理器
                ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                //创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", inviteCodeTv.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(mClipData);
                showToast("复制成功");
                break;

            // The stock entries open BaoxiaMyStockActivity with "from" and the coin balance "bi".
            // Their "from" values are: chaoxiang_lin and my_stock_con 1, suipian_lin 2,
            // shangpin_lin 3, daoju_lin 4. Here the userDetail check comes before the login check,
            // so with no detail loaded a tap returns without opening the login screen.
            case R.id.shangpin_lin:
                if (userDetail == null) return;
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                bundle.putInt("from", 3);
                bundle.putInt("bi", userDetail.getTidal_coin());
                mActivity.intent(BaoxiaMyStockActivity.class, bundle);
                break;

            // Order entries open BaoxiaOrderListActivity through checkNeedLogin with a tab
            // "index". Waiting-pay is 1, waiting-send 2, waiting-receive 3 and finished 4.
            // my_order_con and all_order_tv both pass 0.
            case R.id.waiting_pay_con:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                bundle.putInt("index", 1);
                mActivity.checkNeedLogin(BaoxiaOrderListActivity.class, bundle);
                break;

            case R.id.waiting_send_con:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                bundle.putInt("index", 2);
                mActivity.checkNeedLogin(BaoxiaOrderListActivity.class, bundle);
                break;

            case R.id.waiting_receive_con:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                bundle.putInt("index", 3);
                mActivity.checkNeedLogin(BaoxiaOrderListActivity.class, bundle);
                break;

            case R.id.finishi_order_con:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                bundle.putInt("index", 4);
                mActivity.checkNeedLogin(BaoxiaOrderListActivity.class, bundle);
                break;

            // These stock entries check login first and then userDetail. A logged-in tap made
            // before getUserData has returned does nothing.
            case R.id.chaoxiang_lin:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                if (userDetail == null) return;
                bundle.putInt("from", 1);
                bundle.putInt("bi", userDetail.getTidal_coin());
                mActivity.intent(BaoxiaMyStockActivity.class, bundle);
                break;

            case R.id.daoju_lin:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                if (userDetail == null) return;
                bundle.putInt("from", 4);
                bundle.putInt("bi", userDetail.getTidal_coin());
                mActivity.intent(BaoxiaMyStockActivity.class, bundle);
                break;

            case R.id.suipian_lin:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                if (userDetail == null) return;
                bundle.putInt("from", 2);
                bundle.putInt("bi", userDetail.getTidal_coin());
                mActivity.intent(BaoxiaMyStockActivity.class, bundle);
                break;

            case R.id.my_stock_con:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                if (userDetail == null) return;
                bundle.putInt("from", 1);
                bundle.putInt("bi", userDetail.getTidal_coin());
                mActivity.intent(BaoxiaMyStockActivity.class, bundle);
                break;

            case R.id.my_focus_con:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                mActivity.intent(BaoxiaMyFocusActivity.class);
                break;

            // The bell area (ring_con) opens the message list, and only for a logged-in user.
            case R.id.ring_con:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                mActivity.intent(BaoxiaMessageListActivity.class);
                break;

            // Besides copy_code_tv, this is the only case that opens its screen without a login
            // check.
            case R.id.about_us_con:
                mActivity.intent(BaoxiaAboutUsActivity.class);
                break;

            case R.id.address_con:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                // This case builds its own fresh Bundle, and "from" 1 is the only extra it passes
                // to the address screen.
                bundle = new Bundle();
                bundle.putInt("from", 1);
                mActivity.intent(BaoxiaMyAddressActivity.class, bundle);
                break;

            case R.id.my_order_con:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                // my_order_con and all_order_tv lead to the same place: the order list at index 0.
                bundle.putInt("index", 0);
                mActivity.checkNeedLogin(BaoxiaOrderListActivity.class, bundle);
                break;

            case R.id.all_order_tv:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                bundle.putInt("index", 0);
                mActivity.checkNeedLogin(BaoxiaOrderListActivity.class, bundle);
                break;

            case R.id.chat_customer:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                mActivity.intent(BaoxiaCustomerActivity.class);
                break;

            // Opens the in/out detail screen after the same login check as the other entries; no
            // extras are passed.
            case R.id.in_out_detail_con:
                if (!mActivity.isLogin()) {
                    mActivity.intent(BaoxiaLoginActivity.class);
                    return;
                }
                mActivity.intent(BaoxiaInOutActivity.class);
                break;
        }
    }
}
