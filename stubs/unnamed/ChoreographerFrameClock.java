// Stand-in for Compose UI's DefaultChoreographerFrameClock: frame callbacks go to one Choreographer.
package unnamed;

import android.view.Choreographer;

public final class ChoreographerFrameClock {
    // Compose takes the main thread's; here it is the one of the thread that loads the class.
    public static final Choreographer choreographer = Choreographer.getInstance();

    private ChoreographerFrameClock() {
    }
}
