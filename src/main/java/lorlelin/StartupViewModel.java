package lorlelin;

import androidx.lifecycle.LiveData;

import com.platform.tuhuahua.bean.AppProtocolBean;
import com.platform.tuhuahua.bean.ScreenAdPageBean;

import okhttp3.Interceptor;

public class StartupViewModel extends BaseViewModel {

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public MutableLiveDataLite<ApiResult<AppProtocolBean>> protocolLiveData = new MutableLiveDataLite<>();
    public MutableLiveDataLite<ApiResult<ScreenAdPageBean>> screenAdLiveData = new MutableLiveDataLite<>();
    public ApiService api =createApi(ApiService.class, new Interceptor[0]);

    public Disposable requestDisposable;
    public Disposable reloadDisposable;

    @Override
    public void onCleared() {
        // Runs when the view model is cleared.
        this.compositeDisposable.a();
    }


    /**
     * 获取服务协议
     */
    public LiveData<ApiResult<AppProtocolBean>> loadAppProtocol() {
        // The previous request is passed to dispose before its reference is overwritten, so an
        // older response cannot reach protocolLiveData afterwards.
        dispose(new Disposable[]{requestDisposable});
        requestDisposable = api.getAppProtocol(requestParams())
                .a(ApiTransformer.create())
                .a(RxTransformer.create())
                .b(tta -> {
                            protocolLiveData.b(tta);
                        },
                        throwable -> {
                            // Errors are converted into an ApiResult and posted to the same
                            // LiveData, so observers handle success and failure in one place.
                            ApiResult tta = toErrorResult(throwable);
                            protocolLiveData.b(tta);
                        }
                );
        this.compositeDisposable.b(requestDisposable);
        // Every call returns the same LiveData instance.
        return protocolLiveData;
    }
}
