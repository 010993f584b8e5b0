package unnamed;

import ir.tapsell.mediation.billboard.ad.callback.UrlCallbackReport;

import kotlin.Lazy;

/**
 * The billboard's callback-report component (UiUtils.getBillboardComponent): the stored
 * UrlCallbackReports, the debouncer whose firing sends them (BillboardFunctions.reportSync on
 * taskScheduler), the billboard config and the callback registry.
 */
public final class BillboardComponent {
    public TaskScheduler taskScheduler;
    public TaskScheduler serviceActivityHolder;
    public SdkConfig config;
    public Lazy<?> lazyAdapter;
    public PersistentList<UrlCallbackReport> callbackReports;
    public CallbackRegistry callbackRegistry;
    public final Debouncer reportDebouncer = new Debouncer();
}
