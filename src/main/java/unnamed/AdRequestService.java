package unnamed;

/**
 * Both calls take a ResumeHandle and return an untyped Object result.
 */
public interface AdRequestService extends ServiceBase {
	Object request(RequestSpec spec, RequestCallback callback, ResumeHandle handle);

	Object refresh(ResumeHandle handle);
}
