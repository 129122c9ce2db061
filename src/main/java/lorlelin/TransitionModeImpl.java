package lorlelin;

/**
 * The WebLoader of TransitionModeFactory: on or off.
 */
public class WebLoaderImpl implements WebLoader {
    public final boolean enabled;

    public WebLoaderImpl(boolean enabled) {
        this.enabled = enabled;
    }
}
