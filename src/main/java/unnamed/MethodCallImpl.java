/*
 * Method call backed by an argument map, with the method name under "method" and the outcome held
 * in a SlotHolder. Outside legacy mode it appends a result or error map to a response list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MethodCallImpl extends MethodCallBase {
    public final Map arguments;
    public final boolean legacyMode;
    /**
     * Holds the outcome by slot: first is the error code, second the result, third the error
     * message and fourth the error data.
     */
    public final SlotHolder result;

    public MethodCallImpl(Map arguments, boolean legacyMode) {
        super(10);
        this.result = new SlotHolder(3, false);
        this.arguments = arguments;
        this.legacyMode = legacyMode;
    }

    @Override
    public final boolean hasTransactionId() {
        return arguments.containsKey("transactionId");
    }

    public final void addErrorToList(ArrayList response) {
        // In legacy mode the list is left unchanged; otherwise one map shaped as error to {code,
        // message, data} is added.
        if (!this.legacyMode) {
            HashMap errorResponse = new HashMap();
            HashMap details = new HashMap();
            SlotHolder result = this.result;
            details.put("code", (String) result.first);
            details.put("message", (String) result.third);
            details.put("data", result.fourth);
            errorResponse.put("error", details);
            response.add(errorResponse);
        }
    }

    public final void addResultToList(ArrayList response) {
        if (!this.legacyMode) {
            HashMap result = new HashMap();
            result.put("result", this.result.second);
            response.add(result);
        }

    }

    @Override
    public final Object getArgument(String arg) {
        return this.arguments.get(arg);
    }

    @Override
    public final String getMethod() {
        return (String) this.arguments.get("method");
    }

    @Override
    public final boolean isLegacyMode() {
        return this.legacyMode;
    }

    @Override
    public final CallResult getResult() {
        return this.result;
    }
}
