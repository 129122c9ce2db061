/*
 * Runs the inquiry screens' network calls: each public method builds a signed, encrypted body with
 * CryptoUtils.buildSignedParams, sends it through the InquiryApi service with fixed client strings
 * and the current token, and pushes the response or a mapped error into the LiveDataHolder paired
 * with that call. Signing and encryption run synchronously on the calling thread before anything
 * is subscribed. Each endpoint owns one Disposable field that is passed to disposeAll before it is
 * replaced, and every subscription is also added to the shared CompositeDisposable that onCleared
 * disposes. The same holder is returned on every call, so an observer registered once sees all
 * later results.
 */
package lorlelin;

import androidx.lifecycle.LiveData;

import com.platform.tuhuahua.bean.InquiryBean;
import com.platform.tuhuahua.bean.request.IncreaseLimitRequest;
import com.platform.tuhuahua.bean.request.MessageMarkRequest;

import java.util.HashMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.Interceptor;

import org.json.JSONObject;

public class InquiryViewModel extends BaseViewModel {

    public static final String TAG = "Vva";
    /**
     * Every subscription lands here, so the single dispose in onCleared ends them all; RxJava
     * disposes anything added to an already disposed composite at once, so a fetch after onCleared
     * never delivers.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Built once in the constructor and shared by every endpoint method.
     */
    public InquiryApi api;

    /**
     * Each Disposable/holder pair belongs to one endpoint: the Disposable tracks that endpoint's
     * latest request, and the holder carries its results to observers.
     */
    public Disposable doctorsDisposable;
    public LiveDataHolder<ApiResponse<InquiryBean>> doctorsData = new LiveDataHolder<>();


    public Disposable topicsDisposable;
    public LiveDataHolder<ApiResponse<InquiryBean>> topicsData = new LiveDataHolder<>();

    public Disposable increaseLimitDisposable;
    public LiveDataHolder<ApiResponse<InquiryBean>> increaseLimitData = new LiveDataHolder<>();

    public Disposable messageMarkDisposable;
    public LiveDataHolder<ApiResponse<InquiryBean>> messageMarkData = new LiveDataHolder<>();

    public Disposable bannerDisposable;
    public LiveDataHolder<ApiResponse<InquiryBean>> bannerData = new LiveDataHolder<>();


    public Disposable noticesDisposable;
    public LiveDataHolder<ApiResponse<InquiryBean>> noticesData = new LiveDataHolder<>();


    public Disposable homeFeedDisposable;
    public LiveDataHolder<ApiResponse<InquiryBean>> homeFeedData = new LiveDataHolder<>();
    public Disposable homePageDisposable;

    public LiveDataHolder<ApiResponse<InquiryBean>> homePageData = new LiveDataHolder<>();
    public Disposable profileDisposable;
    public LiveDataHolder<ApiResponse<InquiryBean>> profileData = new LiveDataHolder<>();

    public Disposable recordsDisposable;
    public LiveDataHolder<ApiResponse<InquiryBean>> recordsData = new LiveDataHolder<>();
    public Disposable couponsDisposable;
    public LiveDataHolder<ApiResponse<InquiryBean>> couponsData = new LiveDataHolder<>();
    public Disposable ordersDisposable;
    public LiveDataHolder<ApiResponse<InquiryBean>> ordersData = new LiveDataHolder<>();


    public InquiryViewModel() {
        // An empty Interceptor array is passed, so no call-specific interceptors are added for
        // this service.
        api = createService(InquiryApi.class, new Interceptor[0]);
    }

    public LiveData<ApiResponse<InquiryBean>> fetchHomeFeed() {
        // The field still refers to the previous request here (null before the first call), so
        // disposeAll receives the prior subscription before it is overwritten.
        disposeAll(new Disposable[]{homeFeedDisposable});
        try {
            // JSONObject accepts the unquoted "{pageType:home}" and re-serializes it with quotes,
            // so the encrypted and signed plaintext is {"pageType":"home"}.
            HashMap<String, String> params = CryptoUtils.buildSignedParams(new JSONObject("{pageType:home}").toString());
            // The leading arguments are fixed strings plus getToken() and are identical across
            // every endpoint; only the API method and the body vary. toRequestBody receives the
            // four-entry map of params, timestamp, sign and key.
            homeFeedDisposable = api.getHomeFeed("APP", "THH_APP", getToken(), "Android", toRequestBody(params))
                    .compose(SchedulerUtils.applySchedulers())
                    .compose(MainThreadScheduler.get())
                    .subscribe(response -> {
                        homeFeedData.update(response);
                    }, (Throwable e) -> {
                        // Failures are mapped by toErrorResponse into the same holder, so
                        // observers handle success and error through one stream.
                        homeFeedData.update(toErrorResponse(e));
                    });
            // The subscription is kept both in the field, for the next disposeAll, and in the
            // composite, for onCleared.
            disposables.add(homeFeedDisposable);
        } catch (Exception e) {
            // Checked exceptions from key parsing or encryption are rethrown unchecked, so no
            // request is sent and the failure reaches the caller rather than the holder.
            throw new RuntimeException(e);
        }
        return homeFeedData;
    }

