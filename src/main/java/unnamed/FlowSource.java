/*
 * Runs a list of suspending stages in order as a hand-written coroutine state machine, feeding
 * each stage the previous output and collecting all the outputs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A chain of elements: process hands the input to the first element and each output to the next,
 * and returns every element's output in order.
 */
public final class FlowSource {
    private final List<FlowElement> elements;

    public FlowSource(List<FlowElement> elements) {
        this.elements = elements;
    }

    public Object process(Object input, Continuation completion) {
        ResumingContinuation frame;
        // A ResumingContinuation with the sign bit of label set marks a re-entry after a stage
        // suspended; clearing the bit leaves label 1 and reuses the saved state.
        if (completion instanceof ResumingContinuation && (((ResumingContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ResumingContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumingContinuation(this, completion);
        }
        ArrayList<Object> outputs;
        int index;
        Object value;
        switch (frame.label) {
            case 0:
                outputs = new ArrayList<>();
                index = 0;
                value = input;
                break;
            case 1:
                value = frame.result;
                // Rethrows the suspended stage's exception, so a failing stage ends the whole
                // call.
                ResultKt.throwOnFailure(value);
                outputs = (ArrayList<Object>) frame.saved;
                index = frame.savedIndex;
                outputs.add(value);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (index < this.elements.size()) {
            FlowElement element = this.elements.get(index++);
            frame.current = element;
            // State is saved before each call because apply may suspend and return before the loop
            // goes on.
            frame.saved = outputs;
            frame.savedIndex = index;
            frame.label = 1;
            value = element.apply(value, frame);
            if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
            outputs.add(value);
        }
        // For stages [f, g] with f(x) = y and g(y) = z, input x gives [y, z]; an empty stage list
        // gives an empty list.
        return outputs;
    }
}
