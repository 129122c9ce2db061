/*
 * Sends signed request bodies through one ApiService and publishes every answer, success or
 * failure, into its own LiveData for the screen to observe. Each call uses the schedulers from
 * SchedulerUtils and delivers on the main thread, where update may call setValue. All
 * subscriptions go into one CompositeDisposable that onCleared disposes, so answers arriving after
 * that are dropped.
 */
package lorlelin;

import androidx.lifecycle.LiveData;

import com.platform.tuhuahua.bean.LoginResultBean;
import com.platform.tuhuahua.bean.request.LoginRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.Interceptor;
import okhttp3.RequestBody;

/**
 * The login screen's requests: the SMS code, then the login with it.
 */
public class LoginViewModel extends BaseViewModel {

    public CompositeDisposable disposables = new CompositeDisposable();
    public ApiService api = createService(ApiService.class, new Interceptor[0]);
    public LiveDataHolder<ApiResponse<Object>> sendCodeData = new LiveDataHolder<>();
    public LiveDataHolder<LoginResultBean> loginData = new LiveDataHolder<>();

    public LiveData<ApiResponse<Object>> sendCode(LoginRequest request) {
        disposables.add(schedule(api.sendCode(body(request)))
                .subscribe(sendCodeData::update, (Throwable e) -> sendCodeData.update(toErrorResponse(e))));
        return sendCodeData;
    }

    public LiveData<LoginResultBean> login(LoginRequest request) {
        disposables.add(schedule(api.login(body(request))).subscribe(loginData::update, (Throwable e) -> {
            // A failure becomes a LoginResultBean carrying the error's code and message, so the
            // observer tells failure from success only by the code.
            ApiResponse error = toErrorResponse(e);
            LoginResultBean result = new LoginResultBean();
            result.setCode(error.code);
            result.setMsg(error.msg);
            loginData.update(result);
        }));
        return loginData;
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }

    private RequestBody body(LoginRequest request) {
        try {
            // The request becomes JSON, CryptoUtils signs it, and the result is wrapped as the
            // body; any checked failure there is rethrown unchecked at the call.
            return toRequestBody(CryptoUtils.buildSignedParams(JsonUtil.toJson(request)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static <T> Observable<T> schedule(Observable<T> call) {
        return call.compose(SchedulerUtils.applySchedulers()).compose(MainThreadScheduler.get());
    }
}
