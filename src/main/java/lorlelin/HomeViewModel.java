/*
 * Each public method starts one server call through request and returns the LiveDataHolder that
 * will receive its answer, so callers observe the returned object and can call again to refresh.
 * request keeps one Disposable per holder: it hands the previous one to disposeAll, signs params
 * built from an empty JSON object, sends them with fixed source, app code and platform headers
 * plus the current token, and records the new Disposable both in requests and in the inherited
 * disposables. Successes and failures land in the same holder, with failures turned into a
 * response by toErrorResponse.
 */
package lorlelin;

import androidx.lifecycle.LiveData;

import com.platform.tuhuahua.bean.InquiryBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;

/**
 * The view model of the splash, the main screen and the home page: like InquiryViewModel, each
 * call asks the server again and answers in the same LiveData.
 */
public class HomeViewModel extends InquiryViewModel {

    public LiveDataHolder<ApiResponse<InquiryBean>> newTagData = new LiveDataHolder<>();
    public LiveDataHolder<ApiResponse<InquiryBean>> homeComponentData = new LiveDataHolder<>();
    public LiveDataHolder<ApiResponse<InquiryBean>> floatComponentData = new LiveDataHolder<>();
    public LiveDataHolder<ApiResponse<InquiryBean>> popComponentData = new LiveDataHolder<>();
    public LiveDataHolder<ApiResponse<InquiryBean>> homePageGuestData = new LiveDataHolder<>();
    public LiveDataHolder<ApiResponse<InquiryBean>> tabComponentsData = new LiveDataHolder<>();
    public LiveDataHolder<ApiResponse<InquiryBean>> appVersionData = new LiveDataHolder<>();
    public LiveDataHolder<ApiResponse<InquiryBean>> loginAfterPageData = new LiveDataHolder<>();
    /**
     * One entry per holder; a new request for the same holder replaces the old Disposable.
     */
    private final Map<LiveData<?>, Disposable> requests = new HashMap<>();

    /**
     * Matches the shape of every InquiryApi method, so method references such as
     * api::homeComponent fit it.
     */
    interface Call {
        Observable<ApiResponse<InquiryBean>> send(String source, String appCode, String token, String platform,
                                                  RequestBody body);
    }

    public LiveData<ApiResponse<InquiryBean>> queryNewTag() {
        return request(newTagData, api::queryNewTag);
    }

    public LiveData<ApiResponse<InquiryBean>> homeComponent() {
        return request(homeComponentData, api::homeComponent);
    }

    public LiveData<ApiResponse<InquiryBean>> floatComponent() {
        return request(floatComponentData, api::floatComponent);
    }

    public LiveData<ApiResponse<InquiryBean>> popComponent() {
        return request(popComponentData, api::popComponent);
    }

    public LiveData<ApiResponse<InquiryBean>> homePageGuest() {
        return request(homePageGuestData, api::homePageGuest);
    }

    public LiveData<ApiResponse<InquiryBean>> loadTabComponents() {
        return request(tabComponentsData, api::tabComponents);
    }

    public LiveData<ApiResponse<InquiryBean>> loadAppVersion() {
        return request(appVersionData, api::appVersion);
    }

    public LiveData<ApiResponse<InquiryBean>> getLoginAfterPage() {
        return request(loginAfterPageData, api::loginAfterPage);
    }

    private LiveData<ApiResponse<InquiryBean>> request(LiveDataHolder<ApiResponse<InquiryBean>> data, Call call) {
        // Passes the holder's previous Disposable to disposeAll before a new call starts; on a
        // holder's first call, the map lookup yields null.
        disposeAll(new Disposable[]{requests.get(data)});
        try {
            HashMap<String, String> params = CryptoUtils.buildSignedParams("{}");
            Disposable disposable = call.send("APP", "THH_APP", getToken(), "Android", toRequestBody(params))
                    .compose(SchedulerUtils.applySchedulers())
                    .compose(MainThreadScheduler.get())
                    .subscribe(data::update, (Throwable e) -> data.update(toErrorResponse(e)));
            requests.put(data, disposable);
            disposables.add(disposable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Returned immediately; as a LiveData, it keeps its previous value until the new answer
        // arrives.
        return data;
    }
}
