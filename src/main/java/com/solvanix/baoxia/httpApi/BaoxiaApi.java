/*
 * Declares the app's HTTP endpoints through Retrofit annotations, which turn each method call into
 * one request whose parsed reply is wrapped in an RxJava Observable. Nothing is sent until a
 * caller subscribes, and each subscription sends the request again. Most methods take a header map
 * plus a TreeMap of parameters, sent as form fields on @FormUrlEncoded POSTs and as query
 * parameters on GETs, and the TreeMap makes them go out in sorted key order. Replies are decoded
 * into BaseResult wrappers, typed by their data part where a result class is given.
 */
package com.solvanix.baoxia.httpApi;

import com.garratia.commen.base.BaseResult;
import com.solvanix.baoxia.basebaoxia.BaoxiaInviteResult;
import com.solvanix.baoxia.entity.BaoxiaAddressResult;
import com.solvanix.baoxia.entity.BaoxiaBoxInfoListResult;
import com.solvanix.baoxia.entity.BaoxiaBoxListResult;
import com.solvanix.baoxia.entity.BaoxiaChaobiPriceBean;
import com.solvanix.baoxia.entity.BaoxiaChaokaResult;
import com.solvanix.baoxia.entity.BaoxiaChaokaparamBean;
import com.solvanix.baoxia.entity.BaoxiaCountDownResult;
import com.solvanix.baoxia.entity.BaoxiaCreateBoxResult;
import com.solvanix.baoxia.entity.BaoxiaCreateOrderResult;
import com.solvanix.baoxia.entity.BaoxiaCustomerResult;
import com.solvanix.baoxia.entity.BaoxiaDanMuResult;
import com.solvanix.baoxia.entity.BaoxiaDanMuResultCom;
import com.solvanix.baoxia.entity.BaoxiaFavoriteListResult;
import com.solvanix.baoxia.entity.BaoxiaGetCodeResult;
import com.solvanix.baoxia.entity.BaoxiaGoodsDetailResult;
import com.solvanix.baoxia.entity.BaoxiaGoodsListResult;
import com.solvanix.baoxia.entity.BaoxiaGoodsPayWayResult;
import com.solvanix.baoxia.entity.BaoxiaHechengResult;
import com.solvanix.baoxia.entity.BaoxiaHomeBoxResult;
import com.solvanix.baoxia.entity.BaoxiaIndexFrameResult;
import com.solvanix.baoxia.entity.BaoxiaLoginResult;
import com.solvanix.baoxia.entity.BaoxiaMessageDetailResult;
import com.solvanix.baoxia.entity.BaoxiaMessageListResult;
import com.solvanix.baoxia.entity.BaoxiaOpenBoxResult;
import com.solvanix.baoxia.entity.BaoxiaOpenManyBoxResult;
import com.solvanix.baoxia.entity.BaoxiaOrderDetailResult;
import com.solvanix.baoxia.entity.BaoxiaOrderListResult;
import com.solvanix.baoxia.entity.BaoxiaPayParamResult;
import com.solvanix.baoxia.entity.BaoxiaRoleResult;
import com.solvanix.baoxia.entity.BaoxiaSaleResult;
import com.solvanix.baoxia.entity.BaoxiaSendResult;
import com.solvanix.baoxia.entity.BaoxiaShopCategoryResult;
import com.solvanix.baoxia.entity.BaoxiaStockBean;
import com.solvanix.baoxia.entity.BaoxiaTestResult;
import com.solvanix.baoxia.entity.BaoxiaUpdateResult;
import com.solvanix.baoxia.entity.BaoxiaUploadBean;
import com.solvanix.baoxia.entity.BaoxiaUserDetaiBean;
import com.solvanix.baoxia.entity.BaoxiaWalletLogResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BaoxiaApi {

    @FormUrlEncoded
    @POST("/api/user/sendMessage")
    Observable<BaseResult<BaoxiaGetCodeResult>> sendMessage(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    /**
     * Takes only headers, so the request has no query string; the leading slash resolves this path
     * from the root of the base URL's host, dropping any path the base URL carries, as with every
     * fixed path here.
     */
    @GET("/api/common/index")
    Observable<BaseResult<BaoxiaCustomerResult>> commonIndex(@HeaderMap Map<String, String> headers);

    /**
     * The id is a primitive int, so it cannot be null and is always sent, for example as id=42 in
     * the query string.
     */
    @GET("/addons/shopro/goods/detail")
    Observable<BaseResult<BaoxiaGoodsDetailResult>> getGoodsDetail(@HeaderMap Map<String, String> headers, @Query("id") int id);

    /**
     * Sends a multipart body made of the single given part; unlike most calls here it takes no
     * header map, so no per-call headers are attached.
     */
    @Multipart
    @POST("/addons/qiniu/index/upload")
    Observable<BaseResult<BaoxiaUploadBean>> upload(
            @Part MultipartBody.Part file);

    /**
     * A map filled with b=2 and then a=1 is sent as a=1&b=2, because the TreeMap orders its keys.
     */
    @FormUrlEncoded
    @POST("/api/user/userDetail")
    Observable<BaseResult<BaoxiaUserDetaiBean>> userDetail(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/user/mobileLogin")
    Observable<BaseResult<BaoxiaLoginResult>> mobileLogin(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    /**
     * Raw BaseResult with no type argument: the data part of the reply has no declared type, so
     * callers see only what BaseResult itself exposes, as with userDel, chipBuy, goodsSell,
     * deleteOrder, confirmOrder, aftersale, addressDel and addressEdit.
     */
    @FormUrlEncoded
    @POST("/api/user/profile")
    Observable<BaseResult> profile(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @GET("/api/user/getAppletData")
    Observable<BaseResult<BaoxiaInviteResult>> getAppletData(@HeaderMap Map<String, String> headers, @QueryMap TreeMap<String, Object> params);

    @Streaming
    @GET
    Observable<ResponseBody> down(@Url String url);

    @FormUrlEncoded
    @POST("/addons/shopro/user/del")
    Observable<BaseResult> userDel(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/addons/shopro/version")
    Observable<BaseResult<BaoxiaUpdateResult>> version(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    /**
     * The data part is declared as a list, so the converter is given the full
     * List<BaoxiaIndexFrameResult> type taken from this signature.
     */
    @GET("/api/index/frame")
    Observable<BaseResult<List<BaoxiaIndexFrameResult>>> indexFrame(@HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/api/chip/chipTodayPrice")
    Observable<BaseResult<BaoxiaChaobiPriceBean>> chipTodayPrice(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    /**
     * Box listing is a GET with query parameters while boxInfoList below is a form POST, so the
     * same kind of params map is sent differently by the annotation alone.
     */
    @GET("/api/box/boxList")
    Observable<BaseResult<BaoxiaBoxListResult>> boxList(@HeaderMap Map<String, String> headers, @QueryMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/box/boxInfoList")
    Observable<BaseResult<BaoxiaBoxInfoListResult>> boxInfoList(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/box/boxCreateOrder")
    Observable<BaseResult<BaoxiaCreateBoxResult>> boxCreateOrder(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/addons/shopro/pay/prepay")
    Observable<BaseResult<BaoxiaPayParamResult>> boxprepay(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @GET("/api/box/main")
    Observable<BaseResult<BaoxiaHomeBoxResult>> boxMain(@HeaderMap Map<String, String> headers, @QueryMap TreeMap<String, Object> params);

    /**
     * Shares BaoxiaCountDownResult with orderCountdown, which posts to a different path.
     */
    @FormUrlEncoded
    @POST("/addons/shopro/order/boxCountDown")
    Observable<BaseResult<BaoxiaCountDownResult>> boxCountDown(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @GET("/api/box/barrageList")
    Observable<BaseResult<BaoxiaDanMuResult>> barrageList(@HeaderMap Map<String, String> headers, @QueryMap TreeMap<String, Object> params);

    /**
     * Same request shape as barrageList but a different path and its own result type,
     * BaoxiaDanMuResultCom.
     */
    @GET("/api/composite/barrageList")
    Observable<BaseResult<BaoxiaDanMuResultCom>> barrageListcomposite(@HeaderMap Map<String, String> headers, @QueryMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/box/openBox")
    Observable<BaseResult<BaoxiaOpenBoxResult>> openBox(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/box/openManyBox")
    Observable<BaseResult<BaoxiaOpenManyBoxResult>> openManyBox(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    /**
     * Returns the same BaoxiaOpenBoxResult as openBox, so both replies can be handled by the same
     * code; only the path differs.
     */
    @FormUrlEncoded
    @POST("/api/box/openTestBox")
    Observable<BaseResult<BaoxiaOpenBoxResult>> openTestBox(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @GET("/api/user/myMaterial")
    Observable<BaseResult<BaoxiaStockBean>> myMaterial(@HeaderMap Map<String, String> headers, @QueryMap TreeMap<String, Object> params);

    /**
     * The data part is a single BaoxiaStockBean.DataBean, the type BaoxiaEventBusBean carries,
     * rather than the full BaoxiaStockBean that myMaterial returns.
     */
    @FormUrlEncoded
    @POST("/api/thing/info")
    Observable<BaseResult<BaoxiaStockBean.DataBean>> thingInfo(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    /**
     * Returns BaoxiaGoodsListResult, the type getGoodsList also returns, but as a form POST
     * instead of a GET.
     */
    @FormUrlEncoded
    @POST("/api/composite/propsList")
    Observable<BaseResult<BaoxiaGoodsListResult>> propsList(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/composite/synthesis")
    Observable<BaseResult<BaoxiaHechengResult>> synthesis(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/chip/chipBuy")
    Observable<BaseResult> chipBuy(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/chip/marketList")
    Observable<BaseResult<BaoxiaChaokaResult>> marketList(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/chip/chipCommonSell")
    Observable<BaseResult<BaoxiaSaleResult>> chipCommonSell(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/addons/shopro/order/createOrder")
    Observable<BaseResult<BaoxiaCreateOrderResult>> createOrder(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/chip/goodsSell")
    Observable<BaseResult> goodsSell(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/api/trade/giveThing")
    Observable<BaseResult<BaoxiaSendResult>> giveThing(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    /**
     * Takes only headers; the data part is declared as a plain list of strings.
     */
    @GET("/addons/shopro/pay/payway")
    Observable<BaseResult<List<String>>> payway(@HeaderMap Map<String, String> headers);

    /**
     * Posts to a different path from boxprepay yet declares the same BaoxiaPayParamResult data
     * type, so swapping the two changes the endpoint, not the result type.
     */
    @FormUrlEncoded
    @POST("/addons/shopro/payment/prepay")
    Observable<BaseResult<BaoxiaPayParamResult>> prepay(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/addons/shopro/order/goodsPay")
    Observable<BaseResult<BaoxiaGoodsPayWayResult>> goodsPay(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @GET("/addons/shopro/category/detail")
    Observable<BaseResult<BaoxiaShopCategoryResult>> shopCategory(@HeaderMap Map<String, String> headers, @QueryMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/addons/shopro/order/index")
    Observable<BaseResult<BaoxiaOrderListResult>> orderIndex(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/addons/shopro/order/delete")
    Observable<BaseResult> deleteOrder(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/addons/shopro/order/confirm")
    Observable<BaseResult> confirmOrder(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/addons/shopro/order/countdown")
    Observable<BaseResult<BaoxiaCountDownResult>> orderCountdown(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/addons/shopro/order/detail")
    Observable<BaseResult<BaoxiaOrderDetailResult>> getOrderDetail(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/addons/shopro/order_aftersale/aftersale")
    Observable<BaseResult> aftersale(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @GET("/addons/shopro/goods/lists")
    Observable<BaseResult<BaoxiaGoodsListResult>> getGoodsList(@HeaderMap Map<String, String> headers, @QueryMap TreeMap<String, Object> params);

    /**
     * This call and goodsFavoriteCancel share one Boolean data type and differ only by path.
     */
    @FormUrlEncoded
    @POST("/addons/shopro/goods/favorite")
    Observable<BaseResult<Boolean>> goodsFavorite(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/addons/shopro/goods/favoriteCancel")
    Observable<BaseResult<Boolean>> goodsFavoriteCancel(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);
    @FormUrlEncoded
    @POST("/addons/shopro/goods/favoriteList")
    Observable<BaseResult<BaoxiaFavoriteListResult>> favoriteList(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    /**
     * Address list and default address both take only headers; the list is declared as
     * List<BaoxiaAddressResult>, the default as a single BaoxiaAddressResult.
     */
    @GET("/addons/shopro/address/index")
    Observable<BaseResult<List<BaoxiaAddressResult>>> addressIndex(@HeaderMap Map<String, String> headers);

    @GET("/addons/shopro/address/defaults")
    Observable<BaseResult<BaoxiaAddressResult>> addressDefaults(@HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("/addons/shopro/address/del")
    Observable<BaseResult> addressDel(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/addons/shopro/address/edit")
    Observable<BaseResult> addressEdit(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/addons/shopro/user_wallet_log/index")
    Observable<BaseResult<BaoxiaWalletLogResult>> walletLog(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/addons/shopro/message/lists")
    Observable<BaseResult<BaoxiaMessageListResult>> messageList(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @FormUrlEncoded
    @POST("/addons/shopro/message/detail")
    Observable<BaseResult<BaoxiaMessageDetailResult>> messagedetail(@HeaderMap Map<String, String> headers, @FieldMap TreeMap<String, Object> params);

    @GET("/addons/shopro/index/richtext")
    Observable<BaseResult<BaoxiaRoleResult>> richtext(@HeaderMap Map<String, String> headers, @QueryMap TreeMap<String, Object> params);

    /**
     * Despite its name, thingIds is an ordinary field map: each entry becomes its own form field
     * in key order, so several ids need several keys.
     */
    @FormUrlEncoded
    @POST("/api/composite/composite")
    Observable<BaseResult<BaoxiaChaokaparamBean>> composite(@HeaderMap Map<String, String> headers,
                                                            @FieldMap TreeMap<String, Object> thingIds);

    /**
     * Takes only headers and sends no parameters; its BaoxiaTestResult differs from the
     * BaoxiaOpenBoxResult that openTestBox returns.
     */
    @GET("/api/box/testBox")
    Observable<BaseResult<BaoxiaTestResult>> testBox(@HeaderMap Map<String, String> headers);
}
