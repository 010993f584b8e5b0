/*
 * Adapts one JobWorkItem to IntentHost: getIntent returns the item's intent, and dismiss marks the
 * item complete on the owning service's current JobParameters.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;

public final class WorkItemHandle implements IntentHost {
    public final JobServiceHost service;
    public final JobWorkItem workItem;

    @Override
    public final void dismiss() {
        // params is read and used under service.lock; when it is null, the item is left
        // uncompleted and dismiss returns without error.
        synchronized (service.lock) {
            JobParameters params = service.params;
            if (params != null) {
                params.completeWork(workItem);
            }
        }
    }

    @Override
    public final Intent getIntent() {
        return this.workItem.getIntent();
    }

    public WorkItemHandle(JobServiceHost service, JobWorkItem workItem) {
        this.service = service;
        this.workItem = workItem;
    }
}
