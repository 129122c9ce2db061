/*
 * A Retrofit interface: each method posts a raw RequestBody to a relative path and returns an
 * RxJava Observable of the parsed answer.
 */
package lorlelin;

import com.platform.tuhuahua.bean.AppProtocolBean;
import com.platform.tuhuahua.bean.LoginResultBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app server's calls made before the user is known; their answers are not encrypted.
 */
public interface ApiService {

    @POST("api/appProtocol")
    Observable<ApiResponse<AppProtocolBean>> getAppProtocol(@Body RequestBody body);

    /** Sends an SMS code to the request's loginAccount. */
    @POST("api/sendCode")
    Observable<ApiResponse<Object>> sendCode(@Body RequestBody body);

    /**
     * Returns LoginResultBean directly, rather than wrapped in ApiResponse.
     */
    @POST("api/login")
    Observable<LoginResultBean> login(@Body RequestBody body);
}
