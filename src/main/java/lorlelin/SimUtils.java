/*
 * Reads the operator name through the TelephonyManager of the context that ContextInitializer
 * holds.
 */
package lorlelin;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The SIM's operator, which the web pages ask for.
 */
public class SimUtils {

    /** The operator name of the SIM, or "" without one. */
    public static String getSimOperatorName() {
        TelephonyManager manager = (TelephonyManager) ContextInitializer.getInstance().getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // A missing service gives "" rather than null; otherwise the result is whatever
        // getSimOperatorName returns.
        return manager == null ? "" : manager.getSimOperatorName();
    }
}
