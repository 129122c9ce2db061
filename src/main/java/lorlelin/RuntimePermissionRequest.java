/*
 * A rationale holds one of these and ends its wait by calling one of the two methods.
 */
package lorlelin;

/**
 * What a rationale does with a request waiting on it: ask the system, or give up.
 */
public interface RuntimePermissionRequest {
    void execute();

    void cancel();
}
