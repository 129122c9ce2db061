/*
 * Wraps a key-value PreferenceStore bound to the application context and offers typed getters and
 * setters for app flags: guide and protocol versions, launch count, login state, a login-token
 * flag, privacy consent, notice shake, two ID-card strings and the last location. A JsonConverter
 * turns the location into JSON on write and parses it back on read. One shared instance is built
 * on the first getInstance call. clearSession and clearIdCards reset groups of keys together.
 */
package lorlelin;

import android.text.TextUtils;

import com.platform.tuhuahua.app.MyApplication;
import com.platform.tuhuahua.bean.LocationLocalInfo;

public class AppPreferences {
    public static final String noticeShakeKey = "Notice_shoke";
    public static final String privacyAgreementKey = "Privacy_Agreement";
    public static final String startCountKey = "app_start_count";
    public static final String protocolVersionKey = "app_protocol_version";
    public static final String guideVersionKey = "app_guide_version";
    public static final String loginStateKey = "login_state";
    public final String idCardFrontKey = "IdCardFront";
    public final String idCardBackKey = "IdCardBack";
    public static final String lastLocationKey = "last_location_info";
    public static final String loginTokenKey = "LOGIN_TOKEN";

    /**
     * Built lazily by getInstance; the constructor reads MyApplication.instance, so the first call
     * must come after that field is set.
     */
    public static AppPreferences instance;
    public PreferenceStore prefs;
    public JsonConverter gson;

    public AppPreferences() {
        prefs = new PreferenceStore(MyApplication.instance);
        gson = new JsonConverter();
    }

    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    public void setGuideVersion(String guideVersion){
        prefs.put(guideVersionKey,guideVersion);
    }
    public String getGuideVersion(){
        return prefs.getString(guideVersionKey);
    }

    public String getProtocolVersion(){
        return prefs.getString(protocolVersionKey);
    }

    public int getStartCount(){
        return prefs.getInt(startCountKey,0);
    }

    /**
     * An absent or empty stored string gives null rather than an empty object; any other value is
     * parsed back from JSON.
     */
    public LocationLocalInfo getLastLocationInfo() {
        String locationJson = prefs.getString(lastLocationKey);
        if (TextUtils.isEmpty(locationJson)) {
            return null;
        }
        return gson.fromJson(locationJson,LocationLocalInfo.class);
    }

    public String getIdCardBack() {
        return prefs.getString(idCardBackKey,"");
    }

    public String getIdCardFront() {
        return prefs.getString(idCardFrontKey,"");
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean(loginStateKey,false);
    }

    public boolean hasLoginToken() {
        return prefs.getBoolean(loginTokenKey);
    }

    public boolean isPrivacyAgreed(){
        return prefs.getBoolean(privacyAgreementKey,false);
    }

    public boolean isNoticeShakeEnabled(){
        // Defaults differ per flag: login state and privacy consent read false when never stored,
        // but notice shake reads true, so shaking stays on until it is turned off.
        return prefs.getBoolean(noticeShakeKey,true);
    }

    /**
     * Location and the guide and protocol versions become null, login state becomes false and the
     * start count becomes 1 rather than 0; ID cards, privacy consent, shake and the token flag are
     * left as they are.
     */
    public void clearSession() {
        prefs.put(lastLocationKey, null);
        prefs.put(guideVersionKey,null);
        prefs.put(startCountKey,1);
        prefs.put(protocolVersionKey,null);
        prefs.put(loginStateKey,false);
        prefs.put(loginStateKey,false);
    }

    public void clearIdCards() {
        prefs.put(idCardFrontKey,null);
        prefs.put(idCardBackKey,null);
    }

    /**
     * Read-modify-write of the stored count: a stored 3 becomes 4, and an unset count reads 0 and
     * becomes 1.
     */
    public void incrementStartCount() {
        int count = getStartCount();
        prefs.put(startCountKey,count + 1);
    }

    public void setProtocolVersion(String protocolVersion) {
        prefs.put(protocolVersionKey,protocolVersion);
    }

    public void setIdCardBack(String idCardBack) {
        prefs.put(idCardBackKey,idCardBack);
    }

    public void setNoticeShakeEnabled(boolean enabled){
        prefs.put(noticeShakeKey,enabled);
    }

    public void setLoginToken(boolean loginToken) {
        prefs.put(loginTokenKey, loginToken);
    }

    public void setPrivacyAgreed(boolean agree){
        prefs.put(privacyAgreementKey,agree);
    }

    public void setIdCardFront(String idCardFront) {
        prefs.put(idCardFrontKey, idCardFront);
    }

    public void setLoggedIn(boolean loggedIn) {
        prefs.put(loginStateKey, loggedIn);
    }

    public void setLastLocationInfo(LocationLocalInfo info) {
        // A null info stores null; any other value is stored as JSON, the form getLastLocationInfo
        // parses.
        prefs.put(lastLocationKey, info==null?null:gson.toJson(info));
    }
}
