/*
 * An eagerly created singleton. init stores the application context of whatever context it is
 * given, so holding it keeps no activity alive. getContext returns null until init runs, and a
 * later init replaces the stored context.
 */
package lorlelin;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own.
 */
public class ContextInitializer {
    private static final ContextInitializer INSTANCE = new ContextInitializer();
    private Context context;

    public static ContextInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
