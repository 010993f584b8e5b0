// Stand-in for Moshi's AdapterMethodsFactory.AdapterMethod (package-private there): a @ToJson or @FromJson
// method of an adapter object, called reflectively with its delegate adapters after the fixed arguments.
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public abstract class AdapterMethodBase {
    public final Object adapter;
    public final Method method;
    /** The delegate adapters bound to the method's trailing parameters. */
    public final JsonAdapter[] adapters;

    /**
     * The method takes parameterCount arguments, of which the ones from adaptersOffset on are delegate
     * adapters. type, annotations and nullable are what a factory matches on; this base does not read them.
     */
    public AdapterMethodBase(Type type, Set annotations, Object adapter, Method method, int parameterCount,
            int adaptersOffset, boolean nullable) {
        this.adapter = adapter;
        this.method = method;
        this.adapters = new JsonAdapter[parameterCount - adaptersOffset];
    }

    public Object read(JsonReader reader) throws InvocationTargetException {
        throw new AssertionError();
    }

    public void write(JsonWriter writer, Object value) throws InvocationTargetException {
        throw new AssertionError();
    }

    /** Calls the method with the reader followed by the delegate adapters. */
    public Object readDelegated(JsonReader reader) throws InvocationTargetException {
        Object[] args = new Object[adapters.length + 1];
        args[0] = reader;
        System.arraycopy(adapters, 0, args, 1, adapters.length);
        try {
            return method.invoke(adapter, args);
        } catch (IllegalAccessException e) {
            ReflectionErrors.fail();
            return null;
        }
    }
}
