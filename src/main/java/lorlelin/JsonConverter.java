/*
 * Forwards both directions to JsonUtil's static methods, so every instance shares JsonUtil's one
 * Gson.
 */
package lorlelin;

/**
 * JSON to and from beans, for AppPreferences: the app's JsonUtil under an instance.
 */
public class JsonConverter {

    public String toJson(Object value) {
        return JsonUtil.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return JsonUtil.fromJson(json, type);
    }
}
