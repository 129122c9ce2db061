/*
 * Bridges a Retrofit callback to a CompletableFuture. Any HTTP response, whatever its status code,
 * completes the future normally with the Response; only a failure reported through onFailure
 * completes it exceptionally.
 */
package lorlelin;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FutureCompletionListener implements Callback {
    public final FutureAdapters.RequestCallback callback;
    public final CompletableFuture future;

    public FutureCompletionListener(FutureAdapters.RequestCallback callback, CompletableFuture future) {
        this.callback = callback;
        this.future = future;
    }

    @Override
    public void onResponse(Call request, Response response) {
        future.complete(response);
    }

    @Override
    public void onFailure(Call request, Throwable throwable) {
        future.completeExceptionally(throwable);
    }
}
