/*
 * Drives small library types through single tests under Robolectric: longest-path earliest and
 * latest times over linked task events, a method call that turns its arguments and result slots
 * into result and error maps, key-event type lookup by wire value, value equality, a reflective
 * invoker that calls Moshi-style adapter methods with a delegate adapter, and switch-map tables
 * indexed by enum ordinal. No fields are shared, so the tests do not depend on one another or on
 * their order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The other library pieces with logic of their own. */
@RunWith(RobolectricTestRunner.class)
public class SmallTypesTest {
    @Test
    public void earliestTimeTakesTheLongestPathForward() {
        TaskNode a = new TaskNode(10);
        TaskNode b = new TaskNode(5);
        TaskNode c = new TaskNode(2);
        // The three links on a's end event are the only links set in this test, and the duration
        // fields on b's and c's start events weight the two branches that compete for the maximum.
        a.endEvent.items.add(a.startEvent);
        a.endEvent.items.add(b.startEvent);
        a.endEvent.items.add(c.startEvent);
        b.startEvent.duration = 3;
        c.startEvent.duration = 1;
        a.endEvent.duration = -2;
        // a, then 3, then b: 18; through c only 13.
        assertEquals(18, CriticalPathCalculator.earliestTime(a.startEvent, 0));
        // Moving a's end-event duration from -2 to -9 changes the answer to 19, so that negative
        // field takes part in the longest-path result.
        a.endEvent.duration = -9;
        assertEquals(19, CriticalPathCalculator.earliestTime(a.startEvent, 0));
        // A fresh StartNode's start event has nothing linked to it in this test, so the result is
        // just the start time passed in, 7.
        assertEquals(7, CriticalPathCalculator.earliestTime(new StartNode().startEvent, 7));
    }

    @Test
    public void latestTimeTakesTheLongestPathBackward() {
        TaskNode x = new TaskNode(10);
        TaskNode y = new TaskNode(20);
        // x's end event links x's own start event and y's end event, which gives two backward
        // paths to compare.
        x.endEvent.items.add(x.startEvent);
        x.endEvent.items.add(y.endEvent);
        y.endEvent.duration = -3;
        x.startEvent.duration = 4;
        // Via y, its 20 less the -3 on y's end event is 23; via x, its 10 plus the 4 on x's start
        // event is 14; the longer, 23, comes back negated as -23.
        assertEquals(-23, CriticalPathCalculator.latestTime(x.endEvent, 0));
        x.startEvent.duration = 20;
        // Raising x's start-event duration to 20 makes the x path 10 + 20 = 30, longer than 23, so
        // the result becomes -30.
        assertEquals(-30, CriticalPathCalculator.latestTime(x.endEvent, 0));
    }

    @Test
    public void batchOperationReadsItsCallAndReportsResultAndError() {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("method", "execute");
        arguments.put("sql", "DELETE FROM t");
        // The transactionId key is present with a null value and hasTransactionId still reports
        // true, so the check is on the key being there, not on a non-null id.
        arguments.put("transactionId", null);
        MethodCallImpl call = new MethodCallImpl(arguments, false);
        assertEquals("execute", call.getMethod());
        assertEquals("DELETE FROM t", call.getArgument("sql"));
        assertTrue(call.hasTransactionId());
        // The add methods read the slots of this holder: second as the result value, and first,
        // third and fourth as the error's code, message and data.
        SlotHolder result = (SlotHolder) call.getResult();
        result.second = 3;
        result.first = "sqlite_error";
        result.third = "no such table";
        result.fourth = "t";
        ArrayList<Object> response = new ArrayList<>();
        // Each add method appends one map, result first and then error, which fixes the order of
        // the expected list.
        call.addResultToList(response);
        call.addErrorToList(response);
        assertEquals(List.of(Map.of("result", 3),
                Map.of("error", Map.of("code", "sqlite_error", "message", "no such table", "data", "t"))), response);

        // With an empty argument map and the flag true there is no method and no transaction id,
        // and neither add method appends anything, so the list keeps its two entries.
        MethodCallImpl legacy = new MethodCallImpl(Map.of(), true);
        assertFalse(legacy.hasTransactionId());
        assertNull(legacy.getMethod());
        legacy.addResultToList(response);
        legacy.addErrorToList(response);
        assertEquals(2, response.size());
    }

