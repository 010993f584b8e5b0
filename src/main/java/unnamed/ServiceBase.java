package unnamed;

// An SDK service interface.
public interface ServiceBase {
}
