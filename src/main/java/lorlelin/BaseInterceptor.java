package lorlelin;

/**
 * Base of the interceptors that decide whether the app handles a web page's URL itself.
 */
public abstract class BaseInterceptor {
}
