// Stand-in for androidx.core's ViewPropertyAnimatorCompatSet: its animators, listener and started flag.
package unnamed;

import java.util.ArrayList;

public final class AnimationGroup {
    public final ArrayList animators = new ArrayList<>();
    public Object listener;
    public boolean started;
}
