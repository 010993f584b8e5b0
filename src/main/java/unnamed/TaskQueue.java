package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Runs work that follows the billboard config: launchPeriodic runs it now and again after every
 * change of the config.
 */
public final class TaskQueue {
    private final SdkConfig config;

    public TaskQueue(SdkConfig config) {
        this.config = config;
    }

    public void launchPeriodic(Function0<?> task) {
        config.changeNotifier.addListener(task);
        task.invoke();
    }
}
