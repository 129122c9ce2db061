package lorlelin;

import java.util.concurrent.CompletableFuture;

public class FutureCompletionListener implements CompletionListener {
    public final FutureAdapters.RequestCallback callback;
    public final CompletableFuture future;

    public FutureCompletionListener(FutureAdapters.RequestCallback translatingCallback, CompletableFuture future) {
        this.callback = translatingCallback;
        this.future = future;
    }

    @Override
    public void onSuccess(Request request, Response response) {
        // Completes with the raw response. Completing a future that has already finished has no
        // effect, so only the first outcome counts.
        future.complete(response);
    }

    @Override
    public void onFailure(Request request, Throwable throwable) {
        future.completeExceptionally(throwable);
    }
}
