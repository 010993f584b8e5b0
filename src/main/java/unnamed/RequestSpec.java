package unnamed;

// What an ad request asks a request service for.
public final class RequestSpec {
}
