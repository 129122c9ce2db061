package lorlelin;

/**
 * Posted on the event bus when the user has logged out.
 */
public class LoginOutEvent {
}
