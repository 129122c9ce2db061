/*
 * Sends each line to LogUtil.info, at info level.
 */
package lorlelin;

/**
 * Log lines of the start and main screens.
 */
public class Logger {
    public static void log(String msg) {
        LogUtil.info(msg);
    }
}
