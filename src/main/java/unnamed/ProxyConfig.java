package unnamed;

// The proxy a failed connection went through.
public final class ProxyConfig {
    public final Object address;

    public ProxyConfig(Object address) {
        this.address = address;
    }
}
