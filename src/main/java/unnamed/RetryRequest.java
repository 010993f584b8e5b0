package unnamed;

// Asks WorkManager to run the task again after its backoff.
public final class RetryRequest {
}
