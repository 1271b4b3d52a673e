/*
 * Acts as one adapter for many unrelated callback interfaces: each constructor stores a different
 * kind of object in delegate and a numeric tag in viewType, and each method casts delegate to the
 * single type it needs and forwards the work to it. An instance only works through the methods
 * that match how it was built; calling any other method fails with a ClassCastException or
 * NullPointerException. The tag changes behaviour only in cancel, logSkipped and logStart. toProto
 * recurses by wrapping each subtrace in a fresh instance, and scheduleDismiss hands this instance
 * to the delayed action it posts.
 */
package app.messaging;

import android.animation.Animator;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.selrodor.marriagecompatibility.R;
import com.selrodor.marriagecompatibility.mc.Mc;
import com.selrodor.marriagecompatibility.mm.Muhurtam;
import com.selrodor.marriagecompatibility.ms.Ms;
import com.google.android.gms.internal.ads.I5;
import com.google.android.gms.internal.ads.ZD;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.internal.ads.yu;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.perf.metrics.Trace;

import ads.callback.AdEventHandler;
import com.google.android.gms.common.api.ApiException;
import apis.ServiceRequest;
import app.setid.AppSetIdManager;
import binders.BinderHolder;
import binders.BinderProxy;
import bindings.ViewLookup;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import counters.CounterEntry;
import extras.CreationExtras;
import kotlinx.coroutines.flow.Flow;
import fragments.DialogHolder;
import kotlinx.coroutines.DisposableHandle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import inputcontent.InputContentInfoApi25;
import kotlin.jvm.internal.Intrinsics;
import kotlinrt.KClassRef;
import kotlinrt.Reflection;
import menumodel.CascadingPopup;
import menumodel.MenuEntry;
import menumodel.MenuItemInfo;
import menumodel.MenuModel;
import menumodel.MenuPresenterCallback;
import menumodel.SubMenuModel;
import menuwidgets.ActionPresenter;
import menuwidgets.MenuItemHandler;
import perfmetrics.CounterProto;
import perfmetrics.TraceMetric;
import perfmetrics.TraceMetricBuilder;
import prefstore.UpdateLambda;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import providers.ViewModelProviderImpl;
import remote.ItemCallback;
import kotlin.ResultKt;
import runnables.DelayedAction;
import sessions.PerfSession;
import signals.MenuCallback;
import androidx.core.content.ContextCompat;
import store.DataCollector;
import store.DataEvent;
import store.DataSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.TaskCompletionSource;
import tasks.FailureHandler;
import com.google.android.gms.tasks.Task;
import tasks.TaskListener;
import telemetry.ParcelableData;
import textviews.TextViewHelper;
import androidx.core.util.Preconditions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements every interface so that one object can be passed as whichever callback the caller
 * needs, but only the methods that suit the stored delegate will run.
 */
public final class ActionHandler  implements TaskListener, DataCollector, DataSource, ItemCallback, MenuCallback, FailureHandler, MenuItemHandler, MenuPresenterCallback {

    /**
     * Set by every constructor; only the values 15, 16 and 21 pick a branch anywhere in this
     * class.
     */
    public int viewType;
    /**
     * Its runtime type must match the method being called, because each method casts it without
     * checking first.
     */
    public Object delegate;

    /**
     * Leaves delegate null, so only methods that never dereference it, such as logSkipped, can run
     * on such an instance.
     */
    public ActionHandler() {
        this.viewType = 28;
    }


