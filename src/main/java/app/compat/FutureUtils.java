/*
 * Fails a raw-typed CompletableFuture with the given throwable.
 */
package app.compat;

import java.util.concurrent.CompletableFuture;

public final class FutureUtils {
    public static void failFuture(
            CompletableFuture future,
            Throwable throwable) {
        future.completeExceptionally(throwable);
    }
}
