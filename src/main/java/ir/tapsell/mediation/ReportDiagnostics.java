/*
 * Builds a diagnostics map from the report store and from state shared with the proxy selector,
 * under three keys: per-class counts of stored reports, the domains that were not proxied, and the
 * recorded proxy failures. The domain set and the failure map are copied and then cleared, so each
 * call drains only what has built up since the previous call. Stored reports are only read and
 * stay in the store.
 */
package ir.tapsell.mediation;

import ir.tapsell.mediation.report.Report;
import ir.tapsell.mediation.report.ReportStore;
import ir.tapsell.mediation.sentry.SentryClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;

import unnamed.ConfigurableProxySelector;
import unnamed.DiagnosticsProvider;
import unnamed.MapCapacity;

public final class ReportDiagnostics implements DiagnosticsProvider {
    public final SentryClient sentry;
    public final ReportStore reports;
    public final ConfigurableProxySelector proxySelector;

    public ReportDiagnostics(SentryClient sentry, ReportStore reports, ConfigurableProxySelector proxySelector) {
        this.sentry = sentry;
        this.reports = reports;
        this.proxySelector = proxySelector;
    }

    @Override
    public final Map collect() {
        Map failures;
        Set notProxiedDomains = proxySelector.notProxiedDomains;
        failures = proxySelector.proxyFailures;
        // Iterates over a new list built from the stored reports, so the store's own collection is
        // not walked while grouping.
        Iterator reportIterator = CollectionsKt.toList(reports.storedReports).iterator();

        // Group the stored reports by their simple class name
        LinkedHashMap counts = new LinkedHashMap();
        // Reports are grouped by simple class name in order of first appearance. For example, stored
        // reports Fill, Fill, Revenue produce counts of 2 for Fill and 1 for Revenue.
        while (reportIterator.hasNext()) {
            Object report = reportIterator.next();
            String className = Reflection.getOrCreateKotlinClass(((Report) report).getClass()).getSimpleName();
            Object classReports = counts.get(className);
            if (classReports == null) {
                classReports = new ArrayList();
                counts.put(className, classReports);
            }
            ((List) classReports).add(report);
        }
        // Only the sizes of the grouped lists reach the result; the report objects themselves are
        // dropped after this step.
        int capacity = MapCapacity.forSize(counts.size());
        LinkedHashMap reportCounts = new LinkedHashMap(capacity);

        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            reportCounts.put(entry.getKey(), ((List) entry.getValue()).size());
        }
        Pair msgPair = new Pair("MediationReportsStorage", reportCounts);
        Pair msgPair2 = new Pair("MediationNotProxiedDomains", CollectionsKt.toList(notProxiedDomains));
        // Cleared right after the copy in the pair is taken, so this call still returns the
        // domains while the next call starts from an empty set.
        notProxiedDomains.clear();
        Map proxyFailures = MapsKt.toMap(failures);
        // Same drain pattern as the domains: take a snapshot first, then clear the shared map.
        failures.clear();

        capacity = MapCapacity.forSize(proxyFailures.size());

        LinkedHashMap failuresDestination = new LinkedHashMap(capacity);
        Iterator fItr = proxyFailures.entrySet().iterator();

        while (fItr.hasNext()) {
            Map.Entry fEntry = (Map.Entry) fItr.next();
            // Keys are turned into strings, so the result holds String keys whatever the failure
            // map's key type; values pass through unchanged.
            failuresDestination.put(fEntry.getKey().toString(), fEntry.getValue());
        }
        Pair msgPair3 = new Pair("MediationProxyFailure", failuresDestination);
        return MapsKt.mapOf(msgPair, msgPair2, msgPair3);

    }
}
