package lorlelin;

/**
 * The loaded children that SessionCallbackListener.onChildrenLoaded reports.
 */
public class ChildrenResult {
}