    public LiveData<ApiResponse<InquiryBean>> fetchHomePage() {
        disposeAll(new Disposable[]{homePageDisposable});
        try {
            // The body is the same as in fetchHomeFeed; only the endpoint and the holder differ.
            HashMap<String, String> params = CryptoUtils.buildSignedParams(new JSONObject("{pageType:home}").toString());

            homePageDisposable = api.getHomePage("APP", "THH_APP", getToken(), "Android", toRequestBody(params))
                    .compose(SchedulerUtils.applySchedulers())
                    .compose(MainThreadScheduler.get())
                    .subscribe(response -> {
                        homePageData.update(response);
                    }, (Throwable e) -> {
                        homePageData.update(toErrorResponse(e));
                    });
            disposables.add(homePageDisposable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return homePageData;
    }

    public LiveData<ApiResponse<InquiryBean>> fetchProfile() {
        disposeAll(new Disposable[]{profileDisposable});
        try {
            // "{}" parsed and reprinted stays "{}", so the signed payload is an empty JSON object.
            HashMap<String, String> params = CryptoUtils.buildSignedParams(new JSONObject("{}").toString());

            profileDisposable = api.getProfile("APP", "THH_APP", getToken(), "Android", toRequestBody(params))
                    .compose(SchedulerUtils.applySchedulers())
                    .compose(MainThreadScheduler.get())
                    .subscribe(response -> {
                        profileData.update(response);
                    }, (Throwable e) -> {
                        profileData.update(toErrorResponse(e));
                    });
            disposables.add(profileDisposable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return profileData;
    }

    public LiveData<ApiResponse<InquiryBean>> fetchRecords() {
        disposeAll(new Disposable[]{recordsDisposable});
        try {
            // Same empty-object body as fetchProfile, with results going to recordsData.
            HashMap<String, String> params = CryptoUtils.buildSignedParams(new JSONObject("{}").toString());

            recordsDisposable = api.getRecords("APP", "THH_APP", getToken(), "Android", toRequestBody(params))
                    .compose(SchedulerUtils.applySchedulers())
                    .compose(MainThreadScheduler.get())
                    .subscribe(response -> {
                        recordsData.update(response);
                    }, (Throwable e) -> {
                        recordsData.update(toErrorResponse(e));
                    });
            disposables.add(recordsDisposable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return recordsData;
    }

    public LiveData<ApiResponse<InquiryBean>> fetchCoupons() {
        disposeAll(new Disposable[]{couponsDisposable});
        try {
            // Same empty-object body, with results going to couponsData.
            HashMap<String, String> params = CryptoUtils.buildSignedParams(new JSONObject("{}").toString());

            couponsDisposable = api.getCoupons("APP", "THH_APP", getToken(), "Android", toRequestBody(params))
                    .compose(SchedulerUtils.applySchedulers())
                    .compose(MainThreadScheduler.get())
                    .subscribe(response -> {
                        couponsData.update(response);
                    }, (Throwable e) -> {
                        couponsData.update(toErrorResponse(e));
                    });
            disposables.add(couponsDisposable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return couponsData;
    }

    public LiveData<ApiResponse<InquiryBean>> fetchOrders() {
        disposeAll(new Disposable[]{ordersDisposable});
        try {
            // Same empty-object body, with results going to ordersData.
            HashMap<String, String> params = CryptoUtils.buildSignedParams(new JSONObject("{}").toString());

            ordersDisposable = api.getOrders("APP", "THH_APP", getToken(), "Android", toRequestBody(params))
                    .compose(SchedulerUtils.applySchedulers())
                    .compose(MainThreadScheduler.get())
                    .subscribe(response -> {
                        ordersData.update(response);
                    }, (Throwable e) -> {
                        ordersData.update(toErrorResponse(e));
                    });
            disposables.add(ordersDisposable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return ordersData;
    }

    public LiveData<ApiResponse<InquiryBean>> fetchTopics() {
        disposeAll(new Disposable[]{topicsDisposable});
        try {
            // An empty string passes through removeEscapes unchanged, so params is encrypted from
            // empty plaintext and the digest covers an empty params value plus the timestamp.
            HashMap<String, String> params = CryptoUtils.buildSignedParams("");

            // No error consumer is given, so only successful responses reach topicsData.
            topicsDisposable = api.getTopics("APP", "THH_APP", getToken(), "Android", toRequestBody(params))
                    .compose(SchedulerUtils.applySchedulers())
                    .compose(MainThreadScheduler.get())
                    .subscribe(response -> {
                        topicsData.update(response);
                    });
            disposables.add(topicsDisposable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return topicsData;
    }

    public LiveData<ApiResponse<InquiryBean>> fetchDoctors() {
        disposeAll(new Disposable[]{doctorsDisposable});
        try {
            // Same empty-string body as fetchTopics, and again only successful responses update
            // doctorsData.
            HashMap<String, String> params = CryptoUtils.buildSignedParams("");

            doctorsDisposable = api.getDoctors("APP", "THH_APP", getToken(), "Android", toRequestBody(params))
                    .compose(SchedulerUtils.applySchedulers())
                    .compose(MainThreadScheduler.get())
                    .subscribe(response -> {
                        doctorsData.update(response);
                    });
            disposables.add(doctorsDisposable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return doctorsData;
    }


    @Override

    public void onCleared() {
        // Ends every subscription the fetch methods added, including ones whose field was already
        // replaced; the individual Disposable fields keep their references.
        disposables.dispose();
    }

    public LiveData<ApiResponse<InquiryBean>> increaseLimit(IncreaseLimitRequest request) {
        disposeAll(new Disposable[]{increaseLimitDisposable});
        try {
            // The request is serialized by JsonUtil and then passes through removeEscapes, so
            // every backslash in that JSON is removed before encryption and signing.
            HashMap<String, String> params = CryptoUtils.buildSignedParams(JsonUtil.toJson(request));

            increaseLimitDisposable = api.increaseLimit("APP", "THH_APP", getToken(), "Android", toRequestBody(params))
                    .compose(SchedulerUtils.applySchedulers())
                    .compose(MainThreadScheduler.get())
                    .subscribe(response -> {
                        this.increaseLimitData.update(response);
                    }, (Throwable e) -> {
                        this.increaseLimitData.update(toErrorResponse(e));
                    });
            disposables.add(increaseLimitDisposable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return increaseLimitData;
    }

    public LiveData<ApiResponse<InquiryBean>> markMessage(MessageMarkRequest request) {
        disposeAll(new Disposable[]{messageMarkDisposable});
        try {
            // Same flow as increaseLimit, but with a MessageMarkRequest payload and
            // messageMarkData as the target.
            HashMap<String, String> params = CryptoUtils.buildSignedParams(JsonUtil.toJson(request));

            messageMarkDisposable = api.markMessage("APP", "THH_APP", getToken(), "Android", toRequestBody(params))
                    .compose(SchedulerUtils.applySchedulers())
                    .compose(MainThreadScheduler.get())
                    .subscribe(response -> {
                        this.messageMarkData.update(response);
                    }, (Throwable e) -> {
                        this.messageMarkData.update(toErrorResponse(e));
                    });
            disposables.add(messageMarkDisposable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return messageMarkData;
    }

    public LiveData<ApiResponse<InquiryBean>> fetchBanner() {
        disposeAll(new Disposable[]{bannerDisposable});
        try {
            // The literal "{}" is used directly, giving the same plaintext as fetchProfile; only
            // successful responses update bannerData.
            HashMap<String, String> params = CryptoUtils.buildSignedParams("{}");

            bannerDisposable = api.getBanner("APP", "THH_APP", getToken(), "Android", toRequestBody(params))
                    .compose(SchedulerUtils.applySchedulers())
                    .compose(MainThreadScheduler.get())
                    .subscribe(response -> {
                        this.bannerData.update(response);
                    });
            disposables.add(bannerDisposable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return bannerData;
    }

    public LiveData<ApiResponse<InquiryBean>> fetchNotices() {
        disposeAll(new Disposable[]{noticesDisposable});
        try {
            // Same "{}" body as fetchBanner, but both success and mapped errors reach noticesData.
            HashMap<String, String> params = CryptoUtils.buildSignedParams("{}");

            noticesDisposable = api.getNotices("APP", "THH_APP", getToken(), "Android", toRequestBody(params))
                    .compose(SchedulerUtils.applySchedulers())
                    .compose(MainThreadScheduler.get())
                    .subscribe(response -> {
                        this.noticesData.update(response);
                    }, (Throwable e) -> {
                        this.noticesData.update(toErrorResponse(e));
                    });
            disposables.add(noticesDisposable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return noticesData;
    }
}
