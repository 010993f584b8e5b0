// Stand-in for androidx.core's ViewPropertyAnimatorListener(Adapter): start, end and cancel callbacks, empty by default.
package unnamed;

public abstract class AnimationListener {
    public AnimationListener(int kind) {
    }

    public void start() {
    }

    public void finish() {
    }

    public void cancel() {
    }
}
