/*
 * A generic envelope with public code, msg and data, plus checks of the code against two
 * constants.
 */
package lorlelin;

/**
 * An answer of the app's server: {code, msg, data}. "0000" is success, "1004" an invalid token,
 * "1011" an abnormal account. The decrypted answers inside have the same form.
 */
public class ApiResponse<T> {
    public static final String SUCCESS = "0000";
    public static final String TOKEN_INVALID = "1004";

    public String code;
    public String msg;
    /**
     * Typed by the subclass, for example FloatComponentBean.Data.
     */
    public T data;

    public boolean isSuccess() {
        // Compares the code as text through ResultCodeUtil, so "0000" is never treated as the
        // number 0.
        return ResultCodeUtil.isEqual(SUCCESS, code);
    }

    public boolean isTokenInvalid() {
        return ResultCodeUtil.isEqual(TOKEN_INVALID, code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
