/*
 * Robolectric tests for ActionHandler, which is built in many forms, most pairing a target object
 * with an int kind, and whose methods cover unrelated jobs: clearing restored app-id preferences,
 * getting ViewModels, turning a Trace into a TraceMetric, resuming a suspended call from a Task,
 * delegating to a data store, routing menu callbacks, scheduling a popup dismiss, sending binder
 * signals, cancelling animators or handles, inflating a layout with required views and resolving
 * app-set-id failures. Each test builds one form and checks only that branch, often through
 * hand-written fakes or a Proxy that records what the handler passes on.
 */
package app.messaging;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.setid.AppSetIdManager;
import binders.BinderHolder;
import binders.BinderProxy;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.ZD;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.perf.metrics.Trace;
import com.selrodor.marriagecompatibility.R;
import counters.CounterEntry;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.DisposableHandle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import menumodel.CascadingPopup;
import menumodel.MenuEntry;
import menumodel.MenuItemInfo;
import menumodel.MenuModel;
import menumodel.MenuPresenterCallback;
import menumodel.SubMenuModel;
import menuwidgets.ActionPresenter;
import perfmetrics.TraceMetric;
import sessions.PerfSession;
import store.DataEvent;
import store.DataSource;
import telemetry.ParcelableData;
import timing.TimeSource;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Public static with a no-arg constructor, which NewInstanceFactory needs to create it
     * reflectively.
     */
    public static class Counter extends ViewModel {
    }

    @Test
    public void appIdPreferencesAreClearedOnceAfterARestore() {
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        prefs.edit().putString("token", "restored").commit();
        // The first handler finds the preferences filled and empties them.
        new ActionHandler(context);
        assertTrue(prefs.getAll().isEmpty());

        prefs.edit().putString("token", "fresh").commit();
        // A second handler leaves the newly written token, so the clear does not repeat.
        new ActionHandler(context);
        assertEquals("fresh", prefs.getString("token", null));
    }

    @Test
    public void viewModelIsGotUnderItsDefaultKey() {
        ViewModelStore store = new ViewModelStore();
        ViewModelProvider.Factory factory = new ViewModelProvider.NewInstanceFactory();
        ActionHandler handler = new ActionHandler(store, factory);
        ViewModel first = handler.createViewModel(Counter.class);
        // A repeat call returns the stored instance, and a plain ViewModelProvider finds the same
        // one, so the handler uses the default key.
        assertSame(first, handler.createViewModel(Counter.class));
        assertSame(first, new ViewModelProvider(store, factory).get(Counter.class));
    }

    @Test
    public void localAndAnonymousClassesAreRefused() {
        class Local extends ViewModel {
        }
        ActionHandler handler = new ActionHandler(new ViewModelStore(), new ViewModelProvider.NewInstanceFactory());
        // Both a method-local class and an anonymous subclass are refused with the same message.
        for (Class type : new Class[] {Local.class, new ViewModel() { }.getClass()}) {
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> handler.createViewModel(type));
            assertEquals("Local and anonymous classes can not be ViewModels", e.getMessage());
        }
    }

    @Test
    public void traceBecomesItsProto() {
        Trace trace = new Trace("load");
        trace.D = new TimeSource();
        trace.E = new TimeSource();
        CounterEntry hits = new CounterEntry("hits");
        hits.count.set(3);
        // Counter 3 is expected back in the proto as the Long 3L.
        trace.x.put("hits", hits);
        Trace child = new Trace("parse");
        child.D = trace.D;
        child.E = trace.E;
        // The child trace is converted too; only its name is checked.
        trace.A.add(child);
        trace.attributes.put("screen", "main");
        PerfSession session = new PerfSession();
        trace.z.add(session);
        // A null entry in the session list is dropped, leaving one proto session with the real
        // session's id.
        trace.z.add(null);

        TraceMetric proto = new ActionHandler(trace, 8).toProto();
        assertEquals("load", proto.name);
        assertEquals(trace.D.t, proto.clientStartTimeUs);
        assertEquals(trace.D.b(trace.E), proto.durationUs);
        assertEquals(Map.of("hits", 3L), proto.counters);
        assertEquals("parse", proto.subtraces.get(0).name);
        assertEquals(Map.of("screen", "main"), proto.attributes);
        assertEquals(1, proto.perfSessions.size());
        assertEquals(session.sessionId, proto.perfSessions.get(0).sessionId);
    }

    @Test
    public void finishedTaskResumesTheSuspendedCall() {
        // Records how the finished task resumed the call.
        List<Object> resumed = new ArrayList<>();
        List<Object> cancelled = new ArrayList<>();
        // Proxy for the continuation: cancel logs its cause and returns true, any other call
        // records its first argument as the resumed value.
        CancellableContinuation call = (CancellableContinuation) Proxy.newProxyInstance(CancellableContinuation.class.getClassLoader(),
                new Class<?>[] {CancellableContinuation.class}, (proxy, method, args) -> {
                    if (method.getName().equals("cancel")) {
                        cancelled.add(args[0]);
                        return true;
                    }
                    resumed.add(args[0]);
                    return null;
                });
        ActionHandler handler = new ActionHandler(call, 0);
        handler.onTaskComplete(Tasks.forResult("id"));
        IllegalStateException failure = new IllegalStateException("no id");
        // A failed task resumes with a Result.Failure wrapping that same exception.
        handler.onTaskComplete(Tasks.forException(failure));
        assertEquals("id", resumed.get(0));
        assertSame(failure, ((Result.Failure) resumed.get(1)).exception);

        // A cancelled task cancels the call with a null cause and resumes nothing, so resumed
        // keeps two entries.
        handler.onTaskComplete(Tasks.forCanceled());
        assertEquals(1, cancelled.size());
        assertNull(cancelled.get(0));
        assertEquals(2, resumed.size());
    }

    @Test
    public void dataStoreUpdateEmitAndDataAreDelegated() {
        DataEvent current = new DataEvent();
        // A Flow that never emits; only its identity is compared.
        Flow flow = (collector, continuation) -> null;
        DataSource store = new DataSource() {
            @Override
            public Object updateData(Function2 transform, Continuation continuation) {
                // Applies the transform to the current event, returning whatever it returns.
                return transform.invoke(current, continuation);
            }

            @Override
            public Flow getData() {
                return flow;
            }
        };
        ActionHandler handler = new ActionHandler(store, 3);
        List<Object> seen = new ArrayList<>();
        Function2 transform = (prefs, continuation) -> {
            seen.add(prefs);
            return "updated";
        };
        // Kind 3 passes updateData through to the store with the transform, and getData returns
        // the store's own Flow.
        assertEquals("updated", handler.updateData(transform, null));
        assertEquals(List.of(current), seen);
        assertSame(flow, handler.getData());

        Function1 collect = event -> {
            seen.add(event);
            return "emitted";
        };
        DataEvent event = new DataEvent();
        // Kind 4 wraps a function: emit calls it with the event and returns its result.
        assertEquals("emitted", new ActionHandler(collect, 4).emit(event));
        assertSame(event, seen.get(1));
    }

    /** Records what the presenter passes on. */
    static final class PresenterCallback implements MenuPresenterCallback {
        final List<Object> closed = new ArrayList<>();

        @Override
        public void onMenuModeChange(MenuModel menu, boolean closing) {
            closed.add(menu);
        }

        @Override
        public boolean isItemSelected(MenuModel menu) {
            return true;
        }
    }

    @Test
    public void submenuCloseClosesTheRootAndTellsTheCallback() {
        ActionPresenter presenter = new ActionPresenter();
        presenter.callback = new PresenterCallback();
        MenuModel root = new MenuModel();
        // sub sits two submenu levels under root; closing it closes root, not sub, without
        // closedAll, and the callback hears about sub itself.
        SubMenuModel sub = new SubMenuModel(new SubMenuModel(root, new MenuItemInfo()), new MenuItemInfo());
        new ActionHandler(presenter, 5).onMenuModeChange(sub, true);
        assertTrue(root.closed);
        assertFalse(root.closedAll);
        assertFalse(sub.closed);
        assertEquals(List.of(sub), ((PresenterCallback) presenter.callback).closed);
    }

    @Test
    public void onlySubmenusCanBeSelected() {
        ActionPresenter presenter = new ActionPresenter();
        presenter.menu = new MenuModel();
        ActionHandler handler = new ActionHandler(presenter, 5);
        SubMenuModel sub = new SubMenuModel(presenter.menu, new MenuItemInfo());
        // With no callback nothing is selected; once one is set, the root menu is still refused
        // and only the submenu passes.
        assertFalse(handler.isItemSelected(sub));
        presenter.callback = new PresenterCallback();
        assertFalse(handler.isItemSelected(presenter.menu));
        assertTrue(handler.isItemSelected(sub));
    }

    @Test
    public void delayedDismissIsScheduledAndCancelled() {
        CascadingPopup popup = new CascadingPopup(new Handler(Looper.getMainLooper()));
        MenuModel outer = new MenuModel();
        MenuModel inner = new MenuModel();
        popup.shownMenus.add(new MenuEntry(outer));
        popup.shownMenus.add(new MenuEntry(inner));
        ActionHandler handler = new ActionHandler(popup, 6);

        // Cancelling for the same menu removes the pending dismiss, so inner stays open past the
        // full 200 ms.
        handler.scheduleDismiss(outer, new MenuItemInfo());
        handler.cancelPending(outer, null);
        // idleFor advances the paused main looper's clock, running anything due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(inner.closed);

        handler.scheduleDismiss(outer, new MenuItemInfo());
        // The dismiss lands at exactly 200 ms: after 199 inner is open, one more closes it, and
        // outer, the menu passed in, stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertFalse(inner.closed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(inner.closed);
        assertFalse(outer.closed);
    }

    @Test
    public void signalsGoOneWayToTheBinder() throws Exception {
        List<String> received = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws unless the handler wrote the telemetry interface token first.
                data.enforceInterface("telemetry");
                // Records the transaction code, flags, whether a reply parcel came, and two ints
                // read in order.
                received.add(code + "/" + flags + "/" + (reply == null) + "/" + data.readInt() + "/" + data.readInt());
                return true;
            }
        };
        BinderHolder client = new BinderHolder();
        client.service = new BinderProxy(remote, "telemetry");
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        new ActionHandler(new ParcelableData(7), 9).collectSignals(client, source);
        // Code 1, flags 1, which is IBinder.FLAG_ONEWAY, no reply parcel, then the ints 1 and 7.
        assertEquals(List.of("1/1/true/1/7"), received);
        // The completion source is completed successfully once the call is sent.
        assertTrue(source.getTask().isSuccessful());

        // A holder with no service set makes the call throw DeadObjectException.
        assertThrows(DeadObjectException.class, () -> new ActionHandler(new ParcelableData(7), 9)
                .collectSignals(new BinderHolder(), new TaskCompletionSource<>()));
    }

    @Test
    public void cancelEndsAnAnimatorOrDisposesAHandle() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 10);
        animator.start();
        // The animator is ended rather than stopped where it stood, so its value jumps to the
        // final 10.
        new ActionHandler(animator, 21).cancel();
        assertFalse(animator.isRunning());
        assertEquals(10, animator.getAnimatedValue());

        List<String> disposed = new ArrayList<>();
        // Kind 22 disposes the handle once.
        new ActionHandler((DisposableHandle) () -> disposed.add("x"), 22).cancel();
        assertEquals(List.of("x"), disposed);
    }

    @Test
    public void itemMatchIsInflatedWithItsThreeViews() {
        // inflate returns a handler whose delegate is the inflated root, and each required id
        // resolves to its declared type.
        ActionHandler handler = ActionHandler.inflate(LayoutInflater.from(context), null);
        ConstraintLayout root = (ConstraintLayout) handler.delegate;
        assertTrue(root.findViewById(R.id.more_apps_recycler_view) instanceof RecyclerView);
        assertTrue(root.findViewById(R.id.aspect_ratio_layout) instanceof LinearLayoutCompat);
        assertTrue(root.findViewById(R.id.layoutTop) instanceof MaterialTextView);
    }

    @Test
    public void itemMatchNamesTheFirstMissingView() {
        // The row and the title are made without their ids.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        // Factory returns id-less views for two tags and null for every other tag, leaving those
        // to normal inflation.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context c, android.util.AttributeSet attrs) {
                return name.endsWith("LinearLayoutCompat") ? new LinearLayout(c)
                        : name.endsWith("MaterialTextView") ? new View(c) : null;
            }

            @Override
            public View onCreateView(String name, Context c, android.util.AttributeSet attrs) {
                return onCreateView(null, name, c, attrs);
            }
        });
        // layoutTop lacks its id too, but aspect_ratio_layout is the one named, in full, in the
        // message.
        NullPointerException e = assertThrows(NullPointerException.class, () -> ActionHandler.inflate(inflater, null));
        assertEquals("Missing required view with ID: com.selrodor.marriagecompatibility:id/aspect_ratio_layout", e.getMessage());
    }

    @Test
    public void appSetIdTaskIsResolvedByStatusCode() throws Exception {
        // Puts an id in the manager's own preferences for the 43001 path to return.
        AppSetIdManager.getPreferences(context).edit().putString("app_set_id", "own-id").commit();
        ActionHandler handler = new ActionHandler(new ZD(new AppSetIdManager(context, 0)), 12);
        Task done = Tasks.forResult("id");
        // A successful task, and a failure with status 8, are returned as the same Task object.
        assertSame(done, handler.resolveAppSetId(done));
        Task other = Tasks.forException(new ApiException(new Status(8)));
        assertSame(other, handler.resolveAppSetId(other));

        // Statuses 43000 and 15 become new failed tasks with these fixed messages.
        Task internal = (Task) handler.resolveAppSetId(Tasks.forException(new ApiException(new Status(43000))));
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.", internal.getException().getMessage());
        Task timeout = (Task) handler.resolveAppSetId(Tasks.forException(new ApiException(new Status(15))));
        assertEquals("The operation to get app set ID timed out. Please try again later.", timeout.getException().getMessage());

        Task own = (Task) handler.resolveAppSetId(Tasks.forException(new ApiException(new Status(43001))));
        // That result arrives asynchronously, so the test waits up to 5 s on a latch before
        // reading it.
        CountDownLatch finished = new CountDownLatch(1);
        // Runnable::run runs the listener on whichever thread completes the task.
        own.addOnCompleteListener(Runnable::run, t -> finished.countDown());
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        assertEquals("own-id", own.getResult());
    }
}
