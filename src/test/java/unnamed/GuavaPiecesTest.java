/*
 * Tests three groups of code. A supplier must make a new collection or builder of a kind chosen by
 * index. A parser must turn encoded suffix-trie chunks into an immutable map of suffix types. The
 * class b is constructed with a target and case 0, 1 or 2, and is checked only through the service
 * steps, listener calls and callable results its runs produce.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.LinkedHashMultiset;
import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.JdkFutureAdapters;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Service;
import com.google.common.util.concurrent.b;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

import org.junit.Test;

/** The Guava pieces. */
public class GuavaPiecesTest {
    @Test
    public void supplierHandsOutAFreshContainerOfItsKindOnEveryCall() {
        // Position i must match the class that kind i makes; for example, kind 8 gives
        // LinkedHashMap. Comparing getClass with assertSame rejects subclasses.
        Class<?>[] kinds = {ImmutableList.Builder.class, ImmutableRangeMap.Builder.class, ImmutableSet.Builder.class,
                ImmutableRangeSet.Builder.class, LinkedHashMultiset.class, ImmutableMap.Builder.class,
                ImmutableListMultimap.Builder.class, ImmutableSetMultimap.Builder.class, LinkedHashMap.class,
                ImmutableBiMap.Builder.class, ImmutableTable.Builder.class};
        for (int kind = 0; kind < kinds.length; kind++) {
            CollectionBuilderSupplier supplier = new CollectionBuilderSupplier(kind);
            Object first = supplier.get();
            assertSame(kinds[kind], first.getClass());
            // A second get must return a new object, so no instance may be cached.
            assertNotSame(first, supplier.get());
        }
    }

    @Test
    public void parserReadsTheEncodedSuffixTrie() {
        // "uk" has the children "co" and "org"; "com" is only a path step to "blogspot.com".
        ImmutableMap<?, ?> map = EscapedPairParser.parseAll("ku!.oc?.gro,?", "moc&.topsgolb,,");
        // ImmutableMap equality ignores entry order, so only which suffixes appear and their types
        // matter.
        assertEquals(ImmutableMap.of("uk", PublicSuffixType.REGISTRY, "co.uk", PublicSuffixType.REGISTRY,
                "org.uk", PublicSuffixType.PRIVATE, "blogspot.com", PublicSuffixType.PRIVATE), map);
        // Passing the same chunk twice is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> EscapedPairParser.parseAll("ku?", "ku?"));
    }

    /** A service whose executor keeps the body instead of running it, so that b can run it. */
    static final class Recorder extends AbstractExecutionThreadService {
        /**
         * Each lifecycle callback appends its name, so the list shows both which callbacks ran and
         * in what order.
         */
        final List<String> steps = new ArrayList<>();

        @Override
        protected void startUp() {
            steps.add("startUp");
        }

        @Override
        protected void run() {
            steps.add("run");
        }

        @Override
        protected void shutDown() {
            steps.add("shutDown");
        }

        @Override
        protected Executor executor() {
            // The command is dropped, so startAsync by itself runs none of startUp, run or
            // shutDown.
            return command -> { };
        }
    }

    @Test
    public void guavaRunnableRunsAServiceBody() throws Exception {
        Recorder service = new Recorder();
        service.startAsync();
        // The delegate field is not public, so it is read through reflection with setAccessible.
        Field delegate = AbstractExecutionThreadService.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        new b(delegate.get(service), 0).run();
        assertEquals(List.of("startUp", "run", "shutDown"), service.steps);
        assertEquals(Service.State.TERMINATED, service.state());
    }

    @Test
    public void guavaRunnableRunsAnAdaptedFuturesListenersOnceItIsDone() {
        FutureTask<String> task = new FutureTask<>(() -> "done");
        // With the no-op executor, the adapter never starts anything that waits on the task, so
        // completing the task alone fires no listener, as the next assertion checks.
        ListenableFuture<String> adapter = JdkFutureAdapters.listenInPoolThread(task, command -> { });
        List<String> heard = new ArrayList<>();
        // directExecutor runs the listener synchronously on whichever thread fires it.
        adapter.addListener(() -> heard.add("listener"), MoreExecutors.directExecutor());
        // FutureTask.run completes the task with "done" on this thread.
        task.run();
        assertTrue(heard.isEmpty());
        new b(adapter, 1).run();
        assertEquals(List.of("listener"), heard);
    }

    @Test
    public void guavaRunnableCallsAWrappedTaskAndUnchecksItsFailure() {
        List<String> calls = new ArrayList<>();
        // The cast gives the lambda the Callable type; its value is the boolean from calls.add.
        new b((java.util.concurrent.Callable<Object>) () -> calls.add("called"), 2).run();
        assertEquals(List.of("called"), calls);
        Exception checked = new Exception("checked");
        RuntimeException thrown = assertThrows(RuntimeException.class,
                () -> new b((java.util.concurrent.Callable<Object>) () -> { throw checked; }, 2).run());
        // The thrown RuntimeException must carry the very same checked exception as its cause.
        assertSame(checked, thrown.getCause());
    }
}
