/*
 * Caches the token in a static field over a PreferenceStore entry and keeps the logged-in flag in
 * AppPreferences; isLogin needs both. init must run before getToken, login or logout, which all
 * use the stored application. login and logout update the field, the store and the flag, then post
 * their event on the default EventBus.
 */
package lorlelin;

import android.app.Application;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's login module: keeps the user token and the login state across restarts.
 */
public class LoginManager {
    public static final String tokenKey = "user_token";
    private static Application application;
    private static String token;

    /** Runs before init, in every process. */
    public static void preInit() {
        token = null;
    }

    public static void init(Application app) {
        application = app;
    }

    public static String getToken() {
        // A null field means the token is not loaded yet; with no application it stays null, and a
        // missing entry reads as empty, which isLogin treats as logged out.
        if (token == null && application != null) {
            token = new PreferenceStore(application).getString(tokenKey, "");
        }
        return token;
    }

    public static boolean isLogin() {
        return AppPreferences.getInstance().isLoggedIn() && !TextUtils.isEmpty(getToken());
    }

    /** A successful login: keeps the user's token and the logged-in state. */
    public static void login(String userToken) {
        token = userToken;
        new PreferenceStore(application).put(tokenKey, userToken);
        AppPreferences.getInstance().setLoggedIn(true);
        EventBus.getDefault().post(new LoginSuccessEvent());
    }

    /** Clears the session and the token. */
    public static void logout() {
        token = null;
        new PreferenceStore(application).put(tokenKey, null);
        AppPreferences.getInstance().clearSession();
        EventBus.getDefault().post(new LoginOutEvent());
    }

    /** The locale changed: the token stays, it is read again on the next call. */
    public static void onConfigurationChanged() {
        token = null;
    }
}
