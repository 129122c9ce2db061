/*
 * An empty holder that contains one empty nested class, RequestCallback.
 */
package lorlelin;

/**
 * The future call adapter whose calls FutureCompletionListener completes (retrofit keeps its own
 * one package-private).
 */
public class FutureAdapters {
    public static class RequestCallback {
    }
}
