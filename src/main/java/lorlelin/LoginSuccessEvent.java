package lorlelin;

/**
 * Posted on the event bus when the user has logged in.
 */
public class LoginSuccessEvent {
}
