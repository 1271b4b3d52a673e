/*
 * Robolectric tests for AppSetIdManager. Its constructors, told apart by argument types and a
 * trailing number, each set up a different job: storing an app set id and its last-used time in
 * shared preferences, persisting an installation entry as JSON, parsing WebVTT, reading a PAT
 * section into per-pid readers, querying work tables, forwarding mediation failures, showing an
 * adapter, looking up strings, locating a cache directory, sending a page-loaded message, and
 * success and failure callbacks. Each test builds only what its job needs, calls one or two
 * methods, and checks stored data or recorded calls.
 */
package app.setid;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;

import aderror.LoadError;
import adutil.VersionInfo;
import appcore.AppInstance;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.D2_2;
import com.google.android.gms.internal.ads.E2_2;
import com.google.android.gms.internal.ads.Eo;
import com.google.android.gms.internal.ads.Gk;
import com.google.android.gms.internal.ads.Jm;
import com.google.android.gms.internal.ads.Jt;
import com.google.android.gms.internal.ads.Mt;
import com.google.android.gms.internal.ads.Os;
import com.google.android.gms.internal.ads.SJ;
import com.google.android.gms.internal.ads.Vo;
import com.google.android.gms.internal.ads.Xa;
import com.google.android.gms.internal.ads.Xm;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.ft;
import com.google.android.gms.internal.ads.j3_2;
import com.google.android.gms.internal.ads.k3_2;
import com.google.android.gms.internal.ads.ps;
import com.google.android.gms.internal.ads.wu;
import com.google.android.gms.internal.ads.yg;
import com.google.android.gms.tasks.Task;
import com.selrodor.marriagecompatibility.R;
import installations.InstallationEntry;
import installations.InstallationEntryBuilder;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import mediation.MediationAdapter;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import roomdb.BaseDatabase;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void lastUsedTimeIsStoredAndAFailedCommitThrows() throws Exception {
        // A plain file where the preferences folder belongs makes the disk write, and so commit, fail.
        File folder = new File(context.getDataDir(), "shared_prefs");
        // File.delete() cannot remove a directory that still holds files, so any existing
        // preference files go first.
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        folder.delete();
        // createNewFile must succeed, which confirms the folder is gone and a plain file now takes
        // its place.
        assertTrue(folder.createNewFile());
        // The failed commit surfaces as AppSetIdException rather than being ignored.
        assertThrows(AppSetIdException.class, () -> AppSetIdManager.updateLastUsedTime(context));

        // Removing the blocking file lets the next write commit normally.
        folder.delete();
        long before = System.currentTimeMillis();
        AppSetIdManager.updateLastUsedTime(context);
        long stored = context.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", 0);
        // The stored value is in epoch milliseconds and must fall between clock readings taken
        // just before and just after the call.
        assertTrue(stored >= before && stored <= System.currentTimeMillis());
    }

    @Test
    public void fetchAsyncRunsOnItsSingleThreadAndKeepsOneIdWithItsLastUsedTime() throws Exception {
        // fetchAsync queues each fetch on the executor held in secondary, so both tasks below may
        // still be pending when it returns.
        AppSetIdManager manager = new AppSetIdManager(context, 0);
        Task first = manager.fetchAsync();
        Task second = manager.fetchAsync();
        ExecutorService thread = (ExecutorService) manager.secondary;
        // Both fetches were queued before this, so they are done once it has run.
        assertNotEquals(Thread.currentThread(), thread.submit(Thread::currentThread).get());
        thread.shutdown();

        SharedPreferences preferences = context.getSharedPreferences("app_set_id_storage", 0);
        // Both fetches return the id held in preferences, so only one id is kept across calls, and
        // its last-used time has been written.
        assertEquals(preferences.getString("app_set_id", null), first.getResult());
        assertEquals(first.getResult(), second.getResult());
        assertTrue(preferences.getLong("app_set_id_last_used_time", 0) > 0);
    }

    @Test
    public void installationEntryIsWrittenToItsJsonFileAndReadBack() throws Exception {
        // The AppInstance key becomes part of the installation file's name.
        AppInstance app = new AppInstance(context, "key");
        InstallationEntryBuilder builder = new InstallationEntryBuilder();
        builder.fid = "fid1";
        builder.authToken = "auth";
        builder.refreshToken = "refresh";
        builder.tokenCreationEpochInSecs = 100;
        builder.expiresInSecs = 3600;
        // The builder carries status 3, while the file below holds 2, so the status is translated
        // on write and back to 3 on read.
        new AppSetIdManager(app, 0).writeInstallation(builder.setStatus(3).build());

        File file = new File(context.getFilesDir(), "PersistedInstallation.key.json");
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(2, json.getInt("Status"));
        // A fresh manager does the read, so every value must come from the file rather than from
        // memory.
        InstallationEntry entry = new AppSetIdManager(app, 0).readInstallation();
        assertEquals("fid1", entry.fid);
        assertEquals(3, entry.status);
        assertEquals("auth", entry.authToken);
        assertEquals("refresh", entry.refreshToken);
        assertEquals(100, entry.tokenCreationEpochInSecs);
        assertEquals(3600, entry.expiresInSecs);
        // fisError was never set, so it reads back as null.
        assertNull(entry.fisError);
    }

    @Test
    public void webVttIsParsedIntoCuesAndBadTextRefused() {
        AppSetIdManager parser = new AppSetIdManager(11);
        // Before the first cue come a STYLE block and a NOTE block; the first cue has an id line
        // and an align setting over two text lines, and the second has neither id nor settings.
        String text = "--WEBVTT\n\nSTYLE\n::cue {\n  color: red;\n}\n\nNOTE skipped\n\n"
                + "1\n00:00.000 --> 00:01.500 align:start\nHello\nworld\n\n00:02.000 --> 00:03.000\nBye\n";
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        List<E2_2> cues = new ArrayList<>();
        // The two leading dashes lie before the offset.
        parser.g(data, 2, data.length - 2, cues::add);

        // Only the two timed blocks become cues; 00:00.000 and 00:01.500 are expected as 0 and
        // 1500000 microseconds.
        assertEquals(2, cues.size());
        E2_2 cue = cues.get(0);
        assertEquals("1", cue.id);
        assertEquals(0, cue.startUs);
        assertEquals(1500000, cue.endUs);
        assertEquals("start", cue.settings.get("align"));
        assertEquals("Hello\nworld", cue.text);
        // The first cue must carry a style taken from the STYLE block.
        D2_2 style = cue.styles.get(0);
        assertTrue(style.g);
        assertEquals(Color.RED, style.f);
        assertNull(cues.get(1).id);
        assertEquals("Bye", cues.get(1).text);

        byte[] noHeader = "00:00.000 --> 00:01.000\nHi\n".getBytes(StandardCharsets.UTF_8);
        // Text that does not begin with the WEBVTT header is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> parser.g(noHeader, 0, noHeader.length, cues::add));
        byte[] lateStyle = "WEBVTT\n\n00:00.000 --> 00:01.000\nHi\n\nSTYLE\n::cue {}\n".getBytes(StandardCharsets.UTF_8);
        // A STYLE block after a cue is refused the same way.
        assertThrows(IllegalArgumentException.class, () -> parser.g(lateStyle, 0, lateStyle.length, cues::add));
    }

    @Test
    public void patTableIsReadIntoPidReaders() {
        k3_2 extractor = new k3_2();
        // The extractor's reader table is keyed by pid; pid 0 holds only a placeholder object.
        SparseArray readers = extractor.e;
        readers.put(0, "pat reader");
        // A reader already registered for pid 0x101 must survive the parse untouched.
        j3_2 existing = new j3_2(new SJ(extractor, 0x101));
        readers.put(0x101, existing);
        // Table id 0, section syntax bit, 6 skipped bytes, then: network pid, program 1, program 2.
        byte[] section = {0, (byte) 0x80, 0, 0, 0, 0, 0, 0,
                0, 0, (byte) 0xE0, 0x10, 0, 1, (byte) 0xE1, 0, 0, 2, (byte) 0xE1, 1};
        wu data = new wu();
        data.g(section.length, section);
        new AppSetIdManager(extractor).c(data);

        // Two entries are expected afterwards: the pid 0 placeholder is gone, pid 0x100 has a new
        // reader bound to this extractor, and pid 0x101 still holds the existing reader.
        assertEquals(2, readers.size());
        assertEquals(0x100, ((j3_2) readers.get(0x100)).reader.pid);
        assertSame(extractor, ((j3_2) readers.get(0x100)).reader.extractor);
        assertSame(existing, readers.get(0x101));
    }

    @Test
    public void workManagerQueriesRunOffTheMainThread() throws Exception {
        // SQLiteDatabase.create(null) opens an in-memory database that lives only until it is
        // closed below.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE workspec (id TEXT, state INTEGER)");
        db.execSQL("CREATE TABLE dependency (work_spec_id TEXT, prerequisite_id TEXT)");
        db.execSQL("CREATE TABLE worktag (tag TEXT, work_spec_id TEXT)");
        db.execSQL("INSERT INTO workspec VALUES ('a', 2), ('b', 0), ('c', 1)");
        db.execSQL("INSERT INTO dependency VALUES ('b', 'a'), ('c', 'a'), ('c', 'b')");
        // Tag t1 appears twice for b, so a distinct result should list it only once.
        db.execSQL("INSERT INTO worktag VALUES ('t1', 'b'), ('t1', 'b'), ('t2', 'b')");
        AppSetIdManager dao = new AppSetIdManager(new BaseDatabase(db), 5);

        ExecutorService worker = Executors.newSingleThreadExecutor();
        // The queries run on a worker thread, matching the test's rule that they stay off the main
        // thread.
        List<?> results = worker.submit(() -> List.of(dao.getDependentWorkSpecIds("a"),
                dao.getDependentWorkSpecIds(null), dao.getWorkTags("b"),
                dao.isWorkSpecFinished("b"), dao.isWorkSpecFinished("c"))).get();
        worker.shutdown();
        db.close();
        // Expected, in order: a's dependents b and c, nothing for a null id, b's distinct tags t1
        // and t2, true for b and false for c.
        assertEquals(List.of(List.of("b", "c"), List.of(), List.of("t1", "t2"), true, false), results);
    }

    @Test
    public void mediationLoadFailureIsForwarded() {
        List<String> calls = new ArrayList<>();
        Xa listener = new Xa() {
            public void c1(Bundle error) { calls.add("c1 " + error.getInt("code") + error.getString("domain")); }
            public void S2(String message, int code) { calls.add("S2 " + message + code); }
            public void D(int code) { calls.add("D " + code); }
            public void q() { }
            public void c() { }
        };
        // One LoadError with code 3, message no fill and domain ads must reach the listener as
        // three calls in order: c1 with a bundle of code and domain, S2 with message and code,
        // then D with the code.
        new AppSetIdManager(listener, new MediationAdapter() { }, 0, false)
                .onMediationLoadFailed(new LoadError(3, "no fill", "ads"));
        assertEquals(List.of("c1 3ads", "S2 no fill3", "D 3"), calls);
    }

    @Test
    public void adapterShowsWithoutContextBelowTheFlagVersionAndWithItFromThere() throws Exception {
        List<Object> shown = new ArrayList<>();
        ft wrapper = new ft(new ft.Adapter() {
            public void k0() { shown.add("no context"); }
            public void V2(IObjectWrapper wrapped) { shown.add(ObjectWrapper.unwrap(wrapped)); }
        });
        Eo holder = new Eo();
        holder.b = wrapper;
        Vo old = new Vo();
        old.d = new VersionInfo(0);
        Vo current = new Vo();
        current.d = new VersionInfo(1);
        // VersionInfo 0 lies below the version where a context is passed, so the no-context call
        // is expected; with version 1 the wrapped context itself is handed over.
        new AppSetIdManager(old, holder, 0, false).e(true, context, null);
        new AppSetIdManager(current, holder, 0, false).e(true, context, null);
        assertEquals(List.of("no context", context), shown);
        // After these calls with true as first argument, the wrapper is left immersive.
        assertTrue(wrapper.immersive);
    }

    @Test
    public void stringResourceIsLookedUpByNameInTheAppPackage() {
        AppSetIdManager strings = new AppSetIdManager(context, 8);
        // The name is resolved in the app's own package, so it matches the string found through R,
        // and an unknown name gives null instead of an exception.
        assertEquals(context.getString(R.string.app_name), strings.getStringResource("app_name"));
        assertNull(strings.getStringResource("no_such_string"));
    }

    @Test
    public void cacheDirIsVolleyUnderTheContextCacheDir() {
        AppSetIdManager cache = new AppSetIdManager(context, 13);
        File dir = cache.a_4();
        assertEquals(new File(context.getCacheDir(), "volley"), dir);
        // The second call returns the same File object, so the directory is worked out once and
        // then reused.
        assertSame(dir, cache.a_4());
    }

    @Test
    public void pageLoadedSendsTheHtmlLoadedMessageWithTheId() {
        List<Map> sent = new ArrayList<>();
        // Only id is copied from the given map into the htmlLoaded message; other keys such as
        // other are left out.
        new AppSetIdManager(new Gk(sent::add), Map.of("id", "7", "other", "x"), 0, false).C("m", 1, "e", true);
        assertEquals(List.of(Map.of("messageType", "htmlLoaded", "id", "7")), sent);
    }

    @Test
    public void successCallbacksByKind() {
        List<Object> seen = new ArrayList<>();
        yg reporter = reporter(seen);
        // Number 17 reports the success value through the reporter's ping hook, giving ping [req,
        // v, [u1]].
        new AppSetIdManager("req", reporter, 17, false).i("v");

        new AppSetIdManager("name", null, 21, false).i((cf) (n, h) -> seen.add("E0 " + n));

        Jm ad = new Jm();
        new AppSetIdManager("ad1", new Xm(id -> seen.add("loaded " + id)), 22, false).i(ad);
        // Number 22 marks the ad and passes its id ad1 to the loaded callback.
        assertTrue(ad.F);

        SJ queue = new SJ(null, 0);
        queue.x = new ps();
        queue.t = 1;
        ps pending = new ps();
        new AppSetIdManager(pending, queue, 26, false).i(null);
        // With the queue in this state, pending replaces the entry that was there.
        assertSame(pending, queue.x);
        assertEquals(List.of("ping [req, v, [u1]]", "E0 name", "loaded ad1"), seen);

        // In another state the item is queued again but not taken.
        queue.t = 0;
        queue.x = new ps();
        new AppSetIdManager(pending, queue, 26, false).i(null);
        assertNull(queue.x);
        assertSame(pending, ((ArrayDeque) queue.w).peekFirst());
    }

    @Test
    public void failureCallbacksByKind() {
        List<Object> seen = new ArrayList<>();
        // The failure ping carries null where a success value would be.
        new AppSetIdManager("req", reporter(seen), 17, false).r(new Exception());

        SJ queue = new SJ(null, 0);
        queue.x = new ps();
        new AppSetIdManager(null, queue, 26, false).r(new Exception());
        // A failure for number 26 clears the queue's entry.
        assertNull(queue.x);

        Jt result = new Jt();
        result.d(true);
        Exception error = new Exception("x");
        new AppSetIdManager((Mt) seen::add, result, 0, false).r(error);
        // The result is first set with d(true), and the failure must leave success false with the
        // very exception given.
        assertSame(error, result.error);
        assertFalse(result.success);
        assertEquals(List.of("ping [req, null, [u1]]", result), seen);
    }

    /**
     * Builds a reporter whose ping hook records ping followed by the list its other hook builds
     * from request id, value and urls, for example ping [req, v, [u1]].
     */
    private static yg reporter(List<Object> seen) {
        yg reporter = new yg(List.of("u1"));
        reporter.y = new Os();
        reporter.A = urls -> seen.add("ping " + urls);
        reporter.z = (ad, response, click, requestId, value, urls) -> List.of(requestId, String.valueOf(value), urls);
        return reporter;
    }
}
