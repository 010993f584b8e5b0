package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument callback chosen by kind. 2: Compose's Recomposer, when its runner job completes,
 * records why it closed and is shut down. 14: a registered billboard failure callback of one ad (its
 * key kept with it), run when that ad fails. 9: Compose's new-snapshot block (second) builds the snapshot
 * for the open-id set given.
 */
public final class TaskAction extends Lambda implements Function1 {
    private final Object first;
    private final int kind;
    private final Object second;

    public TaskAction(Object first, int kind, Object second) {
        super(1);
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object invoke(Object input) {
        if (kind == 2) {
            RecomposerHolder recomposer = (RecomposerHolder) first;
            Throwable cause = (Throwable) second;
            Throwable jobCause = (Throwable) input;
            synchronized (recomposer.lock) {
                if (cause != null && jobCause != null && !(jobCause instanceof CancellationException)) {
                    cause.addSuppressed(jobCause);
                }
                recomposer.closeCause = cause;
                recomposer.state.setValue(RecomposerState.ShutDown);
            }
        } else if (kind == 9) {
            return ((Function1) second).invoke(input);
        } else {
            ((Function0) second).invoke();
        }
        return Unit.INSTANCE;
    }
}
