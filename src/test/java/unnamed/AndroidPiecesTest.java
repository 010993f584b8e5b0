/*
 * Robolectric tests that drive each Android-facing helper through its public call and check the
 * effect a caller would see. They cover wake locks held by a work connection, job work completion,
 * saved-state parcelling, messaging-style history, view and toolbar animations, and animator
 * fan-in. They also cover shadow drawing on a recorded canvas, descendant matrix mapping, shape
 * drawables, input editing, and main-looper handlers and executors. Tests share only the
 * application, the target service component and idle(), which advances the main looper so posted
 * work and animations run before assertions. LEGACY graphics mode is what lets the corner-shadow
 * tests read drawn arcs and paths from a ShadowLegacyCanvas.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.Person;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.shadow.ShadowRenderer;
import com.google.android.material.shape.ShapePath.PathArcOperation;
import com.google.android.material.shape.ShapePath.ShadowCompatOperation;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** The AndroidX and Material pieces, each through its public call. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class AndroidPiecesTest {
    /**
     * Robolectric's application; its shadow records every service started through it, which the
     * first test reads back.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The component every connection is built for; the started intent must carry exactly this
     * component.
     */
    private final ComponentName service = new ComponentName("com.lorvivan.routine", "unnamed.SomeJobService");

    /**
     * Runs the main looper forward by one second of fake time, so messages, delayed posts and
     * animations due by then have run before a test asserts on them.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Walks the normal lifecycle: enqueue takes the launch lock, processing swaps it for the run
     * lock, and a received start plus a finish release both.
     */
    @Test
    public void enqueuedWorkStartsTheServiceAndHandsTheLaunchLockToTheRunLock() {
        WakefulServiceConnection conn = new WakefulServiceConnection(app, service);
        // The extra n=1 is checked on the started intent, so the connection must pass the caller's
        // extras through.
        conn.enqueueWork(new Intent("work").putExtra("n", 1));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(service, started.getComponent());
        assertEquals(1, started.getIntExtra("n", 0));
        assertTrue(conn.launchWakeLock.isHeld());
        // Starting processing hands the hold over, so exactly one of the two locks is held at any
        // point in this test.
        conn.serviceProcessingStarted();
        assertTrue(conn.runWakeLock.isHeld());
        assertFalse(conn.launchWakeLock.isHeld());
        // Marking the start as received consumes the pending start from enqueueWork; only then
        // does finishing release the launch lock too.
        conn.serviceStartReceived();
        conn.serviceProcessingFinished();
        assertFalse(conn.runWakeLock.isHeld());
        assertFalse(conn.launchWakeLock.isHeld());
    }

    /**
     * Without serviceStartReceived the start from enqueueWork is still pending, so finishing drops
     * only the run lock and the launch lock stays held.
     */
    @Test
    public void finishingWhileAStartIsPendingKeepsTheDeviceAwake() {
        WakefulServiceConnection conn = new WakefulServiceConnection(app, service);
        conn.enqueueWork(new Intent("work"));
        conn.serviceProcessingStarted();
        conn.serviceProcessingFinished();
        assertTrue(conn.launchWakeLock.isHeld());
        assertFalse(conn.runWakeLock.isHeld());
    }

    @Test
    public void noServiceToStartTakesNoLock() {
        // A context whose startService returns null, as when the service cannot be started.
        // getApplicationContext returns this wrapper so the override is also reached through the
        // application context.
        Context noService = new ContextWrapper(app) {
            @Override
            public ComponentName startService(Intent intent) {
                return null;
            }

            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        WakefulServiceConnection conn = new WakefulServiceConnection(noService, service);
        conn.enqueueWork(new Intent("work"));
        // When the start gives no component, no launch lock is taken.
        assertFalse(conn.launchWakeLock.isHeld());
    }

    /**
     * A work item can only be completed through the host's current job parameters; dismissing with
     * none set has no effect.
     */
    @Test
    public void aWorkItemIsCompletedOnlyWhileAJobRuns() {
        JobServiceHost host = new JobServiceHost();
        JobWorkItem item = new JobWorkItem(new Intent("job").putExtra("n", 2));
        WorkItemHandle handle = new WorkItemHandle(host, item);
        // host.params is still unset here, so this dismiss must not complete anything; the list
        // below ends with a single item.
        handle.dismiss();
        List<JobWorkItem> completed = new ArrayList<>();
        // Only completeWork matters; the constructor arguments are placeholders so the anonymous
        // subclass can record each completed item.
        host.params = new JobParameters(null, null, 1, null, null, null, 0, false, false, false, null, null, null) {
            @Override
            public void completeWork(JobWorkItem work) {
                completed.add(work);
            }
        };
        // The handle exposes the item's own intent, extra n=2 included.
        assertEquals(2, handle.getIntent().getIntExtra("n", 0));
        handle.dismiss();
        assertEquals(List.of(item), completed);
    }

    /**
     * A minimal saved state that appends one int after the parent state, used to check that the
     * parent survives a parcel.
     */
    static final class CountState extends AbsSavedState {
        final int count;

        CountState(Parcelable parent, int count) {
            super(parent);
            this.count = count;
        }

        /**
         * Reads in the order writeToParcel wrote: the superclass consumes the parent state first,
         * then the int.
         */
        CountState(Parcel in) {
            super(in, CountState.class.getClassLoader());
            this.count = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The parent state must go first; the reading constructor relies on this order to find
            // count after it.
            super.writeToParcel(out, flags);
            out.writeInt(count);
        }
    }

    /**
     * Writes into a fresh parcel and rewinds it to position 0; without the rewind the read would
     * start past the written data.
     */
    private static CountState roundTrip(CountState state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return new CountState(parcel);
    }

    /**
     * A Bundle parent with one string and a count of 3 must both come back after the round trip.
     */
    @Test
    public void savedStateKeepsTheParentStateAcrossAParcel() {
        Bundle parent = new Bundle();
        parent.putString("text", "hello");
        CountState back = roundTrip(new CountState(parent, 3));
        assertEquals("hello", ((Bundle) back.superState).getString("text"));
        assertEquals(3, back.count);
        // No parent state is written as none and read back as EMPTY_STATE; null is refused.
        assertSame(AbsSavedState.EMPTY_STATE, roundTrip(new CountState(AbsSavedState.EMPTY_STATE, 4)).superState);
        // Passing null as the parent is refused outright rather than treated as an empty state.
        assertThrows(IllegalArgumentException.class, () -> new CountState(null, 0));
    }

    /**
     * addHistoricMessage returns the same style, so calls can chain, and the message lands in the
     * historic list rather than the current one.
     */
    @Test
    public void aHistoricMessageJoinsTheStyle() {
        Notification.MessagingStyle style = new Notification.MessagingStyle(new Person.Builder().setName("me").build());
        Notification.MessagingStyle.Message earlier = new Notification.MessagingStyle.Message("earlier", 1L, (Person) null);
        assertSame(style, MessagingStyleHelper.addHistoricMessage(style, earlier));
        assertEquals(List.of(earlier), style.getHistoricMessages());
    }

    /**
     * ActionBarHideRunnable with 1 slides the bar up by its full height and with 0 back to rest.
     * The height comes from the 40-pixel layout params, giving a translation of -40.
     */
    @Test
    public void theActionBarSlidesUpByItsHeightAndBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        ActionBarOverlayLayout layout = new ActionBarOverlayLayout();
        layout.d = new View(activity);
        root.addView(layout.d, new FrameLayout.LayoutParams(100, 40));
        activity.setContentView(root);
        // A layout pass must happen first so the bar's measured height is 40 before the hide reads
        // it.
        idle();
        new ActionBarHideRunnable(layout, 1).run();
        // The slide is animated, so the looper is idled before reading the final translation.
        idle();
        assertEquals(-40f, layout.d.getTranslationY(), 0.01f);
        new ActionBarHideRunnable(layout, 0).run();
        idle();
        assertEquals(0f, layout.d.getTranslationY(), 0.01f);
    }

    /**
     * Start makes the toolbar visible for the animation, and finish applies the target GONE. A
     * cancel between them leaves the toolbar VISIBLE.
     */
    @Test
    public void theToolbarShowsWhileAnimatingAndTakesItsVisibilityUnlessCancelled() {
        ToolbarWrapper wrapper = new ToolbarWrapper();
        wrapper.toolbar = new View(app);
        ListenerCallbacks hide = new ListenerCallbacks(wrapper, View.GONE);
        hide.start();
        assertEquals(View.VISIBLE, wrapper.toolbar.getVisibility());
        hide.finish();
        assertEquals(View.GONE, wrapper.toolbar.getVisibility());
        ListenerCallbacks cancelled = new ListenerCallbacks(wrapper, View.GONE);
        cancelled.start();
        cancelled.cancel();
        cancelled.finish();
        assertEquals(View.VISIBLE, wrapper.toolbar.getVisibility());
    }

    /**
     * Two animators feed one listener. Repeated starts give one "start" event, and the first
     * finish gives nothing while one animator is still running. The last finish gives "end" and
     * clears started, after which a new start fires again.
     */
    @Test
    public void aGroupStartsOnceAndEndsWhenItsLastAnimatorEnds() {
        AnimationGroup group = new AnimationGroup();
        group.animators.add(new Object());
        group.animators.add(new Object());
        group.started = true;
        List<String> events = new ArrayList<>();
        // Records only the two callbacks the group forwards, in order.
        group.listener = new AnimationListener(0) {
            @Override
            public void start() {
                events.add("start");
            }

            @Override
            public void finish() {
                events.add("end");
            }
        };
        ListenerCallbacks fanIn = new ListenerCallbacks(group);
        fanIn.start();
        fanIn.start();
        fanIn.finish();
        // After one of two animators finished, no "end" yet.
        assertEquals(List.of("start"), events);
        fanIn.finish();
        assertEquals(List.of("start", "end"), events);
        assertFalse(group.started);
        fanIn.start();
        assertEquals(List.of("start", "end", "start"), events);
    }

    /**
     * DrawableGroup draws each child with the group's own matrix instead of the caller's, and
     * passes the elevation through unchanged.
     */
    @Test
    public void aGroupDrawsEveryChildWithItsOwnMatrix() {
        Matrix own = new Matrix();
        own.setTranslate(5, 0);
        List<Object> seen = new ArrayList<>();
        ShadowCompatOperation child = new ShadowCompatOperation() {
            @Override
            public void draw(Matrix transform, ShadowRenderer renderer, int elevation, Canvas canvas) {
                seen.add(transform);
                seen.add(elevation);
            }
        };
        // The same child is added twice so two draw calls are expected, each with the group matrix
        // and elevation 4.
        new DrawableGroup(new ArrayList<>(List.of(child, child)), own).draw(new Matrix(), new ShadowRenderer(), 4, new Canvas());
        assertEquals(List.of(own, 4, own, 4), seen);
    }

    /**
     * Builds an arc in a square box from 0 to right, starting at 180 degrees with the given sweep.
     * It draws the arc's shadow at elevation 10 onto a 200x200 bitmap canvas and returns the
     * recorded canvas so tests can inspect what was painted.
     */
    private static ShadowLegacyCanvas drawCorner(float right, float sweep, ShadowRenderer painter) {
        PathArcOperation arc = new PathArcOperation();
        arc.right = right;
        arc.bottom = right;
        arc.startAngle = 180;
        arc.sweepAngle = sweep;
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        new RadialGradientRenderer(arc).draw(new Matrix(), painter, 10, canvas);
        return (ShadowLegacyCanvas) Shadow.extract(canvas);
    }

    /**
     * A positive sweep shades outward: the oval grows by the elevation on every side,
     * (0,0,100,100) becoming (-10,-10,110,110).
     */
    @Test
    public void aCornerShadowFadesOutwardsAroundTheArc() {
        ShadowRenderer painter = new ShadowRenderer();
        ShadowLegacyCanvas canvas = drawCorner(100, 90, painter);
        ShadowCanvas.ArcPaintHistoryEvent arc = canvas.getDrawnArc(0);
        assertEquals(new RectF(-10, -10, 110, 110), arc.oval);
        assertEquals(180f, arc.startAngle, 0f);
        assertEquals(90f, arc.sweepAngle, 0f);
        assertSame(painter.cornerShadowPaint, arc.paint);
        assertTrue(painter.cornerShadowPaint.getShader() instanceof RadialGradient);
        // One path is drawn alongside the arc in the outward case.
        assertEquals(1, canvas.getPathPaintHistoryCount());
        assertArrayEquals(new int[] {0, painter.shadowStartColor, painter.shadowMiddleColor, painter.shadowEndColor},
                ShadowRenderer.cornerColors);
        // The outer oval is 120 wide, so the gradient radius is 60. The arc's own edge at radius
        // 50 sits at 50/60 = 1 - 10/60, and halfway through the 10-pixel band, at 55/60, is 1 -
        // 10/120.
        assertArrayEquals(new float[] {0f, 1f - 10f / 60f, 1f - 10f / 120f, 1f}, ShadowRenderer.cornerPositions, 1e-5f);
    }

    /**
     * A negative sweep shades inward: the oval keeps the arc's own box, no path is drawn and the
     * colours run end to start. A zero-sized arc draws no arc at all.
     */
    @Test
    public void aNegativeSweepShadesInsideAndAnEmptyArcDrawsNothing() {
        ShadowRenderer painter = new ShadowRenderer();
        ShadowLegacyCanvas inside = drawCorner(100, -90, painter);
        assertEquals(new RectF(0, 0, 100, 100), inside.getDrawnArc(0).oval);
        assertEquals(0, inside.getPathPaintHistoryCount());
        assertArrayEquals(new int[] {0, painter.shadowEndColor, painter.shadowMiddleColor, painter.shadowStartColor},
                ShadowRenderer.cornerColors);
        // With right 0 the box is empty, so nothing is painted.
        assertEquals(0, drawCorner(0, -90, painter).getArcPaintHistoryCount());
    }

    /**
     * The mapping sums each level's offset, minus its scroll, plus the descendant's translation: x
     * = 10 - 5 + 3 + 2 = 10 and y = 20 + 4 = 24.
     */
    @Test
    public void aDescendantMapsThroughOffsetsScrollAndItsOwnTransform() {
        TextInputLayout layout = new TextInputLayout(app);
        FrameLayout box = new FrameLayout(app);
        View field = new View(app);
        layout.addView(box);
        box.addView(field);
        box.layout(10, 20, 110, 120);
        box.scrollTo(5, 0);
        field.layout(3, 4, 53, 24);
        field.setTranslationX(2);
        Matrix matrix = new Matrix();
        ViewMatrixUtils.mapDescendantToAncestor(layout, field, matrix);
        float[] point = {0, 0};
        matrix.mapPoints(point);
        assertArrayEquals(new float[] {10 - 5 + 3 + 2, 20 + 4}, point, 0.01f);
    }

    /**
     * In this test environment the sidecar lookup finds nothing, and the version is null rather
     * than an exception.
     */
    @Test
    public void aDeviceWithoutSidecarHasNoSidecarVersion() {
        assertNull(SidecarHelper.getSidecarVersion());
    }

    /**
     * Turning the shape horizontal swaps in a HorizontalShapeDrawable that keeps the colour
     * already set. Hiding the view then animates its visibility fraction to 0, invalidating the
     * drawable along the way.
     */
    @Test
    public void aShapeTurnedHorizontalKeepsItsColourAndFadesOut() {
        ShapeView view = new ShapeView(app);
        view.setColor(Color.RED);
        view.setHorizontal(true);
        HorizontalShapeDrawable bar = (HorizontalShapeDrawable) view.getBackground();
        assertEquals(Color.RED, bar.color);
        int[] frames = {0};
        // Counts invalidations as frames of the fade; at least one must happen.
        bar.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { frames[0]++; }
            public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            public void unscheduleDrawable(Drawable who, Runnable what) { }
        });
        view.setVisible(false);
        idle();
        assertEquals(0f, bar.visibilityAnimator.fraction, 0f);
        assertTrue(frames[0] > 0);
    }

    /**
     * commitText("hello", 1) puts the cursor after the text, and deleteSurroundingText(1, 0)
     * removes the one character before it, leaving "hell".
     */
    @Test
    public void theInputMethodEditsTheGivenBuffer() {
        EditableBuffer buffer = new EditableBuffer();
        EditableInputConnection connection = new EditableInputConnection(new View(app), buffer);
        connection.commitText("hello", 1);
        connection.deleteSurroundingText(1, 0);
        assertEquals("hell", buffer.toString());
    }

    /**
     * The shared main handler is bound to the main looper and marks what it sends as asynchronous;
     * the message still only runs once the looper is idled.
     */
    @Test
    public void theMainHandlerPostsAsyncMessagesOnTheMainLooper() {
        Handler main = HandlerFactory.mainHandler.handler;
        assertSame(getMainLooper(), main.getLooper());
        int[] ran = {0};
        Message message = Message.obtain(main, () -> ran[0]++);
        main.sendMessage(message);
        assertTrue(message.isAsynchronous());
        idle();
        assertEquals(1, ran[0]);
    }

    /**
     * The handler passes each message to its callback; what=7 arrives unchanged after the looper
     * runs.
     */
    @Test
    public void aForwardingHandlerHandsMessagesToItsCallback() {
        List<Integer> got = new ArrayList<>();
        new ForwardingHandler(msg -> got.add(msg.what)).sendEmptyMessage(7);
        idle();
        assertEquals(List.of(7), got);
    }

    /**
     * dispatch from another thread only posts the block. Under Robolectric the main looper runs on
     * the test thread, so after idle the block has run there once.
     */
    @Test
    public void theExecutorRunsBlocksOnTheMainThread() throws InterruptedException {
        MainThreadExecutor executor = new MainThreadExecutor("MAIN", 0);
        List<Thread> ranOn = new ArrayList<>();
        Thread worker = new Thread(() -> executor.dispatch(null, () -> {
            ranOn.add(Thread.currentThread());
            return Unit.INSTANCE;
        }));
        worker.start();
        worker.join();
        // The worker has finished, yet the block has not run, because it waits on the main looper.
        assertTrue(ranOn.isEmpty());
        idle();
        assertEquals(List.of(Thread.currentThread()), ranOn);
        // execute refuses a null block with NullPointerException.
        assertThrows(NullPointerException.class, () -> executor.execute(null));
    }
}
