/*
 * Runs the app's request path end to end against StandInServer: a signed request goes out through
 * an InquiryApi built by BaseViewModel, and the answer's key and params are decrypted with the
 * app's RSA private key and then AES. Each test starts the server first, and the FreshState rule
 * and its await helper poll until LiveData values arrive. The view-model tests check that the same
 * LiveData is handed back and that a stopped server yields the network-error message.
 */
package lorlelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import androidx.lifecycle.LiveData;

import com.platform.tuhuahua.bean.HomePageGuestBean;
import com.platform.tuhuahua.bean.InquiryBean;
import com.platform.tuhuahua.bean.UserComponentBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.Interceptor;
import standin.StandInServer;

/** The request protocol (CryptoUtils) against the stand-in server, and the view models over it. */
@RunWith(RobolectricTestRunner.class)
public class ServerLayerTest {
    @Rule
    public final FreshState fresh = new FreshState();
    private final BaseViewModel base = new BaseViewModel();
    /**
     * Created with no extra interceptors; making the service opens no connection, so building it
     * before startServer runs is fine.
     */
    private final InquiryApi api = base.createService(InquiryApi.class, new Interceptor[0]);

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void signedRequestGetsAnAnswerThatDecryptsIntoItsBean() throws Exception {
        // blockingFirst waits for the first answer; the body is the signed form of an empty JSON
        // object.
        ApiResponse<InquiryBean> response = api.homePageGuest("APP", "THH_APP", null, "Android",
                base.toRequestBody(CryptoUtils.buildSignedParams("{}"))).blockingFirst();

        assertTrue(response.isSuccess());
        HomePageGuestBean bean = decrypt(response, HomePageGuestBean.class);
        // The expected page is read from the file the server serves, so the decrypted answer must
        // match it.
        HomePageGuestBean page = JsonUtil.fromJson(
                new String(Files.readAllBytes(Paths.get("stubs/server/data/homePageGuest.json")), "UTF-8"),
                HomePageGuestBean.class);
        assertEquals("0000", bean.getCode());
        assertEquals(page.getData().bottomDesc, bean.getData().bottomDesc);
    }

    @Test
    public void homeViewDelegateCallGetsItsBean() throws Exception {
        HomeViewModel delegate = new HomeViewModel();
        LiveData<ApiResponse<InquiryBean>> data = delegate.homeComponent();
        // A second call hands back the very same LiveData object.
        assertSame(data, delegate.homeComponent());

        UserComponentBean bean = decrypt(await(data), UserComponentBean.class);
        // Entry 2 of containerHomeList must be the gridNavigate container in the served data.
        assertEquals("gridNavigate", bean.getData().containerHomeList.get(2).containerContentType);
    }

    @Test
    public void inquiryViewModelGetsTheAnswerThenAnErrorWithTheServerStopped() throws Exception {
        InquiryViewModel model = new InquiryViewModel();
        assertTrue(await(model.fetchHomePage()).isSuccess());

        StandInServer.stop();
        // Sets the held value to null so that the value awaited below cannot be the earlier
        // success.
        model.homePageData.update(null);
        ApiResponse<InquiryBean> error = await(model.fetchHomePage());
        assertFalse(error.isSuccess());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error), error.getMsg());
    }

    /**
     * RSA-decrypts the per-answer key with the private key from resources, then AES-decrypts
     * params with that key and parses the JSON into type.
     */
    private static <T> T decrypt(ApiResponse<InquiryBean> response, Class<T> type) throws Exception {
        String key = CryptoUtils.decryptRsa(response.getData().getKey(), CryptoUtils.parsePrivateKey(
                RuntimeEnvironment.getApplication().getString(R.string.app_rsa_private_key)));
        return JsonUtil.fromJson(CryptoUtils.decryptAes(response.getData().getParams(), key), type);
    }

    /**
     * A null value never counts as done, so this waits for the first real value.
     */
    private static <T> T await(LiveData<T> data) {
        FreshState.await(() -> data.getValue() != null);
        return data.getValue();
    }
}
