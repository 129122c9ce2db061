/*
 * Fetches the app protocol through an ApiService created when the view model is built. Each
 * result, success or error, is published through a LiveDataHolder. Every request subscription is
 * kept in a CompositeDisposable, and onCleared disposes it, which ends any request still running
 * when the view model goes away.
 */
package lorlelin;

import androidx.lifecycle.LiveData;

import com.platform.tuhuahua.bean.AppProtocolBean;
import com.platform.tuhuahua.bean.ScreenAdPageBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;

public class StartupViewModel extends BaseViewModel {

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public LiveDataHolder<ApiResponse<AppProtocolBean>> protocolLiveData = new LiveDataHolder<>();
    public LiveDataHolder<ApiResponse<ScreenAdPageBean>> screenAdLiveData = new LiveDataHolder<>();
    public ApiService api =createService(ApiService.class, new Interceptor[0]);

    public Disposable requestDisposable;
    public Disposable reloadDisposable;

    @Override
    public void onCleared() {
        // After dispose, the composite also disposes anything added to it later, so requests
        // started after clearing never deliver.
        this.compositeDisposable.dispose();
    }


    /**
     * 获取服务协议
     */
    public LiveData<ApiResponse<AppProtocolBean>> loadAppProtocol() {
        // Cancels the previous protocol request first, so repeated calls leave only the newest
        // response to be posted.
        disposeAll(new Disposable[]{requestDisposable});
        requestDisposable = api.getAppProtocol(requestParams())
                .compose(SchedulerUtils.applySchedulers())
                .compose(MainThreadScheduler.get())
                .subscribe(response -> {
                            protocolLiveData.update(response);
                        },
                        throwable -> {
                            // Errors are converted into an ApiResponse and posted to the same
                            // LiveData, so observers handle success and failure in one place.
                            protocolLiveData.update(toErrorResponse(throwable));
                        }
                );
        // Registered here so onCleared can cancel it together with any other tracked work.
        this.compositeDisposable.add(requestDisposable);
        // Every call returns the same holder instance, so observers attached after an earlier call
        // also receive later results.
        return protocolLiveData;
    }
}
