package unnamed;

import kotlin.jvm.functions.Function0;

// Case 23: gives the container view it was made with.
public final class ViewTask implements Function0<AdContainerView> {
    private final AdContainerView view;

    public ViewTask(AdContainerView view, int caseId) {
        this.view = view;
    }

    @Override
    public AdContainerView invoke() {
        return view;
    }
}
