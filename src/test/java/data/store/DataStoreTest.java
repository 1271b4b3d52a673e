/*
 * Plain JUnit tests, without Robolectric, for the store's coroutine pieces. Each continuation
 * class is invoked directly with invokeSuspend. It must return the store's data and mark its
 * state, or label, with the top bit 0x80000000 added to its step, and some also record themselves
 * as store.caller. Other tests check that the cancel handler fails a pending update's deferred,
 * and that ScopeCheck accepts only the same state object when that state is neither UnInitialized
 * nor a FinalException. A last test checks that FileOutputWrapper passes writes through to its
 * stream but leaves it open on close.
 */
package data.store;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.sync.MutexKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import kotlin.ResultKt;

public class DataStoreTest {
    /**
     * TemporaryFolder gives each test fresh files and deletes them afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * 0x80000000 is Integer.MIN_VALUE, only the top bit set, so each state checked here must have
     * started at step 0.
     */
    private static void reentered(Object result, Object expected, int state) {
        assertEquals(expected, result);
        assertEquals(0x80000000, state);
    }

    @Test
    public void eachContinuationReentersItsStepWithTheTopBitSet() throws IOException {
        File file = folder.newFile();
        // The file holds v1, which every store-reading continuation must return.
        Files.writeString(file.toPath(), "v1");
        DataStoreImpl store = new DataStoreImpl(file);
        ReadContinuation read = new ReadContinuation(store, null);
        // ReadContinuation also keeps the resume argument in value and registers itself as
        // store.caller.
        reentered(read.invokeSuspend("resumed"), "v1", read.state);
        assertEquals("resumed", read.value);
        assertSame(read, store.caller);
        FileReadContinuation fileRead = new FileReadContinuation(store, null);
        reentered(fileRead.invokeSuspend(null), "v1", fileRead.state);
        ScanContinuation scan = new ScanContinuation(store, null);
        reentered(scan.invokeSuspend(null), "v1", scan.state);
        EmitContinuation emit = new EmitContinuation(store, null);
        reentered(emit.invokeSuspend(null), "v1", emit.state);
        FlowContinuation flow = new FlowContinuation(store, null);
        reentered(flow.invokeSuspend(null), "v1", flow.state);
        WriteContinuation write = new WriteContinuation(store, null);
        reentered(write.invokeSuspend(null), "v1", write.state);
        UpdateContinuation update = new UpdateContinuation(store, null);
        reentered(update.invokeSuspend(null), "v1", update.state);
        // UpdateContinuation replaces the caller that ReadContinuation set.
        assertSame(update, store.caller);
        FileWriteContinuation fileWrite = new FileWriteContinuation(store, null);
        // Starting from step 3, the write leaves 0x80000003, so the top bit is added to the
        // current step rather than replacing it.
        fileWrite.state = 3;
        fileWrite.invokeSuspend(null);
        assertEquals(0x80000003, fileWrite.state);
        assertSame(fileWrite, store.caller);

        // The migration lambda returns its continuation argument, so the expected result is the
        // migration continuation itself.
        MigrationContinuation migration = new MigrationContinuation((data, continuation) -> continuation, null);
        reentered(migration.invokeSuspend(null), migration, migration.state);
        // IteratorContinuation works on the shared DataStoreHolder.store and yields Unit.
        IteratorContinuation iterator = new IteratorContinuation(DataStoreHolder.store, null);
        reentered(iterator.invokeSuspend(null), Unit.INSTANCE, iterator.state);
        // LockContinuation takes an unlocked Mutex and keeps its step in label instead of state.
        LockContinuation lock = new LockContinuation(MutexKt.Mutex(false), null);
        reentered(lock.invokeSuspend(null), Unit.INSTANCE, lock.label);
    }

    @Test
    public void cancelFailsAPendingUpdateAndLeavesOtherMessages() {
        // The context is a java.lang.reflect.Proxy whose handler returns null for every method.
        CoroutineContext context = (CoroutineContext) Proxy.newProxyInstance(CoroutineContext.class.getClassLoader(),
                new Class<?>[] {CoroutineContext.class}, (proxy, method, args) -> null);
        CompletableDeferred pending = CompletableDeferredKt.CompletableDeferred((Job) null);
        UpdateMessage update = new UpdateMessage((data, continuation) -> data, pending, UnInitialized.INSTANCE, context);
        // With a null cause, the pending deferred completes with a CancellationException, and the
        // handler returns Unit.
        assertSame(Unit.INSTANCE, CancelHandler.INSTANCE.invoke(update, null));
        assertTrue(pending.getCompletionExceptionOrNull() instanceof CancellationException);

        CompletableDeferred failed = CompletableDeferredKt.CompletableDeferred((Job) null);
        IOException cause = new IOException("disk");
        // A non-null cause is handed on unchanged as the deferred's exception.
        CancelHandler.INSTANCE.invoke(new UpdateMessage(null, failed, UnInitialized.INSTANCE, context), cause);
        assertSame(cause, failed.getCompletionExceptionOrNull());

        // A message that is not an UpdateMessage is ignored and returns Unit, while a null message
        // throws NullPointerException.
        assertSame(Unit.INSTANCE, CancelHandler.INSTANCE.invoke(new StoreMessage() { }, null));
        assertThrows(NullPointerException.class, () -> CancelHandler.INSTANCE.invoke(null, null));
    }

    @Test
    public void scopeCheckHoldsOnlyForTheSameLiveState() {
        StoreState live = new StoreState() { };
        ScopeCheck check = new ScopeCheck(live, null);
        assertEquals(true, check.invoke(live, null));
        assertEquals(false, check.invoke(new StoreState() { }, null));
        // The same object still gives false when it is UnInitialized or a FinalException.
        assertEquals(false, new ScopeCheck(UnInitialized.INSTANCE, null).invoke(UnInitialized.INSTANCE, null));
        FinalException finalState = new FinalException(new IOException());
        assertEquals(false, new ScopeCheck(finalState, null).invoke(finalState, null));

        IOException failure = new IOException("read");
        // A failure result passed to invokeSuspend is rethrown as the very same exception object.
        assertSame(failure, assertThrows(IOException.class, () -> check.invokeSuspend(ResultKt.createFailure(failure))));
    }

    @Test
    public void fileOutputWrapperWritesThroughAndDoesNotClose() throws IOException {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes go straight into out: 'a', then "bc", then "de", which is offset 1 and length
            // 2 of "xdey".
            FileOutputWrapper wrapper = new FileOutputWrapper(out);
            wrapper.write('a');
            wrapper.write("bc".getBytes());
            wrapper.write("xdey".getBytes(), 1, 2);
            // Closing the wrapper leaves out open, so the following out.write('!') still succeeds.
            wrapper.close();
            out.write('!');
            assertThrows(NullPointerException.class, () -> wrapper.write((byte[]) null));
        }
        // "abc" from the first two writes, "de" from the slice and "!" from out give "abcde!".
        assertEquals("abcde!", Files.readString(file.toPath()));
    }
}
