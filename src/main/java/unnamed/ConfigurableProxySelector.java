package unnamed;

import ir.tapsell.mediation.proxy.ProxyData;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The process-wide proxy selector the config can switch on: requests to the SDK server's host go
 * through the active proxy from the config's "proxies" list (failed proxies are counted and another
 * one is picked); everything else goes to the previous default selector. Hosts sent direct are
 * recorded for diagnostics.
 */
public final class ConfigurableProxySelector extends ProxySelector {
    public final SdkConfig config;
    public ProxySelector defaultSelector;
    public List<ProxyData> proxyList = Collections.emptyList();
    public List<Proxy> proxies = Collections.emptyList();
    public volatile Proxy activeProxy;
    public final Set<String> notProxiedDomains = ConcurrentHashMap.newKeySet();
    public final Map<SocketAddress, Integer> proxyFailures = new ConcurrentHashMap<>();

    public ConfigurableProxySelector(SdkConfig config) {
        this.config = config;
        // The list is read now only when proxying is on; config changes reload it (MediatorInitializer).
        if (config.getBoolean("proxyEnabled", false)) {
            new MultiCaseLambda(this, 9).invoke();
        }
    }

    // The listed proxy with the fewest recorded failures.
    public Proxy pickProxy() {
        Proxy best = null;
        int bestFailures = Integer.MAX_VALUE;
        for (Proxy proxy : proxies) {
            int failures = proxyFailures.getOrDefault(proxy.address(), 0);
            if (failures < bestFailures) {
                best = proxy;
                bestFailures = failures;
            }
        }
        return best;
    }

    @Override
    public List<Proxy> select(URI uri) {
        Proxy proxy = activeProxy;
        if (proxy != null && config.getBoolean("proxyEnabled", false) && isSdkHost(uri)) {
            return Collections.singletonList(proxy);
        }
        if (uri.getHost() != null) {
            notProxiedDomains.add(uri.getHost());
        }
        ProxySelector fallback = defaultSelector;
        return fallback != null ? fallback.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException failure) {
        Proxy proxy = activeProxy;
        if (proxy != null && address.equals(proxy.address())) {
            proxyFailures.merge(address, 1, Integer::sum);
            activeProxy = pickProxy();
            // One report a second per proxy, with the URLs that failed through it.
            LogEntry entry = new LogEntry(Logger.INSTANCE, null, new LogTag[]{new LogTag("Proxy")}, LogLevel.ERROR, failure,
                    Map.of("Url", uri), "proxy-failure " + address, 0);
            entry.aggregationDelay = 1000L;
            entry.aggregateReport = new TaggedLambda(new ProxyConfig(address), 10);
            entry.send();
        } else if (defaultSelector != null) {
            defaultSelector.connectFailed(uri, address, failure);
        }
    }

    private static boolean isSdkHost(URI uri) {
        String server = System.getProperty(NetworkSettings.BASE_URL_PROPERTY);
        return server != null && uri.getHost() != null && uri.getHost().equals(URI.create(server).getHost());
    }
}
