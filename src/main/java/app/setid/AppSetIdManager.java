/*
 * Gathers many unrelated helpers behind one class. Each constructor stores a kind code and fills
 * the two untyped slots primary and secondary, and most instance methods cast those slots to the
 * types their own task needs, so a method only works on an instance built with the matching
 * constructor and kind. The storage helpers cover the app set ID preferences, a readable SQLite
 * database that openDatabase must open before the month and compatibility queries and
 * closeDatabase closes afterwards, string resource lookup, work dependency queries on a
 * BaseDatabase, and a JSON installation record written through a temporary file and a rename. The
 * method g turns a WebVTT byte range into style rules and cues and hands them to an output. The
 * callback methods i and r switch on kind to pick their target, and the default context
 * constructor creates the executor that fetchAsync uses.
 */
package app.setid;

import adapters.InsertAdapter;

import aderror.LoadError;

import adutil.AdLog;
import adutil.VersionInfo;

import appcore.AppInstance;

import appsetapi.AppSetIdProvider;

import calendar.MonthEntry;

import com.google.android.gms.common.internal.Preconditions;

import client.ClientState;
import client.ScheduledTask;

import concurrent.FutureResult;

import dbhelper.DatabaseHelper;

import com.google.android.gms.dynamic.ObjectWrapper;

import futures.SettableResult;

import installations.InstallationEntry;
import installations.InstallationEntryBuilder;

import logging.LogSink;

import mediation.MediationAdapter;
import mediation.MediationLoadCallback;

import requests.RequestFactory;

import results.CompatibilityRow;

import roomdb.BaseDatabase;
import roomdb.BoundQuery;

import states.StatusCodes;

