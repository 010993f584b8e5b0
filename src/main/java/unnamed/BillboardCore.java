package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * The billboard's start: it follows user id changes (tracker: MultiCaseLambda 15 checks them
 * against the billboard config) and keeps the periodic config capture in line with the config.
 */
public final class BillboardCore {
    // Whom user id changes are told to.
    public static final class UserIdTracker {
        public final CallbackList callbacks = new CallbackList();
    }

    public final TaskScheduler scheduler;
    public final ComponentHolder components;
    public final TaskQueue taskQueue;
    public final UserIdTracker tracker = new UserIdTracker();
    private final Signal userIdChanged;
    private boolean initialized;

    public BillboardCore(TaskScheduler scheduler, ComponentHolder components, Signal userIdChanged) {
        this.scheduler = scheduler;
        this.components = components;
        this.taskQueue = new TaskQueue(components.config);
        this.userIdChanged = userIdChanged;
    }

    public synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        ListFactory.subscribe(userIdChanged, userId -> {
            tracker.callbacks.runAll();
            return Unit.INSTANCE;
        });
    }

    // "configCaptureEnabled" keeps a periodic billboard config fetch every "configCaptureInterval".
    public void scheduleConfigCaptureTaskIfEnabled() {
        SdkConfig config = components.config;
        if (config.getBoolean("configCaptureEnabled", false)) {
            TaskScheduler.schedulePeriodic(scheduler, BillboardFunctions.CONFIG_CAPTURE,
                    config.getDuration("configCaptureInterval", new TimeSpan(1L, TimeUnit.DAYS)));
        } else {
            scheduler.cancelTask(BillboardFunctions.CONFIG_CAPTURE.getTaskName());
        }
    }
}
