/*
 * Runs one ad request down an ordered list of network steps, asking each network only for the
 * request ids not filled yet, and stops when every id is filled or the steps run out. load stores
 * the request's context and starts nextStep. Each Step ends either when it has an answer for each
 * of its ids, on a whole-step error, or through its delayed runnable on the main looper, and end
 * hands control back to nextStep. pending, filled and lastError carry over from step to step, and
 * finish turns them into one success or failure for the callback.
 */
package ir.tapsell.mediation.ad.waterfall;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ir.tapsell.mediation.ad.AdFillInfo;
import ir.tapsell.mediation.adnetwork.AdNetworkAdConfig;
import ir.tapsell.mediation.report.Report;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

import unnamed.AdAdapter;
import unnamed.AdLoadCallback;
import unnamed.AdRegistry;
import unnamed.AdRequestListener;
import unnamed.AdType;
import unnamed.AdapterLoadRequest;
import unnamed.CoreHolder;
import unnamed.EventData;
import unnamed.FlutterCache;
import unnamed.Logger;
import unnamed.MultiCaseLambda;
import unnamed.ResultCallback;

/**
 * The networks the ad server chose for one request, in order. load (main thread) asks them one
 * after the other for the ads not filled yet; a network that does not answer within its
 * timeout is passed over. Every ad filled is kept in the registry under its request id and
 * reported (Report.Fill).
 */
public final class Waterfall {
    public final String zoneId;
    public final AdType type;
    public final List<AdNetworkAdConfig> steps;

    /**
     * Step timeouts are posted here, so they run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keeps the requested ids in their original order and drops duplicates, so an id listed twice
     * in load is only asked for once.
     */
    private final Set<String> pending = new LinkedHashSet<>();
    /**
     * Ids in the order they were filled; when multiple is false only the first one is returned.
     */
    private final List<String> filled = new ArrayList<>();
    private AdRegistry registry;
    private Activity activity;
    private int bannerType;
    private boolean multiple;
    private ResultCallback callback;
    /**
     * Advances even when a step's adapter is missing, so each step is tried at most once per
     * request.
     */
    private int next;
    /**
     * The most recent failure message; finish reports it when nothing was filled.
     */
    private String lastError;

    public Waterfall(String zoneId, AdType type, List<AdNetworkAdConfig> steps) {
        this.zoneId = zoneId;
        this.type = type;
        this.steps = steps;
    }

    /**
     * None of the request state (pending, filled, next) is reset here, so a second call continues
     * from wherever the first one stopped.
     */
    public void load(AdRegistry registry, Activity activity, List<String> ids, int bannerType, boolean multiple,
                     ResultCallback callback) {
        this.registry = registry;
        this.activity = activity;
        this.bannerType = bannerType;
        this.multiple = multiple;
        this.callback = callback;
        pending.addAll(ids);
        nextStep();
    }

    private void nextStep() {
        // For example, with 2 ids and 3 steps, if the first step fills both ids, pending is empty
        // and the other two steps are never asked.
        if (pending.isEmpty() || next >= steps.size()) {
            finish();
            return;
        }
        AdNetworkAdConfig config = steps.get(next++);
        AdAdapter adapter = registry.findAdapter(type, config.network);
        // A network without a ready adapter is skipped right away, with no timeout posted, and its
        // message is kept as lastError.
        if (adapter == null) {
            lastError = "No " + config.network + " adapter is ready for " + type + " ads.";
            nextStep();
            return;
        }
        // The step works on a copy of pending, so ids filled later do not change which answers
        // this step waits for.
        Step step = new Step(config, new ArrayList<>(pending));
        // The timeout is posted before the adapter is called, so an answer that arrives during
        // load can cancel it through end.
        handler.postDelayed(step, config.timeout);
        try {
            // This is the network's own zone id from the step's config, not the waterfall's
            // zoneId.
            adapter.load(new AdapterLoadRequest(step.ids, bannerType, config.zoneId), activity, step);
        } catch (RuntimeException e) {
            // An adapter that throws ends its step like an error. A null exception message becomes
            // the text "null".
            step.onError(String.valueOf(e.getMessage()));
        }
    }

    private void finish() {
        if (filled.isEmpty()) {
            String message = lastError != null ? lastError : "No ad was filled for zone " + zoneId + ".";
            Logger.INSTANCE.info("Mediator", "Ad request was not filled.", new Pair<>("Zone", zoneId),
                    new Pair<>("Reason", message));
            callback.onFailure(message);
        } else {
            Logger.INSTANCE.info("Mediator", "Ad request was filled.", new Pair<>("Zone", zoneId),
                    new Pair<>("Ads", filled));
            // With multiple set, the caller gets a copy of all filled ids. Otherwise it gets only
            // the first filled id.
            callback.onSuccess(multiple ? new ArrayList<>(filled) : filled.get(0));
        }
    }

    // One network's turn: it answers for each of its ids, or times out (MultiCaseLambda 12).
    private final class Step implements AdRequestListener, AdLoadCallback, Runnable {
        final AdNetworkAdConfig config;
        final List<String> ids;
        /**
         * add returns false for an id already answered, which is how repeated answers are ignored.
         */
        final Set<String> answered = new HashSet<>();
        boolean done;

        Step(AdNetworkAdConfig config, List<String> ids) {
            this.config = config;
            this.ids = ids;
        }

        @Override
        public void onAdLoaded(String id) {
            // Ignores answers that arrive after the step ended, answers for ids this step did not
            // ask for, and repeated answers.
            if (done || !ids.contains(id) || !answered.add(id)) {
                return;
            }
            // Removing the id from pending keeps later steps from asking for it again.
            pending.remove(id);
            filled.add(id);
            registry.putFill(new AdFillInfo(id, config.network, type));
            FlutterCache.eventDispatcher().raise(CoreHolder.eventSource(),
                    new EventData(EventData.Kind.AD, new Report.Fill(zoneId, id)));
            // For example, with 3 ids, two loads and one failure make 3 answers and end the step.
            if (answered.size() == ids.size()) {
                end();
            }
        }

        @Override
        public void onAdFailed(String id, String message) {
            if (done || !ids.contains(id) || !answered.add(id)) {
                return;
            }
            // A failed id stays in pending, so the next step asks for it again.
            lastError = message;
            if (answered.size() == ids.size()) {
                end();
            }
        }

        @Override
        public void onError(String message) {
            if (done) {
                return;
            }
            // Ends the step even if some ids have not answered yet. Those ids stay pending for the
            // next step.
            lastError = message;
            end();
        }

        @Override
        public void run() {
            // A timeout that fires after the step has ended does nothing.
            if (!done) {
                new MultiCaseLambda(this, 12).invoke();
            }
        }

        private void end() {
            // done is set before nextStep runs, so an answer to this step that comes in during the
            // next step is ignored. removeCallbacks cancels the timeout if it has not fired yet.
            done = true;
            handler.removeCallbacks(this);
            nextStep();
        }
    }
}
