/*
 * An immutable event value; the flag can be read as a public final field or through
 * isForeground().
 */
package lorlelin;

/**
 * Posted on the event bus when the app comes to the foreground (true) or leaves it (false).
 */
public class ForegroundChangeEvent {
    public final boolean foreground;

    public ForegroundChangeEvent(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }
}
