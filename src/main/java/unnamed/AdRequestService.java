package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Both calls take a Continuation and return an untyped Object result.
 */
public interface AdRequestService extends ServiceBase {
	Object request(RequestSpec spec, RequestCallback callback, Continuation<Object> handle);

	Object refresh(Continuation<Object> handle);
}
