package lorlelin;

/**
 * Posted on the event bus when a web page is closed.
 */
public class WebCloseEvent {
}