    @Test
    public void keyEventTypeComesFromItsWireValue() {
        assertEquals(KeyEventType.kDown, KeyEventType.fromLong(0));
        assertEquals(KeyEventType.kUp, KeyEventType.fromLong(1));
        assertEquals(KeyEventType.kRepeat, KeyEventType.fromLong(2));
        // An unknown wire value such as 3 yields null rather than throwing, so callers must check
        // the result.
        assertNull(KeyEventType.fromLong(3));
    }

    @Test
    public void productDataIsAValue() {
        // Equality and hash code follow productId, and toString prints it in the
        // ProductData{productId=...} form.
        assertEquals(new ProductData(5), new ProductData(5));
        assertEquals(new ProductData(5).hashCode(), new ProductData(5).hashCode());
        assertFalse(new ProductData(5).equals(new ProductData(6)));
        assertEquals("ProductData{productId=5}", new ProductData(5).toString());
    }

    /** An adapter object with a @FromJson- and a @ToJson-style method taking a delegate adapter. */
    public static final class Upper {
        /**
         * Reads a string through the delegate and upper-cases it, so "ab" comes back as AB.
         */
        public Object fromJson(JsonReader reader, JsonAdapter<String> strings) throws IOException {
            return strings.fromJson(reader).toUpperCase();
        }

        /**
         * Lower-cases value.toString() and writes it through the delegate; a null value throws
         * here, and reflection reports that as InvocationTargetException.
         */
        public void toJson(JsonWriter writer, Object value, JsonAdapter<String> strings) throws IOException {
            strings.toJson(writer, value.toString().toLowerCase());
        }
    }

    @Test
    public void reflectiveInvokerCallsTheAdapterMethodWithItsDelegates() throws Exception {
        JsonAdapter<String> strings = new Moshi.Builder().build().adapter(String.class);
        // The delegate is placed in adapters[0] by hand after construction, before any read or
        // write; the Upper methods receive it as their adapter parameter.
        ReflectiveInvoker reader = new ReflectiveInvoker(String.class, Set.of(), new Upper(),
                Upper.class.getMethod("fromJson", JsonReader.class, JsonAdapter.class), 2, 1, false, 1);
        reader.adapters[0] = strings;
        assertEquals("AB", reader.read(JsonReader.of(new Buffer().writeUtf8("\"ab\""))));

        ReflectiveInvoker writer = new ReflectiveInvoker(String.class, Set.of(), new Upper(),
                Upper.class.getMethod("toJson", JsonWriter.class, Object.class, JsonAdapter.class), 3, 2, false, 0);
        writer.adapters[0] = strings;
        Buffer out = new Buffer();
        // "CD" is lower-cased to cd before the delegate writes it, so the buffer holds the quoted
        // "cd".
        writer.write(JsonWriter.of(out), "CD");
        assertEquals("\"cd\"", out.readUtf8());
        assertThrows(InvocationTargetException.class, () -> writer.write(JsonWriter.of(out), null));
        // Each kind takes its own direction only.
        assertThrows(AssertionError.class, () -> reader.write(JsonWriter.of(out), "x"));
        assertThrows(AssertionError.class, () -> writer.read(JsonReader.of(new Buffer().writeUtf8("\"x\""))));
    }

    @Test
    public void switchMapsGiveEachListedConstantItsLabel() {
        // Each map is indexed by a constant's ordinal; listed constants get labels from 1 in
        // listed order, and an unlisted one such as STRING stays 0.
        int[] tokens = JsonTokenSwitchMap.$SwitchMap$unnamed$gx0;
        assertEquals(1, tokens[JsonReader.Token.NAME.ordinal()]);
        assertEquals(2, tokens[JsonReader.Token.END_ARRAY.ordinal()]);
        assertEquals(3, tokens[JsonReader.Token.END_OBJECT.ordinal()]);
        assertEquals(4, tokens[JsonReader.Token.END_DOCUMENT.ordinal()]);
        assertEquals(0, tokens[JsonReader.Token.STRING.ordinal()]);
        int[] statuses = ApprovalStatusMapping.$SwitchMap$unnamed$ApprovalStatus;
        assertEquals(1, statuses[ApprovalStatus.APPROVED.ordinal()]);
        assertEquals(2, statuses[ApprovalStatus.REJECTED.ordinal()]);
        assertEquals(3, statuses[ApprovalStatus.UNKNOWN.ordinal()]);
    }
}
