/*
 * Builds the view models' network layer. createService makes a Retrofit service with RxJava2 call
 * adapters and Gson conversion, over an OkHttp client that carries the given interceptors. The
 * other helpers supply the login token, JSON request bodies, signed empty params, disposal of
 * subscriptions and a local error answer.
 */
package lorlelin;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The view models' access to the app's server (its base URL is a setting, R.string.server_base_url).
 */
public class BaseViewModel extends ViewModel {

    public <T> T createService(Class<T> service, Interceptor[] interceptors) {
        // A new client and Retrofit instance are built on every call, so the interceptors passed
        // for one service never reach another.
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Interceptors run in array order, and the array must not be null.
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(ContextInitializer.getInstance().getContext().getString(R.string.server_base_url))
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    public String getToken() {
        return LoginManager.getToken();
    }

    public RequestBody toRequestBody(HashMap<String, String> params) {
        // The map is serialised by JsonUtil and sent with a JSON media type in UTF-8.
        return RequestBody.create(MediaType.get("application/json; charset=utf-8"), JsonUtil.toJson(params));
    }

    /** The signed and encrypted params of a request that sends no values. */
    public RequestBody requestParams() {
        try {
            // An empty JSON object is what gets signed. Any signing failure is rethrown unchecked,
            // so callers need no try block.
            return toRequestBody(CryptoUtils.buildSignedParams("{}"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void disposeAll(Disposable[] disposables) {
        for (Disposable disposable : disposables) {
            // Null entries and already disposed ones are skipped, so passing the same array twice
            // disposes nothing twice.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /** A failed request as an answer the observers read like the server's. */
    public ApiResponse toErrorResponse(Throwable e) {
        ApiResponse response = new ApiResponse();
        // Code "-1" and the network error string mark the failure; the Throwable itself is not
        // kept.
        response.code = "-1";
        response.msg = ContextInitializer.getInstance().getContext().getString(R.string.network_error);
        return response;
    }
}
