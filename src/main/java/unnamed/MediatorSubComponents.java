package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// The ad-network adapter initializers the mediator starts when their modules are in the app.
public final class MediatorSubComponents {
    public static final List<ComponentReference> ALL = Collections.unmodifiableList(Arrays.asList(
            new ComponentReference("ir.tapsell.mediation.adapter.legacy.LegacyInitializer"),
            new ComponentReference("ir.tapsell.mediation.adapter.billboard.BillboardInitializer")));

    private MediatorSubComponents() {
    }
}
