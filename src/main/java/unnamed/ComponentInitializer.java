package unnamed;

import java.util.List;

// A component initializer; its sub-components are started right after it.
public abstract class ComponentInitializer implements SdkComponent {
    public abstract List<ComponentReference> getSubComponents();
}