import status.OperationState;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import work.FailureState;
import work.SuccessState;
import work.TrackedOperation;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.selrodor.marriagecompatibility.R;
import com.selrodor.marriagecompatibility.mc.Mc;
import com.google.android.gms.internal.ads.At;
import com.google.android.gms.internal.ads.Bb;
import com.google.android.gms.internal.ads.C2_2;
import com.google.android.gms.internal.ads.D2_2;
import com.google.android.gms.internal.ads.E2_2;
import com.google.android.gms.internal.ads.Eo;
import com.google.android.gms.internal.ads.Gk;
import com.google.android.gms.internal.ads.H9;
import com.google.android.gms.internal.ads.I5;
import com.google.android.gms.internal.ads.In;
import com.google.android.gms.internal.ads.J2;
import com.google.android.gms.internal.ads.Jm;
import com.google.android.gms.internal.ads.Jt;
import com.google.android.gms.internal.ads.K5;
import com.google.android.gms.internal.ads.K7;
import com.google.android.gms.internal.ads.L7;
import com.google.android.gms.internal.ads.Mj;
import com.google.android.gms.internal.ads.Mt;
import com.google.android.gms.internal.ads.Mv;
import com.google.android.gms.internal.ads.Nj;
import com.google.android.gms.internal.ads.O7;
import com.google.android.gms.internal.ads.Op;
import com.google.android.gms.internal.ads.Os;
import com.google.android.gms.internal.ads.QA;
import com.google.android.gms.internal.ads.Q_2;
import com.google.android.gms.internal.ads.RB;
import com.google.android.gms.internal.ads.S3_2;
import com.google.android.gms.internal.ads.SJ;
import com.google.android.gms.internal.ads.Se;
import com.google.android.gms.internal.ads.T7;
import com.google.android.gms.internal.ads.Ue;
import com.google.android.gms.internal.ads.Vd;
import com.google.android.gms.internal.ads.Vo;
import com.google.android.gms.internal.ads.Xa;
import com.google.android.gms.internal.ads.Xm;
import com.google.android.gms.internal.ads.Xv;
import com.google.android.gms.internal.ads.Yd;
import com.google.android.gms.internal.ads.Zp;
import com.google.android.gms.internal.ads.Zs;
import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.cy;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.et;
import com.google.android.gms.internal.ads.ft;
import com.google.android.gms.internal.ads.fw;
import com.google.android.gms.internal.ads.hC;
import com.google.android.gms.internal.ads.i3_2;
import com.google.android.gms.internal.ads.j3_2;
import com.google.android.gms.internal.ads.k3_2;
import com.google.android.gms.internal.ads.lD;
import com.google.android.gms.internal.ads.lo;
import com.google.android.gms.internal.ads.m0_2;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.ads.mm;
import com.google.android.gms.internal.ads.ni;
import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.ads.ny;
import com.google.android.gms.internal.ads.pc;
import com.google.android.gms.internal.ads.ps;
import com.google.android.gms.internal.ads.tf;
import com.google.android.gms.internal.ads.wu;
import com.google.android.gms.internal.ads.yg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSetIdManager implements AppSetIdProvider, TrackedOperation, c2_2, i3_2, S3_2, MediationLoadCallback, RB, ny, tf, cy, Nj, At {
    // What primary and secondary hold depends on kind.
    public final int kind;
    /**
     * Besides the constructors, getInstallationFile fills this slot lazily with the installation
     * file, so that role needs it to start out null.
     */
    public Object primary;
    /**
     * openDatabase replaces this slot with the readable database, and a_4 fills it lazily with the
     * cache directory. Those roles therefore need it null, or unused, when the instance is built.
     */
    public Object secondary;
    public static AppSetIdManager instance;

    /**
     * The boolean is ignored, and both slots stay null until some later assignment.
     */
    public AppSetIdManager(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Uses commit() rather than apply(), so the write finishes before the method returns and its
     * boolean result says whether it reached storage.
     */
    public static final void updateLastUsedTime(Context context) throws AppSetIdException {
        SharedPreferences preferences = getPreferences(context);
        long currentTimeMillis = System.currentTimeMillis();
        boolean commit = preferences.edit()
                .putLong("app_set_id_last_used_time", currentTimeMillis).commit();
        // A failed commit is logged with the package name and then turned into an exception, so no
        // caller can go on as if the timestamp had been saved.
        if (commit == false) {
            String packageName = String.valueOf(context.getPackageName());
            Log.e("AppSet",  packageName.length() != 0 ? "Failed to store app set ID last used time for App ".concat(packageName) : new String("Failed to store app set ID last used time for App "));
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }

    /**
     * This resolves to the (Object, int, Object) constructor: L7(22) lands in secondary, kind
     * becomes 1, and L7(21) lands in primary.
     */
    public static AppSetIdManager create() {
        return new AppSetIdManager(new L7(22), 1, new L7(21));
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. updateLastUsedTime writes to this same named file, so both
     * must use the same name.
     */
    public static final SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /**
     * Kind 12 is the layout that c(wu) expects: the k3_2 reader goes in secondary, and primary
     * holds a four-byte holder that c refills for every entry.
     */
    public AppSetIdManager(k3_2 pat) {
        kind = 12;
        this.secondary = pat;
        primary =  new m0_2(4, new byte[4]);
    }

    /**
     * Only secondary is set here and primary stays null, which is the starting state that
     * getInstallationFile's lazy setup depends on.
     */
    public AppSetIdManager(Object obj, int kind) {
        this.kind = kind;
        secondary = obj;
    }

    /**
     * The boolean is ignored. Unlike the (Object, int, Object) constructor, the first argument
     * goes to primary here.
     */
    public AppSetIdManager(Object obj, Object obj2, int kind, boolean z) {
        this.kind = kind;
        primary = obj;
        secondary = obj2;
    }

    /**
     * Kind 8 prepares getStringResource, kind 9 prepares openDatabase, and kind 13 prepares a_4.
     * Any other kind builds the executors that fetchAsync and the daily task use.
     */
    public AppSetIdManager(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                // This fails fast on a null context, before getResources would throw a less clear
                // NullPointerException.
                Preconditions.checkNotNull(context);
                Resources resources = context.getResources();
                this.primary = resources;
                // The package that owns the app_name resource is kept so that getIdentifier can
                // search the same resource package later.
                this.secondary = resources.getResourcePackageName(R.string.app_name);
                break;
            case 9:
                this.primary = new DatabaseHelper(context);
                break;
            case 13:
                this.primary = context;
                this.secondary = null;
                break;
            default:
                ScheduledExecutorService newSingleThreadScheduledExecutor =
                        Executors.newSingleThreadScheduledExecutor();
                // A single-thread executor runs the submitted fetchAsync jobs one at a time, in
                // the order they were submitted.
                this.secondary = Executors.newSingleThreadExecutor();
                this.primary = context;
                // The initial delay of 0 runs the task at once, and the period of 86400 seconds
                // repeats it every 24 hours after that.
                newSingleThreadScheduledExecutor.scheduleAtFixedRate(new ScheduledTask(this, 25), 0L, 86400L, TimeUnit.SECONDS);
                break;
        }
    }

    /**
     * Both branches keep the database in primary, which the work queries cast to BaseDatabase.
     * Only the int handed to InsertAdapter differs: 6 for kind 5 and 0 for every other kind.
     */
    public AppSetIdManager(BaseDatabase database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.primary = database;
                this.secondary = new InsertAdapter(database, 6);
                break;
            default:
                this.primary = database;
                this.secondary = new InsertAdapter(database, 0);
                break;
        }
    }

    /**
     * This is the same kind 9 layout as the context constructor, with the Mc passed straight to
     * DatabaseHelper. It still needs openDatabase before any query.
     */
    public AppSetIdManager(Mc mc) {
        kind = 9;
        this.primary = new DatabaseHelper(mc);
    }

    /**
     * Kind 6 keeps the string in secondary and the factory in primary. The logger argument is not
     * stored.
     */
    public AppSetIdManager(String value, RequestFactory factory, LogSink logger) {
        kind = 6;
        this.secondary = value;
        this.primary = factory;
    }

    /**
     * Kind 11 sets up g: primary becomes the reusable byte input and secondary the CSS parser
     * state. Every other kind builds the tracked operation state.
     */
    public AppSetIdManager(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                this.primary = new wu();
                this.secondary = new C2_2();
                break;
            default:
                this.primary = new MutableLiveData();
                this.secondary = new SettableResult();
                // The initial state is posted straight away so that LiveData observers always have
                // a value. This call must come after both slots are assigned, because
                // onStateChanged casts both of them.
                onStateChanged(TrackedOperation.INITIAL_STATE);
                break;
        }
    }

    /**
     * Sets the new state under the live state's lock and posts its runnable to the main thread
     * only when no value was pending. Posts made while one is pending are skipped, since the
     * pending one reads the newest value.
     */
    public void onStateChanged(OperationState state) {
        ((MutableLiveData) this.primary).postValue(state);
        // A success completes the result future with the state itself, and a failure completes it
        // exceptionally with its throwable. Any other state only updates the LiveData.
        if (state instanceof SuccessState) {
            ((SettableResult) this.secondary).set((SuccessState) state);
        } else if (state instanceof FailureState) {
            FailureState failure = (FailureState) state;
            ((SettableResult) this.secondary).setException(failure.throwable);
        }
    }

    /**
     * The argument order is reversed here, with the first argument going to secondary and the
     * third to primary. For example, create() passes L7(22) first, and it ends up in secondary.
     */
    public AppSetIdManager(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.secondary = obj;
        this.primary = obj2;
    }

    @Override
    public void onMediationLoadFailed(LoadError loadError) {
        // Logs the error, then passes it on in three steps: the error as a parcel, then the
        // message and code, then the code alone. If any of these throws RemoteException, the later
        // steps are skipped and the exception is only logged.
        Xa xa = (Xa) this.primary;
        try {
            String canonicalName = ((MediationAdapter) this.secondary).getClass().getCanonicalName();
            int code = loadError.code;
            String message = (String) loadError.message;
            AdLog.debug(canonicalName + "failed to load mediation ad: ErrorCode = " + code +
            ". ErrorMessage = " + message + ". ErrorDomain = " + (String) loadError.domain);
            xa.c1(loadError.toParcel());
            xa.S2(message, code);
            xa.D(code);
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
    }

    @Override
    public void e(boolean enabled, Context context, ni listener) throws Mj {
        Eo eo = (Eo) this.secondary;
        Vo vo = (Vo) this.primary;
        // getClass() serves as a null check, so a null primary throws NullPointerException here
        // before any adapter call is made.
        vo.getClass();
        try {
            ((ft) eo.b).c(enabled);
            // Picks the call by comparing the stored version with a flag value. For example,
            // version 5 against a flag of 7 uses k0() without a context, while version 7 or higher
            // passes the wrapped context to V2.
            if (((VersionInfo) vo.d).version < ((Integer) ClientState.instance.flagStore.a(O7.y0)).intValue()) {
                ft adapter = (ft) eo.b;
                try {
                    adapter.a.k0();
                } catch (Throwable th) {
                    // Any throwable from the adapter is wrapped in Zs so that one catch below can
                    // rethrow it as Mj, keeping the original cause.
                    throw new Zs(th);
                }
            } else {
                ft adapter = (ft) eo.b;
                try {
                    adapter.a.V2(ObjectWrapper.wrap(context));
                } catch (Throwable th) {
                    throw new Zs(th);
                }
            }
        } catch (Zs e) {
            AdLog.error("Cannot show interstitial.");
            throw new Mj(e.getCause());
        }
    }

    @Override
    public void a() {
        // Takes a parcel from the binder's W(), writes the secondary T7 into it through K5.e, and
        // passes it to i3 with code 1.
        I5 binder = ((Op) this.primary).c;
        Parcel parcel = binder.W();
        K5.e(parcel, (T7) this.secondary);
        binder.i3(parcel, 1);
    }

    /**
     * Must run before queryMonthEntries, queryMsPairs or closeDatabase, since all three cast
     * secondary to this handle. A second call overwrites the stored reference.
     */
    public void openDatabase() {
        this.secondary = ((DatabaseHelper) this.primary).getReadableDatabase();
    }

    /**
     * The method's parameters come in the order (year, month), but the selection binds month first
     * and year second to match "enMonth = ? AND enYear = ?". Passing year "Y" and month "M" gives
     * the arguments ["M", "Y"].
     */
    public ArrayList queryMonthEntries(String year, String month) {
        String selection = "enMonth = ? AND enYear = ?";
        SQLiteDatabase readableDatabase =  (SQLiteDatabase) this.secondary;
        Cursor query = readableDatabase.query("mm",
                new String[]{"enYear", "enFullDate", "enMonth", "enDate",
                        "enDay", "taMonth", "taDate", "type", "lang"}, selection,
                new String[]{String.valueOf(month), String.valueOf(year)}, null, null, null);
        ArrayList<MonthEntry> arrayList = new ArrayList<>();
        // A null cursor or an empty result skips the loop and returns an empty list.
        if (query != null && query.moveToFirst()) {
            do {
                MonthEntry entry = new MonthEntry();
                query.getString(0);
                query.getString(1);
                query.getString(2);
                String enDate = query.getString(3);
                String enDay = query.getString(4);
                String taMonth = query.getString(5);
                String taDate = query.getString(6);
                String type = query.getString(7);
                // The local date joins two columns with " - ". For example, taMonth "A" and taDate
                // "5" give "A - 5".
                String localDate = taMonth + " - " + taDate;
                entry.date = enDate;
                entry.day = enDay;
                entry.localDate = localDate;
                entry.type = type;
                arrayList.add(entry);
            } while (query.moveToNext());
        }
        // The cursor is closed on the normal path before the list is returned.
        if (query != null) {
            query.close();
        }
        return arrayList;
    }

    public ArrayList queryMsPairs(int female, int male) {
        SQLiteDatabase database = (SQLiteDatabase) this.secondary;
        // The two ints are written into the SQL text as decimal numbers. For example, 3 and 7 give
        // "SELECT * FROM ms WHERE female = 3 AND male = 7".
        Cursor cursor = database.rawQuery("SELECT * FROM ms WHERE female = " + female + " AND male = " + male, null);
        int count = cursor.getCount();
        ArrayList<CompatibilityRow> msPairs = new ArrayList<>();
        // With zero rows, the list comes back empty without moving the cursor.
        if (count != 0 && cursor.moveToFirst()) {
            do {
                CompatibilityRow row = new CompatibilityRow();
                // Columns are found by name on every row, and getColumnIndexOrThrow throws
                // IllegalArgumentException if a column is missing from the table.
                String one = cursor.getString(cursor.getColumnIndexOrThrow("one"));
                String two = cursor.getString(cursor.getColumnIndexOrThrow("two"));
                String three = cursor.getString(cursor.getColumnIndexOrThrow("three"));
                String four = cursor.getString(cursor.getColumnIndexOrThrow("four"));
                String five = cursor.getString(cursor.getColumnIndexOrThrow("five"));
                String six = cursor.getString(cursor.getColumnIndexOrThrow("six"));
                String seven = cursor.getString(cursor.getColumnIndexOrThrow("seven"));
                String eight = cursor.getString(cursor.getColumnIndexOrThrow("eight"));
                String nine = cursor.getString(cursor.getColumnIndexOrThrow("nine"));
                String ten = cursor.getString(cursor.getColumnIndexOrThrow("ten"));
                row.one = one;
                row.two = two;
                row.three = three;
                row.four = four;
                row.five = five;
                row.six = six;
                row.seven = seven;
                row.eight = eight;
                row.nine = nine;
                row.ten = ten;
                msPairs.add(row);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return msPairs;
    }

    public String getStringResource(String string) {
        String packageName = (String) this.secondary;
        Resources resources = (Resources) this.primary;
        // getIdentifier returns 0 when no string resource has that name. The method then returns
        // null instead of letting getString throw Resources.NotFoundException.
        int identifier = resources.getIdentifier(string, "string", packageName);
        if (identifier == 0) return null;
        return resources.getString(identifier);
    }

    /**
     * After this, secondary still points at the closed handle, so queries need a fresh
     * openDatabase call first.
     */
    public void closeDatabase() {
        ((SQLiteDatabase) this.secondary).close();
    }

    @Override
    public hC a_8() {
        AtomicInteger atomicInteger = Ue.N;
        hC response = ((RB) this.primary).a_8();
        byte[] bytes = (byte[]) this.secondary;
        // The secondary byte array must be non-null, because both its contents and its length go
        // into the Se together with the response from the primary RB.
        return new Se(new QA(bytes), bytes.length, response);
    }

    @Override
    public File a_4() {
        // The first call builds the "volley" directory path under the cache directory and keeps
        // it, and later calls return that same File object. The kind 13 constructor leaves
        // secondary null for this reason.
        if ((File) this.secondary == null) {
            this.secondary = new File(((Context) this.primary).getCacheDir(), "volley");
        }
        return (File) this.secondary;
    }

    @Override
    public void C(String message, int code, String extra, boolean flag) {
        Gk gk = (Gk) this.primary;
        gk.getClass();
        HashMap<String, String> map = new HashMap<>();
        map.put("messageType", "htmlLoaded");
        map.put("id", (String) ((Map) this.secondary).get("id"));
        gk.b.b(map);
    }

    @Override
    public void c(wu data) {
        // Entries are processed only when the first v() call returns 0 and the second returns a
        // value with bit 0x80 set. Otherwise the whole input is ignored.
        if (data.v() == 0 && (data.v() & 0x80) != 0) {
            data.j(6);
            // Each entry takes four bytes. For example, n() of 12 gives 3 entries, and n() of 14
            // also gives 3, because the leftover bytes are dropped by the integer division.
            int entryCount = data.n() / 4;
            k3_2 reader = (k3_2) this.secondary;
            for (int index = 0; index < entryCount; index++) {
                m0_2 bits = (m0_2) this.primary;
                data.e(bits.b, 0, 4);
                bits.q(0);
                int programNumber = bits.f(16);
                bits.s(3);
                // Program number 0 has its remaining 13 bits skipped and is not registered. Any
                // other number registers its 13-bit pid only once, so a duplicate keeps the first
                // j3_2 built for it.
                if (programNumber == 0) {
                    bits.s(13);
                } else {
                    int pid = bits.f(13);
                    if (reader.e.get(pid) == null) {
                        reader.e.put(pid, new j3_2(new SJ(reader, pid)));
                    }
                }
            }
            // The entry under key 0 is removed from the reader's map after the loop.
            reader.e.remove(0);
        }
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite is the given id. A null
     * id binds SQL NULL, and since "prerequisite_id=NULL" never matches, the list comes back
     * empty.
     */
    public ArrayList getDependentWorkSpecIds(String id) {
        BoundQuery statement = BoundQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(id, 1);
        }
        BaseDatabase database = (BaseDatabase) this.primary;
        // Checked before the query runs, so a call made on the main thread fails before touching
        // the database.
        database.assertNotMainThread();
        Cursor query = database.query(statement);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            statement.release();
        }
    }

    public ArrayList getWorkTags(String id) {
        // DISTINCT collapses repeated tags, so each tag appears once no matter how many worktag
        // rows hold it.
        BoundQuery statement = BoundQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(id, 1);
        }
        BaseDatabase db = (BaseDatabase) this.primary;
        db.assertNotMainThread();
        Cursor query = db.query(statement);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            statement.release();
        }
    }

    public boolean isWorkSpecFinished(String id) {
        // COUNT(*)=0 yields 1 only when no dependency row for this id has a prerequisite whose
        // state is not 2. For example, prerequisites in states 2 and 2 give a count of 0, so true,
        // while one in state 1 gives a count of 1, so false. An id with no dependency rows gives
        // true.
        BoundQuery statement = BoundQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(id, 1);
        }
        BaseDatabase db = (BaseDatabase) this.primary;
        db.assertNotMainThread();
        Cursor query = db.query(statement);
        try {
            if (query.moveToFirst()) {
                return query.getInt(0) != 0;
            }
            // A COUNT query always returns one row, so this false is reached only if the cursor is
            // empty.
            return false;
        } finally {
            query.close();
            statement.release();
        }
    }


    private final void onCancelled(Throwable th) {
    }

    private final void onFailure(Throwable th) {
    }

    private final void onResult(Object obj) {
    }

    @Override
    public FutureResult a_6() {
        et owner = (et) this.primary;
        pc request = (pc) this.secondary;
        owner.getClass();
        K7 oa = O7.oa;
        // The timeout in milliseconds comes from the flag store. For example, a flag of 500 makes
        // lo.X wait on in.t with 500 and MILLISECONDS.
        long longValue = (Long) ClientState.instance.flagStore.a(oa);
        In in = (In) owner.w;
        FutureResult result;
        // Under the In object's lock, only the first call sets u, stores the request, calls b()
        // and attaches the nn listener on Vd.f. Later calls just build another timed future on
        // in.t.
        synchronized (in) {
            if (in.u) {
                result = lo.X(in.t, longValue, TimeUnit.MILLISECONDS, in.z);
            } else {
                in.u = true;
                in.B = request;
                in.b();
                result = lo.X(in.t, longValue, TimeUnit.MILLISECONDS, in.z);
                result.addListener(new nn(in, 2), Vd.f);
            }
        }
        return result;
    }

    @Override
    public void b(Mv im3metadata, Q_2 metadata, m3_2 track) {
    }

    @Override
    public void g(byte[] data, int offset, int length, d2_2 output) {
        wu input = (wu) this.primary;
        // The input is pointed at the caller's array with its limit at offset + length, then moved
        // to offset, so parsing covers only that range.
        input.g(offset + length, data);
        input.i(offset);
        ArrayList styles = new ArrayList();
        try {
            int headerPosition = input.b;
            Charset charset = Xv.c;
            String header = input.H(charset);
            // The first line must start with "WEBVTT". On failure the position is moved back so
            // that the error message can quote the line, and the parse error is rethrown as
            // IllegalArgumentException.
            if (header == null || !header.startsWith("WEBVTT")) {
                input.i(headerPosition);
                throw Yd.a(null, "Expected WEBVTT. Got ".concat(String.valueOf(input.H(charset))));
            }
        } catch (Yd e) {
            throw new IllegalArgumentException(e);
        }
        // Skip the rest of the header block.
        while (!TextUtils.isEmpty(input.H(Xv.c))) {
        }
        ArrayList cues = new ArrayList();
        while (true) {
            // 0 = end of input, 1 = note, 2 = style, 3 = cue
            int blockType = -1;
            int blockStart = 0;
            // Classifies each block by its first line: null means end of input, exactly "STYLE" a
            // style block, a "NOTE" prefix a comment, and anything else a cue.
            while (blockType == -1) {
                blockStart = input.b;
                String line = input.H(Xv.c);
                if (line == null) {
                    blockType = 0;
                } else if ("STYLE".equals(line)) {
                    blockType = 2;
                } else if (line.startsWith("NOTE")) {
                    blockType = 1;
                } else {
                    blockType = 3;
                }
            }
            // Moves back to the block's first line so that each branch reads the block from its
            // start.
            input.i(blockStart);
            if (blockType == 0) {
                // At end of input, all the cues gathered so far are wrapped in an et and handed to
                // the output.
                Bb.c(new et(cues), output);
                return;
            } else if (blockType == 1) {
                while (!TextUtils.isEmpty(input.H(Xv.c))) {
                }
            } else if (blockType == 2) {
                // Style rules are only allowed before the first cue, because each cue is built
                // against the styles collected up to that point.
                if (!cues.isEmpty()) {
                    throw new IllegalArgumentException("A style block was found after the first cue.");
                }
                input.H(Xv.c);
                C2_2 cssParser = (C2_2) this.secondary;
                StringBuilder sb = cssParser.b;
                sb.setLength(0);
                int bodyStart = input.b;
                while (!TextUtils.isEmpty(input.H(Xv.c))) {
                }
                wu css = cssParser.a;
                // The CSS reader shares the input's bytes, limited to the end of the style block
                // and starting just after the "STYLE" line. For example, a block of two rule lines
                // and a blank line limits parsing to those two lines.
                css.g(input.b, input.a);
                css.i(bodyStart);
                ArrayList blockStyles = new ArrayList();
                while (true) {
                    C2_2.b(css);
                    String selector = null;
                    // A rule counts only if it starts with "::cue". A plain "::cue {" gives the
                    // empty selector, which matches every cue, and "::cue(...)" takes the trimmed
                    // text before the first ')'.
                    if (css.n() >= 5 && "::cue".equals(css.a(5, Xv.c))) {
                        int selectorStart = css.b;
                        String selectorToken = C2_2.a(css, sb);
                        if (selectorToken != null) {
                            if ("{".equals(selectorToken)) {
                                css.i(selectorStart);
                                selector = "";
                            } else {
                                if ("(".equals(selectorToken)) {
                                    int position = css.b;
                                    int limit = css.c;
                                    boolean closed = false;
                                    while (position < limit && !closed) {
                                        closed = (char) css.a[position] == ')';
                                        position++;
                                    }
                                    selector = css.a((position - 1) - css.b, Xv.c).trim();
                                }
                                // The parenthesised selector must be closed by ")". Otherwise the
                                // selector is dropped, and the break below ends this style block.
                                if (!")".equals(C2_2.a(css, sb))) {
                                    selector = null;
                                }
                            }
                        }
                    }
                    // A missing selector or a missing "{" ends parsing of the whole style block,
                    // and the rules already built are kept.
                    if (selector == null || !"{".equals(C2_2.a(css, sb))) {
                        break;
                    }
                    D2_2 style = new D2_2();
                    style.a = "";
                    style.b = "";
                    style.c = Collections.emptySet();
                    style.d = "";
                    style.e = null;
                    style.g = false;
                    style.i = false;
                    // A value of -1 means the property was not set, and the declaration loop below
                    // fills in only the properties it recognises.
                    style.j = -1;
                    style.k = -1;
                    style.l = -1;
                    style.m = -1;
                    style.o = -1;
                    style.p = false;
                    if (!"".equals(selector)) {
                        // A "[...]" suffix is matched separately and its group is kept in d before
                        // being cut off. The rest is then split on dots, with -1 keeping trailing
                        // empty parts.
                        int bracket = selector.indexOf('[');
                        if (bracket != -1) {
                            Matcher matcher = C2_2.c.matcher(selector.substring(bracket));
                            if (matcher.matches()) {
                                String group = matcher.group(1);
                                group.getClass();
                                style.d = group;
                            }
                            selector = selector.substring(0, bracket);
                        }
                        int ignored = fw.a;
                        String[] split = selector.split("\\.", -1);
                        String element = split[0];
                        // Character 35 is '#'. For example, "c#x.loud.big" gives element "c", id
                        // "x" and classes {loud, big}, while "#x" gives an empty element and id
                        // "x".
                        int hash = element.indexOf(35);
                        if (hash != -1) {
                            style.b = element.substring(0, hash);
                            style.a = element.substring(hash + 1);
                        } else {
                            style.b = element;
                        }
                        int partCount = split.length;
                        if (partCount > 1) {
                            String[] classes = Arrays.copyOfRange(split, 1, partCount);
                            style.c = new HashSet(Arrays.asList(classes));
                        }
                    }
                    String token = null;
                    boolean blockEnded = false;
                    while (!blockEnded) {
                        int tokenStart = css.b;
                        token = C2_2.a(css, sb);
                        // The declaration loop stops at "}" or at end of input. Any other token is
                        // put back so the property name can be read from its start.
                        blockEnded = token == null || "}".equals(token);
                        if (!blockEnded) {
                            css.i(tokenStart);
                            C2_2.b(css);
                            String property = C2_2.c(css, sb);
                            if (!"".equals(property) && ":".equals(C2_2.a(css, sb))) {
                                C2_2.b(css);
                                StringBuilder valueBuilder = new StringBuilder();
                                // Value tokens are joined without separators until ";" or "}", and
                                // the position is moved back before the terminator. End of input
                                // instead gives a null value, and the declaration is ignored.
                                boolean valueEnded = false;
                                String value;
                                while (true) {
                                    if (valueEnded) {
                                        value = valueBuilder.toString();
                                        break;
                                    }
                                    int valueStart = css.b;
                                    String valueToken = C2_2.a(css, sb);
                                    if (valueToken == null) {
                                        value = null;
                                        break;
                                    }
                                    if (!"}".equals(valueToken) && !";".equals(valueToken)) {
                                        valueBuilder.append(valueToken);
                                    } else {
                                        css.i(valueStart);
                                        valueEnded = true;
                                    }
                                }
                                if (value != null && !"".equals(value)) {
                                    int terminatorStart = css.b;
                                    String terminator = C2_2.a(css, sb);
                                    boolean terminated = ";".equals(terminator);
                                    // A declaration is accepted when it ends with ";" or just
                                    // before "}". Anything else ends it without being applied.
                                    if (!terminated && "}".equals(terminator)) {
                                        // Leave the closing brace for the block loop.
                                        css.i(terminatorStart);
                                        terminated = true;
                                    }
                                    if (terminated) {
                                        if ("color".equals(property)) {
                                            style.f = Zp.a(value, true);
                                            style.g = true;
                                        } else if ("background-color".equals(property)) {
                                            style.h = Zp.a(value, true);
                                            style.i = true;
                                        } else if ("ruby-position".equals(property)) {
                                            if ("over".equals(value)) {
                                                style.o = 1;
                                            } else if ("under".equals(value)) {
                                                style.o = 2;
                                            }
                                        } else if ("text-combine-upright".equals(property)) {
                                            // The value "all", or any value starting with
                                            // "digits", turns on upright combining. Every other
                                            // value turns it off.
                                            style.p = "all".equals(value) || value.startsWith("digits");
                                        } else if ("text-decoration".equals(property)) {
                                            if ("underline".equals(value)) {
                                                style.j = 1;
                                            }
                                        } else if ("font-family".equals(property)) {
                                            style.e = lo.m(value);
                                        } else if ("font-weight".equals(property)) {
                                            if ("bold".equals(value)) {
                                                style.k = 1;
                                            }
                                        } else if ("font-style".equals(property)) {
                                            if ("italic".equals(value)) {
                                                style.l = 1;
                                            }
                                        } else if ("font-size".equals(property)) {
                                            Matcher sizeMatcher = C2_2.d.matcher(lo.m(value));
                                            if (!sizeMatcher.matches()) {
                                                lD.G("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                            } else {
                                                String unit = sizeMatcher.group(2);
                                                unit.getClass();
                                                // The unit picks the size kind and the number goes
                                                // in n. For example, "120%" gives m 3 and n 120.0,
                                                // "1.5em" gives m 2, and "16px" gives m 1. A unit
                                                // outside these three throws IllegalStateException.
                                                switch (unit) {
                                                    case "%":
                                                        style.m = 3;
                                                        break;
                                                    case "em":
                                                        style.m = 2;
                                                        break;
                                                    case "px":
                                                        style.m = 1;
                                                        break;
                                                    default:
                                                        throw new IllegalStateException();
                                                }
                                                String size = sizeMatcher.group(1);
                                                size.getClass();
                                                style.n = Float.parseFloat(size);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A rule is kept only when its block was closed by "}". A rule cut off by the
                    // end of the style text is dropped.
                    if ("}".equals(token)) {
                        blockStyles.add(style);
                    }
                }
                styles.addAll(blockStyles);
            } else {
                Pattern cueHeader = J2.a;
                Charset charset = Xv.c;
                String firstLine = input.H(charset);
                E2_2 cue = null;
                if (firstLine != null) {
                    Matcher matcher = cueHeader.matcher(firstLine);
                    // A cue header may be on the first line, giving no id. Otherwise the first
                    // line, trimmed, becomes the cue id and the second line must match. If neither
                    // matches, the lines read so far are consumed and nothing is added.
                    if (matcher.matches()) {
                        cue = J2.c(null, matcher, input, styles);
                    } else {
                        String secondLine = input.H(charset);
                        if (secondLine != null) {
                            Matcher secondMatcher = cueHeader.matcher(secondLine);
                            if (secondMatcher.matches()) {
                                cue = J2.c(firstLine.trim(), secondMatcher, input, styles);
                            }
                        }
                    }
                }
                if (cue != null) {
                    cues.add(cue);
                }
            }
        }
    }

    @Override
    public void i(Object obj) {
        // Each kind needs its own slot types: 17 needs a String and a yg, 21 needs a String and an
        // H9, 22 needs a String and an Xm, and 26 needs a ps and an SJ. Any other kind ignores the
        // value.
        switch (kind) {
            case 17: {
                String value = (String) obj;
                yg ygVar = (yg) this.secondary;
                at atVar = ygVar.A;
                List list = ygVar.g();
                atVar.a(ygVar.z.b(ygVar.x, ygVar.y, false, (String) this.primary, value, list));
                return;
            }
            case 21:
                cf cfVar = (cf) obj;
                cfVar.E0((String) this.primary, (H9) this.secondary);
                return;
            case 22:
                Jm jm = (Jm) obj;
                jm.F = true;
                ((Xm) this.secondary).w.b((String) this.primary);
                return;
            case 26:
                // Under the SJ's lock, x is cleared and the ps goes to the front of the deque, so
                // it is handled before the queued items. e() runs only while t is 1.
                synchronized ((SJ) this.secondary) {
                    SJ owner = (SJ) this.secondary;
                    owner.x = null;
                    ((ArrayDeque) owner.w).addFirst((ps) this.primary);
                    SJ current = (SJ) this.secondary;
                    if (current.t == 1) {
                        current.e();
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void r(Throwable th) {
        switch (kind) {
            // This reports through the same builder call as i for kind 17, with a null in place of
            // the value.
            case 17: {
                yg ygVar = (yg) this.secondary;
                at atVar = ygVar.A;
                List list = ygVar.g();
                Os os = ygVar.y;
                atVar.a(ygVar.z.b(ygVar.x, os, false, (String) this.primary, null, list));
                return;
            }
            case 21:
            case 22:
                return;
            case 26:
                synchronized ((SJ) this.secondary) {
                    ((SJ) this.secondary).x = null;
                    return;
                }
            default:
                // Any kind without its own case records the throwable on the Jt, calls d(false) on
                // it, and hands it to the primary Mt.
                Jt jt = (Jt) this.secondary;
                jt.c(th);
                jt.d(false);
                ((Mt) this.primary).a(jt);
                return;
        }
    }

    public File getInstallationFile() {
        // Uses double-checked setup under this object's lock, so concurrent first calls build the
        // file only once. Later calls skip the lock.
        if (((File) primary) == null) {
            synchronized (this) {
                if (((File) primary) == null) {
                    AppInstance app = (AppInstance) this.secondary;
                    app.checkNotDeleted();
                    File filesDir = app.context.getFilesDir();
                    String persistenceKey = ((AppInstance) this.secondary).getPersistenceKey();
                    // The name embeds the app's persistence key. For example, key "abc" gives
                    // "PersistedInstallation.abc.json" inside the files directory.
                    primary = new File(filesDir, "PersistedInstallation." + persistenceKey + ".json");
                }
            }
        }
        return (File) primary;
    }

    public InstallationEntry readInstallation() {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject jSONObject;
        try {
            // Reads the file in 16 KB chunks until read returns -1. The bytes are decoded with the
            // platform default charset, which on Android is UTF-8, the same encoding
            // writeInstallation uses.
            try (FileInputStream fileInputStream = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = fileInputStream.read(buffer, 0, 16384);
                    if (read < 0) {
                        jSONObject = new JSONObject(byteStream.toString());
                        break;
                    }
                    byteStream.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            // A missing, unreadable or malformed file falls back to an empty object. The result
            // then has a null fid and tokens, a status index of 0, and zero times.
            jSONObject = new JSONObject();
        }
        String fid = jSONObject.optString("Fid", null);
        int statusIndex = jSONObject.optInt("Status", 0);
        String authToken = jSONObject.optString("AuthToken", null);
        String refreshToken = jSONObject.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = jSONObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = jSONObject.optLong("ExpiresInSecs", 0L);
        String fisError = jSONObject.optString("FisError", null);
        int defaultValue = InstallationEntry.DEFAULT_VALUE;
        InstallationEntryBuilder builder = new InstallationEntryBuilder();
        builder.tokenCreationEpochInSecs = 0L;
        builder.setStatus(1);
        builder.expiresInSecs = 0L;
        builder.fid = fid;
        // The stored int is an index into the status values from StatusCodes.values(5), the
        // reverse of StatusCodes.toInt in writeInstallation.
        builder.setStatus(StatusCodes.values(5)[statusIndex]);
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        builder.expiresInSecs = expiresInSecs;
        builder.fisError = fisError;
        return builder.build();
    }

    public boolean writeInstallation(InstallationEntry entry) {
        File createTempFile = null;
        try {
            JSONObject jSONObject = new JSONObject();
            // With org.json, putting a null value removes the key. A null field is therefore left
            // out of the file and read back as null by optString.
            jSONObject.put("Fid", entry.fid);
            jSONObject.put("Status", StatusCodes.toInt(entry.status));
            jSONObject.put("AuthToken", entry.authToken);
            jSONObject.put("RefreshToken", entry.refreshToken);
            jSONObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jSONObject.put("ExpiresInSecs", entry.expiresInSecs);
            jSONObject.put("FisError", entry.fisError);

            AppInstance app = (AppInstance) this.secondary;
            app.checkNotDeleted();
            // The temporary file is created in the same directory as the target, so that the
            // rename stays on one filesystem and readers never see a half-written record.
            createTempFile = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(createTempFile)) {
                fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
            }
            // A failed rename is turned into IOException, so the catch below deletes the temporary
            // file and the method returns false.
            if (!createTempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
            return true;
        } catch (JSONException | IOException e) {
            if (createTempFile != null) {
                createTempFile.delete();
            }
            return false;
        }
    }

    @Override
    public Task fetchAsync() {
        // The mm job receives the completion source and runs on the single-thread executor from
        // the default constructor. The returned task completes only when something sets that
        // source.
        TaskCompletionSource taskSource = new TaskCompletionSource();
        mm mmVar = new mm(this, 14, taskSource);
        ((ExecutorService) this.secondary).execute(mmVar);
        return taskSource.getTask();
    }
}
