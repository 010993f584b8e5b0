// Stand-in for androidx.core's JobIntentService.JobServiceEngineImpl: its lock and the running job's parameters.
package unnamed;

import android.app.job.JobParameters;

public final class JobServiceHost {
    public final Object lock = new Object();
    public JobParameters params;
}
