/*
 * Retrofit builds the implementation from these annotations. Every method POSTs the given
 * RequestBody to a relative path and sends source, appCode, token and platform as HTTP headers
 * with those names. All methods share one signature, which is why HomeViewModel.Call can stand for
 * any of them through a method reference. Each returned Observable is cold: a request goes out
 * only on subscription, and again on each new subscription.
 */
package lorlelin;

import com.platform.tuhuahua.bean.InquiryBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The app server's encrypted calls: each takes the signed params (CryptoUtils.buildSignedParams) and
 * answers an encrypted InquiryBean.
 */
public interface InquiryApi {

    /**
     * The path has no leading slash, so it resolves under the base URL's path rather than at the
     * host root.
     */
    @POST("api/homeFeed")
    Observable<ApiResponse<InquiryBean>> getHomeFeed(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    /**
     * HomeViewModel passes "APP", "THH_APP", the token and "Android" to these four headers, in
     * that order.
     */
    @POST("api/homePage")
    Observable<ApiResponse<InquiryBean>> getHomePage(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    /**
     * When a header value is null, Retrofit leaves that header out rather than sending it empty.
     */
    @POST("api/profile")
    Observable<ApiResponse<InquiryBean>> getProfile(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    /**
     * Network failures and non-2xx answers arrive through onError, not as an ApiResponse value.
     */
    @POST("api/records")
    Observable<ApiResponse<InquiryBean>> getRecords(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    @POST("api/coupons")
    Observable<ApiResponse<InquiryBean>> getCoupons(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    @POST("api/orders")
    Observable<ApiResponse<InquiryBean>> getOrders(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    @POST("api/topics")
    Observable<ApiResponse<InquiryBean>> getTopics(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    @POST("api/doctors")
    Observable<ApiResponse<InquiryBean>> getDoctors(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    @POST("api/increaseLimit")
    Observable<ApiResponse<InquiryBean>> increaseLimit(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    /**
     * The body is whatever RequestBody the caller builds; HomeViewModel's comes from signed params
     * built from an empty JSON object.
     */
    @POST("api/markMessage")
    Observable<ApiResponse<InquiryBean>> markMessage(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    @POST("api/banner")
    Observable<ApiResponse<InquiryBean>> getBanner(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    @POST("api/notices")
    Observable<ApiResponse<InquiryBean>> getNotices(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    /**
     * Backs HomeViewModel.queryNewTag, which puts the answer into newTagData.
     */
    @POST("api/queryNewTag")
    Observable<ApiResponse<InquiryBean>> queryNewTag(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    /**
     * Backs HomeViewModel.homeComponent, which puts the answer into homeComponentData.
     */
    @POST("api/homeComponent")
    Observable<ApiResponse<InquiryBean>> homeComponent(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    /**
     * Backs HomeViewModel.floatComponent, which puts the answer into floatComponentData.
     */
    @POST("api/floatComponent")
    Observable<ApiResponse<InquiryBean>> floatComponent(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    /**
     * Backs HomeViewModel.popComponent, which puts the answer into popComponentData.
     */
    @POST("api/popComponent")
    Observable<ApiResponse<InquiryBean>> popComponent(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    /**
     * Backs HomeViewModel.homePageGuest, which puts the answer into homePageGuestData.
     */
    @POST("api/homePageGuest")
    Observable<ApiResponse<InquiryBean>> homePageGuest(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    /**
     * Called through HomeViewModel.loadTabComponents, whose name differs from this one; the answer
     * goes into tabComponentsData.
     */
    @POST("api/tabComponents")
    Observable<ApiResponse<InquiryBean>> tabComponents(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    /**
     * Called through HomeViewModel.loadAppVersion, which puts the answer into appVersionData.
     */
    @POST("api/appVersion")
    Observable<ApiResponse<InquiryBean>> appVersion(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);

    /**
     * Called through HomeViewModel.getLoginAfterPage, which puts the answer into
     * loginAfterPageData.
     */
    @POST("api/loginAfterPage")
    Observable<ApiResponse<InquiryBean>> loginAfterPage(@Header("source") String source, @Header("appCode") String appCode,
            @Header("token") String token, @Header("platform") String platform, @Body RequestBody body);
}
