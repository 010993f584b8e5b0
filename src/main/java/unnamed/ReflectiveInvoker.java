/*
 * Adapts a reflectively bound JSON adapter method for Moshi reads and writes, choosing the
 * behavior by kind. Kind 1 reads through the base class's delegated path. Kind 0 writes by calling
 * the bound method with the writer, the value and the bound adapters. Every other combination uses
 * the base implementation.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class ReflectiveInvoker extends AdapterMethodBase {

    /**
     * Selects the read and write behavior: 1 changes only read, 0 changes only write.
     */
    public final int kind;

    public ReflectiveInvoker(
            Type type, Set qualifierAnnotations, Object adapterInstance, Method method, int methodIndex, int numBindings,
            boolean isCallerManaged, int kind) {
        super(type, qualifierAnnotations, adapterInstance, method, methodIndex, numBindings, isCallerManaged);
        this.kind = kind;
    }

    @Override
    public Object read(JsonReader reader) throws InvocationTargetException {
        switch (kind) {
            case 1:
                // Only kind 1 reads through readDelegated; kind 0 and any other value use the base
                // read.
                return readDelegated(reader);
            default:
                return super.read(reader);
        }
    }

    @Override
    public void write(JsonWriter writer, Object value) throws InvocationTargetException {
        switch (kind) {
            case 0:
                // Arguments are the writer and value followed by the bound adapters.
                JsonAdapter[] adapters = this.adapters;
                // Two leading slots are reserved for writer and value. With two bound adapters the
                // array is [writer, value, adapter0, adapter1], which has length 4.
                Object[] args = new Object[adapters.length + 2];
                args[0] = writer;
                args[1] = value;
                System.arraycopy(adapters, 0, args, 2, adapters.length);
                try {
                    // An InvocationTargetException from the invoked method propagates to the
                    // caller as declared.
                    method.invoke(adapter, args);
                } catch (IllegalAccessException e) {
                    // Access failures are handed to ReflectionErrors.fail rather than rethrown
                    // here.
                    ReflectionErrors.fail();
                }
                break;
            default:
                super.write(writer, value);
                break;
        }
    }

}