    /**
     * Inflates item_match without attaching it to the parent, then checks that three required
     * children exist before wrapping the root with tag 11.
     */
    public static ActionHandler inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        View inflate = layoutInflater.inflate(R.layout.item_match, viewGroup, false);
        // id always holds the view being checked, so the error names the first one that is
        // missing; for example, if the recycler view is found but aspect_ratio_layout is not, id
        // is still aspect_ratio_layout when the throw is reached.
        int id = R.id.more_apps_recycler_view;
        if ((RecyclerView) ViewLookup.findChildViewById(inflate, R.id.more_apps_recycler_view) != null) {
            id = R.id.aspect_ratio_layout;
            if ((LinearLayoutCompat) ViewLookup.findChildViewById(inflate, R.id.aspect_ratio_layout) != null) {
                id = R.id.layoutTop;
                if ((MaterialTextView) ViewLookup.findChildViewById(inflate, R.id.layoutTop) != null) {
                    // The root is cast to ConstraintLayout, so a layout with a different root type
                    // throws ClassCastException here.
                    return new ActionHandler((ConstraintLayout) inflate, 11);
                }
            }
        }
        // getResourceName returns the full package:type/entry form, which makes the message
        // unambiguous.
        String valueOf = inflate.getResources().getResourceName(id);
        String concat = "Missing required view with ID: ".concat(valueOf);
        throw new NullPointerException(concat);

    }

    /**
     * Stores both values unchecked; callers must pick a viewType that matches the delegate's type
     * for the tag-dependent methods.
     */
    public ActionHandler(Object delegate, int viewType) {
        this.viewType = viewType;
        this.delegate = delegate;
    }

    /**
     * Opens the Firebase app-id preferences and wipes them once if they appear to have been
     * restored from a backup.
     */
    public ActionHandler(Context context) {
        this.viewType = 1;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.delegate = sharedPreferences;
        // A newly created marker in the no-backup dir means the preferences came back from a backup
        File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
        File currFile = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // Once the marker exists, later constructions skip the whole check and leave the
        // preferences alone.
        if (!currFile.exists()) {
            try {
                // createNewFile returns true only when this call made the file, so the restore
                // check runs at most once per marker.
                if (currFile.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    // On a fresh install the preferences are still empty, so nothing is cleared.
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            // commit writes synchronously, so the cleared state is on disk before
                            // the constructor returns.
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG; on failure the preferences are kept as they are and no
                // marker is written, so the check is tried again on the next construction.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Builds the provider with empty creation extras; createViewModel later reads this provider
     * back from delegate.
     */
    public ActionHandler(ViewModelStore store, ViewModelProvider.Factory factory) {
        this.viewType = 10;
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");

        CreationExtras creationExtras = CreationExtras.EMPTY;
        this.viewType = 10;
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(creationExtras, "defaultCreationExtras");

        ViewModelProviderImpl provider = new
                ViewModelProviderImpl(store, factory, creationExtras);
        this.delegate = provider;

    }

    public ActionHandler(TextView view) {
        this.viewType = 18;
        // Throws NullPointerException with this message when view is null.
        Preconditions.checkNotNull(view, "textView cannot be null");
        this.delegate = new TextViewHelper(view);
    }

    public ActionHandler(EditText text) {
        this.viewType = 17;
        // Throws NullPointerException with this message when text is null.
        Preconditions.checkNotNull(text, "editText cannot be null");
        this.delegate = new yu(text);
    }

    public ActionHandler(Uri uri, ClipDescription description, Uri linkUri) {
        this.viewType = 2;
        // From API 25 the platform-backed holder is used; older devices get a fallback holder
        // built from the same three values.
        if (Build.VERSION.SDK_INT >= 25) {
            this.delegate = new InputContentInfoApi25(uri, description, linkUri);
        } else {
            this.delegate = new ViewModelProviderImpl(uri, description, linkUri, 8);
        }
    }

    /**
     * delegate must be a CancellableContinuation; an exception takes precedence, then
     * cancellation, and only otherwise is the task's result resumed.
     */
    @Override
    public void onTaskComplete(Task task) {
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                ((CancellableContinuation) this.delegate).cancel(null);
            } else {
                ((CancellableContinuation) this.delegate).resumeWith(task.getResult());
            }
        } else {
            ((CancellableContinuation) this.delegate).resumeWith(ResultKt.createFailure(exception));
        }
    }

    @Override
    public Object updateData(Function2 transform, Continuation continuation) {
        UpdateLambda updateLambda = new UpdateLambda(transform, null);
        return ((DataSource) this.delegate).updateData(updateLambda, continuation);
    }

    @Override
    public void onMenuModeChange(MenuModel menu, boolean closing) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }

        MenuPresenterCallback callback = ((ActionPresenter) this.delegate).callback;
        if (callback != null) {
            callback.onMenuModeChange(menu, closing);
        }

    }

    @Override
    public void collectSignals(ServiceRequest serviceRequest, TaskCompletionSource completionSource){
        try {
            I5 binder = (BinderProxy) ((BinderHolder) serviceRequest).getBinder();

            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(binder.v);
            int version = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

            Parcelable data = (ParcelableData) this.delegate;
            // Writes a presence flag of 0 for no data, or 1 followed by the parcelled data, so the
            // receiver knows whether a payload follows.
            if (data == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                data.writeToParcel(obtain, 0);
            }

            // One-way transaction
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY with a null reply, so transact returns without
                // waiting for the remote side; the result is set as soon as the call is sent.
                binder.u.transact(1, obtain, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                obtain.recycle();
            }

            completionSource.setResult(null);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unwrapped; the completion source is then
            // left unset.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void cancel() {
        // viewType 21 holds an Animator, which is ended; any other type is treated as a
        // DisposableHandle.
        switch(this.viewType) {
            case 21:
                ((Animator) this.delegate).end();
                break;
            default:
                ((DisposableHandle) this.delegate).dispose();
        }

    }

    @Override
    public Object emit(DataEvent event) {
        return ((Function1) this.delegate).invoke(event);
    }

    @Override
    public boolean isItemSelected(MenuModel menu) {
        ActionPresenter presenter = (ActionPresenter) this.delegate;
        MenuModel current = presenter.menu;
        if (menu == current) {
            return false;
        } else {
            // Only submenus are expected here
            ((SubMenuModel) menu).item.getClass();
            MenuPresenterCallback callback = presenter.callback;
            boolean selected = false;
            if (callback != null) {
                selected = callback.isItemSelected(menu);
            }

            return selected;
        }
    }

    @Override
    public Flow getData() {
        return ((DataSource) this.delegate).getData();
    }

    /**
     * Builds a TraceMetric from the Trace delegate: name, start time, duration, counters, nested
     * subtraces, attributes and session data.
     */
    public TraceMetric toProto() {
        TraceMetricBuilder builder = TraceMetric.newBuilder();
        builder.setName(((Trace) this.delegate).w);
        builder.setClientStartTimeUs(((Trace) this.delegate).D.t);
        Trace trace = (Trace) this.delegate;
        builder.setDurationUs(trace.D.b(trace.E));
        for (CounterEntry counter : (Collection<CounterEntry>) ((Trace) this.delegate).x.values()) {
            builder.putCounter(counter.name, counter.count.get());
        }
        ArrayList subtraces = ((Trace) this.delegate).A;
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : (ArrayList<Trace>) subtraces) {
                // Each subtrace is wrapped in a new instance and converted the same way, so the
                // recursion depth equals the nesting depth of the subtraces.
                builder.addSubtrace(new ActionHandler(subtrace, 8).toProto());
            }
        }
        Map<String, String> attributes = ((Trace) this.delegate).getAttributes();
        builder.clear();
        TraceMetric.getMutableAttributes((TraceMetric) builder.instance).putAll(attributes);
        Trace owner = (Trace) this.delegate;
        List sessions;
        // The session list is copied under its own lock and null entries are dropped, so later
        // changes to the trace cannot affect the result.
        synchronized (owner.z) {
            ArrayList arrayList = new ArrayList<>();
            for (PerfSession session : (List<PerfSession>) owner.z) {
                if (session != null) {
                    arrayList.add(session);
                }
            }
            sessions = Collections.unmodifiableList(arrayList);
        }
        CounterProto[] counterProtos = PerfSession.toProto(sessions);
        // Session data is added only when PerfSession.toProto returns a non-null array.
        if (counterProtos != null) {
            List asList = Arrays.asList(counterProtos);
            builder.clear();
            TraceMetric.setCounterProtos((TraceMetric) builder.instance, asList);
        }
        return (TraceMetric) builder.build();
    }


    /**
     * Derives a lookup key from the class name and asks the stored provider for the ViewModel
     * under that key.
     */
    public ViewModel createViewModel(Class modelClass) {

        KClassRef kClassRef = Reflection.getOrCreateKotlinClass(modelClass);

        Class javaClass = kClassRef.jClass;
        Intrinsics.checkNotNullParameter(javaClass, "jClass");
        String canonicalName = null;

        if (!javaClass.isAnonymousClass() && !javaClass.isLocalClass()) {
            boolean array = javaClass.isArray();
            HashMap primitiveNames = KClassRef.primitiveNames;
            // Primitive arrays get their mapped name plus "Array"; every other array falls back to
            // kotlin.Array.
            if (array) {
                Class componentType = javaClass.getComponentType();
                if (componentType.isPrimitive()) {
                    String str = (String) primitiveNames.get(componentType.getName());
                    if (str != null) {
                        canonicalName = str.concat("Array");
                    }
                }
                if (canonicalName == null) {
                    canonicalName = "kotlin.Array";
                }
            } else {
                canonicalName = (String) primitiveNames.get(javaClass.getName());
                if (canonicalName == null) {
                    // getCanonicalName also returns null for classes nested inside anonymous ones,
                    // and that reaches the same exception below.
                    canonicalName = javaClass.getCanonicalName();
                }
            }
        }
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
        }


        // For a class named com.example.FooViewModel the key becomes
        // androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.FooViewModel.
        String str2 = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
        ViewModelProviderImpl provider = (ViewModelProviderImpl) delegate;

        return provider.get(kClassRef, str2);

    }

    /**
     * delegate must be a DialogHolder whose host dismisses the dialog.
     */
    public void dismiss() {
        ((DialogHolder)this.delegate).host.dismissDialog();
    }

    public void logSkipped() {
        // Tag 15 logs under the Mc tag, 16 under Mm, and any other value under Ms; delegate is not
        // used.
        switch(this.viewType) {
            case 15:
                Log.d("Mc Activity", "The rewarded interstitial ad was skipped before it starts.");
                return;
            case 16:
                Log.d("Mm Activity", "The rewarded interstitial ad was skipped before it starts.");
                return;
            default:
                Log.d("Ms Activity", "The rewarded interstitial ad was skipped before it starts.");
        }

    }

    public void logStart() {
        // The delegate's type must match the tag: 15 needs Mc, 16 Muhurtam, and any other value
        // Ms, or the cast throws.
        switch(this.viewType) {
            case 15:
                Log.d("Mc Activity", "The rewarded interstitial ad is starting.");
                Mc mc = (Mc) this.delegate;
                RewardedInterstitialAd rewardedAd = mc.rewardedAd;
                // With no ad loaded, the method only logs and returns, so nothing is shown.
                if (rewardedAd == null) {
                    Log.d("Mc Activity", "The rewarded interstitial ad wasn't ready yet.");
                } else {
                    // The full-screen callback is installed before show is called, so events from
                    // the ad are received from the start.
                    AdEventHandler handler = new AdEventHandler(mc , 3);
                    rewardedAd.setFullScreenContentCallback(handler);
                    rewardedAd.show(mc, new RewardCallback(mc, 6));
                }

                return;
            case 16:
                Log.d("Mm Activity", "The rewarded interstitial ad is starting.");
                Muhurtam muhurtam = (Muhurtam) this.delegate;
                if (muhurtam.interstitialAd == null) {
                    Log.d("Mm Activity", "The rewarded interstitial ad wasn't ready yet.");
                } else {
                    muhurtam.interstitialAd.setFullScreenContentCallback(new AdEventHandler(muhurtam, 6));
                    (muhurtam.interstitialAd).show(muhurtam,
                            new RewardCallback(muhurtam, 7));
                }

                return;
            default:
                Log.d("Ms Activity", "The rewarded interstitial ad is starting.");
                Ms ms = (Ms) this.delegate;
                if (ms.interstitialAd == null) {
                    Log.d("Ms Activity", "The rewarded interstitial ad wasn't ready yet.");
                } else {
                    ms.interstitialAd.setFullScreenContentCallback(new AdEventHandler(ms, 9));
                    ((RewardedInterstitialAd) ms.interstitialAd).show(ms, new RewardCallback(ms, 8));
                }
        }

    }


    @Override
    public void scheduleDismiss(MenuModel menu, MenuItemInfo item) {
        CascadingPopup popup = (CascadingPopup) this.delegate;
        Handler handler = popup.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList entries = popup.shownMenus;
        int size = entries.size();
        int index = 0;
        // Finds menu by identity in shownMenus; if it is not there, nothing new is scheduled,
        // though earlier callbacks have already been cleared.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((MenuEntry) entries.get(index)).menu) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        // The entry after menu, or null when menu is last; with shown menus A, B, C and menu B,
        // next is C.
        MenuEntry next = index < entries.size() ? (MenuEntry) entries.get(index) : null;
        DelayedAction action = new DelayedAction(this, next, item, menu, 8, false);
        // Runs 200 ms from now unless cancelled for this menu
        long uptime = SystemClock.uptimeMillis() + 200L;
        // Posting with menu as the token lets cancelPending remove exactly this action.
        popup.handler.postAtTime(action, menu, uptime);
    }

    @Override
    public void cancelPending(MenuModel menu, MenuItem item) {
        ((CascadingPopup) this.delegate).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public Object resolveAppSetId(Task task){
        ZD appSetId = (ZD) this.delegate;
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int code = ((ApiException)exception).getStatusCode();
                // These codes fall back to the manager's own lookup
                if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                    // Codes 43000 and 15 are replaced by a failed task carrying a readable
                    // message; any other code keeps the original task.
                    if (code == 43000) {
                        task = Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else if (code == 15) {
                        task = Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    task = ((AppSetIdManager) appSetId.u).fetchAsync();
                }
            }
        }

        return task;
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked throwables pass the compiler,
     * and the erased cast throws the original object unwrapped; the return type lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
