/*
 * Declares Data, an empty payload type passed to result listeners.
 */
package lorlelin;

/**
 * Results of a background task; Data is one piece that a TaskProgress.Listener receives.
 */
public class TaskResult {
    public static class Data {
    }
}
