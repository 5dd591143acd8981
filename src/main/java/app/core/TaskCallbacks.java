/*
 * Puts many unrelated callback bodies behind one class, so each callback is a triple of kind,
 * first and second. Which interface method the caller invokes picks the broad behaviour, kind
 * picks a variant where a method has several, and first and second are cast to whatever that
 * variant expects. The behaviours cover remote-config fetch bookkeeping, loading an event batch
 * from SQLite with its metadata attached, deleting events and recording drops inside critical
 * sections, creating components under a trace section, and one realtime connection attempt with
 * backoff and reconnect. An instance touches only the objects it was built with, so a mismatched
 * triple fails with a ClassCastException when the method runs.
 */
package app.core;

import coroutines.Deferred;

import async.CompletableTask;
import async.Continuation;
import async.OnCompleteListener;
import async.SuccessContinuation;
import async.Task;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.view.MenuItem;

import androidx.collection.ArrayMap;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import app.binding.LibraryVersion;
import app.binding.VersionExtractor;
import app.tasks.TaskUtils;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.messaging.i_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import components.Component;
import components.ComponentFactory;

import configfetch.ConfigContainer;
import configfetch.ConfigStore;
import configfetch.FetchHandler;
import configfetch.ReOpenComplaintListener;
import configfetch.RealtimeConnection;

import events.Event;
import events.EventHandler;

import eventstore.DatabaseFunction;
import eventstore.EventStore;
import eventstore.EventStoreConfig;
import eventstore.Metadata;
import eventstore.PersistedEvent;

import metrics.DropReason;

import runtime.TransportContext;

import synchronization.CriticalSection;

import transport.Priority;

import upload.Uploader;

import viewbinding.AlertViewBinding;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Shared implementation of several callback interfaces; {@code kind} selects which
 * behaviour a method runs, {@code first} and {@code second} hold its captured values.
 */
public final class TaskCallbacks implements NavigationView.OnNavigationItemSelectedListener, CallbackToFutureAdapter.Resolver,
        Continuation, SuccessContinuation, ComponentFactory, OnCompleteListener, EventHandler, CriticalSection,
        DatabaseFunction {

    /**
     * Only execute, create and then branch on kind. Every other interface method ignores it.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskCallbacks(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Records the outcome of a remote-config fetch in preferences. Success stores status -1
     * together with the fetch time, a throttled failure stores 2, and any other failure stores 1.
     * A failed task with no exception writes nothing. The task is always returned unchanged.
     */
    private Object updateFetchStatus(Task task) {
        FetchHandler fetchHandler = (FetchHandler) this.first;
        Date fetchTime = (Date) this.second;
        // getClass only forces an early NullPointerException if fetchHandler is null.
        fetchHandler.getClass();
        if (task.isSuccessful()) {
            ReOpenComplaintListener reOpenComplaintListener = fetchHandler.fetchMetadata;
            // Holding the metadata lock orders this edit against other writers that lock the same
            // object.
            synchronized (reOpenComplaintListener.lock) {
                // Only success stores the time, so throttled and failed fetches keep the previous
                // last_fetch_time_in_millis.
                reOpenComplaintListener.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                return task;
            }
        }
        Exception exception = task.getException();
        if (exception == null) {
            return task;
        }
        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
            ReOpenComplaintListener reOpenComplaintListener2 = fetchHandler.fetchMetadata;
            synchronized (reOpenComplaintListener2.lock) {
                reOpenComplaintListener2.preferences.edit().putInt("last_fetch_status", 2).apply();
                return task;
            }
        }
        ReOpenComplaintListener reOpenComplaintListener3 = fetchHandler.fetchMetadata;
        synchronized (reOpenComplaintListener3.lock) {
            reOpenComplaintListener3.preferences.edit().putInt("last_fetch_status", 1).apply();
            return task;
        }
    }

    @Override // DatabaseFunction
    public Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        SQLiteDatabase db2 = (SQLiteDatabase) obj;
        EventStoreConfig config = eventStore.config;
        ArrayList list = eventStore.loadEvents(db2, transportContext, config.maxBatchSize);
        for (Priority priority : Priority.values()) {
            Priority currentPriority = transportContext.priority;
            if (priority != currentPriority) {
                int maxNumberOfEventsPerBatch = config.maxBatchSize - list.size();
                // Once the batch is full the loop stops, so later priorities are not queried at
                // all.
                if (maxNumberOfEventsPerBatch <= 0) {
                    break;
                }
                list.addAll(eventStore.loadEvents(db2, transportContext.withPriority(priority), maxNumberOfEventsPerBatch));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds the id filter for the metadata query. For example, ids 3, 7 and 9 give "event_id
        // IN (3,7,9)", and an empty batch gives "event_id IN ()".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int index = 0; index < list.size(); index++) {
            sb.append(((PersistedEvent) list.get(index)).id);
            if (index < list.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = db2.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // Groups metadata rows by event id, creating a set the first time an id appears.
                Set set = (Set) hashMap.get(Long.valueOf(eventId));
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(Long.valueOf(eventId), set);
                }
                set.add(new Metadata(query.getString(1), query.getString(2)));
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            query.close();
        }
        ListIterator listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent next = (PersistedEvent) listIterator.next();
            long id = next.id;
            // Events that have no metadata rows stay exactly as loaded.
            if (hashMap.containsKey(Long.valueOf(id))) {
                AlertViewBinding builder = next.event.toBuilder();
                for (Metadata metadata : (Set<Metadata>) hashMap.get(Long.valueOf(id))) {
                    builder.addMetadata(metadata.name, metadata.value);
                }
                // The event is rebuilt through its builder with the metadata added, then replaced
                // in place through the iterator, which keeps the batch order.
                listIterator.set(new PersistedEvent(id, next.context, builder.build()));
            }
        }
        return list;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The returned object is what CallbackToFutureAdapter uses as the future's debug
        // description.
        return CoroutineAdapterKt.a((Deferred) this.first, this.second, completer);
    }

    @Override // CriticalSection
    public Object execute() {
        // Kind 13 deletes the given events by id. Every other kind records one drop per entry of
        // the map held in second.
        switch (this.kind) {
            case 13:
                Uploader uploader = (Uploader) this.first;
                Iterable iterable = (Iterable) this.second;
                EventStore eventStore = (EventStore) uploader.eventStore;
                eventStore.getClass();
                // With no ids the DELETE is skipped, so toIdList is never called with an empty
                // iterable.
                if (iterable.iterator().hasNext()) {
                    eventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventStore.toIdList(iterable)).execute();
                }
                return null;
            default:
                Uploader uploader2 = (Uploader) this.first;
                // Each entry's Integer value is passed as the first argument and its key as the
                // last, all tagged INVALID_PAYLOD.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    ((EventStore) uploader2.metricsStore).recordDrop(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override // EventHandler
    public void handle(Event event) {
        EventHandler firstHandler = (EventHandler) this.first;
        EventHandler secondHandler = (EventHandler) this.second;
        firstHandler.handle(event);
        secondHandler.handle(event);
    }

    @Override // SuccessContinuation
    public CompletableTask chain(Object obj) {
        ConfigStore configStore = (ConfigStore) this.first;
        ConfigContainer container = (ConfigContainer) this.second;
        Void ignored = (Void) obj;
        synchronized (configStore) {
            configStore.cachedTask = TaskUtils.forResult(container);
        }
        return TaskUtils.forResult(container);
    }

    @Override // OnCompleteListener
    public void onComplete(Task task) {
        EnhancedIntentService enhancedIntentService = (EnhancedIntentService) this.first;
        Intent intent = (Intent) this.second;
        int ignored = EnhancedIntentService.b;
        enhancedIntentService.a(intent);
    }

    @Override // ComponentFactory
    public Object create(AlertViewBinding alertViewBinding) {
        switch (this.kind) {
            case 7:
                String str = (String) this.first;
                return new LibraryVersion(str, ((VersionExtractor) this.second).extract((Context) alertViewBinding.get(Context.class)));
            default:
                String str2 = (String) this.first;
                Component component = (Component) this.second;
                try {
                    // endSection sits in finally, so the trace section is closed even when the
                    // factory throws.
                    Trace.beginSection(str2);
                    return component.factory.create(alertViewBinding);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override // Continuation
    public Object then(Task task) {
        try {
            switch (this.kind) {
                case 6:
                    // Kind 6 removes the string key from the map in b once the task finishes,
                    // whether it succeeded or failed, and passes the task through.
                    i_2 pendingRequests = (i_2) this.first;
                    String str = (String) this.second;
                    synchronized (pendingRequests) {
                        ((ArrayMap) pendingRequests.b).remove(str);
                    }
                    return task;
                case 9:
                    // Kind 9 only records the fetch status as a side effect and returns the same
                    // task.
                    updateFetchStatus(task);
                    return task;
                case 10:
                    FetchHandler fetchHandler = (FetchHandler) this.first;
                    // Kind 10 starts a new fetch, passing 0 and the stored map, and returns the
                    // task that fetch produces.
                    return fetchHandler.fetch(task, 0L, (HashMap) this.second);
                default:
                    // The default kind drives one realtime connection attempt. On HTTP 200 it
                    // resets the retry count and backoff and starts listening. Whatever the
                    // outcome, the connection is closed, inProgress is cleared, and then either a
                    // reconnect is scheduled or the server error is handled.
                    RealtimeConnection realtime = (RealtimeConnection) this.first;
                    CompletableTask connectionTask = (CompletableTask) this.second;
                    HttpURLConnection connection = null;
                    Integer responseCode = null;
                    try {
                        if (!connectionTask.isSuccessful()) {
                            // A failed connection task becomes an IOException. It is caught below
                            // with responseCode still null, so the finally block treats the
                            // attempt as retryable.
                            throw new IOException(connectionTask.getException());
                        }
                        synchronized (realtime) {
                            realtime.inProgress = true;
                        }
                        connection = (HttpURLConnection) connectionTask.getResult();
                        // getResponseCode can itself throw IOException, which leaves responseCode
                        // null.
                        responseCode = connection.getResponseCode();
                        if (responseCode == 200) {
                            synchronized (realtime) {
                                // A successful connect restores the retry count to 8 and clears
                                // any stored backoff.
                                realtime.retryCount = 8;
                            }
                            realtime.backoffStore.setBackoff(0, ReOpenComplaintListener.NO_BACKOFF);
                            // inProgress stays true until the finally block runs after listen
                            // returns.
                            realtime.startListener(connection).listen();
                        }
                    } catch (IOException ignored) {
                        // A failed connection is handled by the reconnect logic below.
                    } finally {
                        RealtimeConnection.closeConnection(connection);
                        synchronized (realtime) {
                            realtime.inProgress = false;
                        }
                        // A null responseCode means no HTTP status was obtained and counts as
                        // retryable. For example, a network IOException extends the backoff end
                        // from now and then schedules a reconnect.
                        boolean retryable = responseCode == null || RealtimeConnection.isRetryableStatus(responseCode);
                        if (retryable) {
                            realtime.clock.getClass();
                            long currentTimeMillis = System.currentTimeMillis();
                            realtime.updateBackoffEnd(new Date(currentTimeMillis));
                        }
                        // Only a status that is both non-retryable and not 200 reaches the error
                        // path, and for 403 the generic message is replaced with text read from
                        // the error stream. A 200 or any retryable status schedules a reconnect
                        // instead.
                        if (!retryable && responseCode.intValue() != 200) {
                            String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                    responseCode);
                            if (responseCode.intValue() == 403) {
                                message = RealtimeConnection.readErrorMessage(connection.getErrorStream());
                            }
                            new FirebaseRemoteConfigServerException(responseCode.intValue(), message, 0);
                            realtime.handleServerError();
                        } else {
                            realtime.scheduleReconnect();
                        }
                    }
                    // Always returns a task completed with null, so callers see success whatever
                    // the connection outcome was.
                    return TaskUtils.forResult(null);
            }
        } catch (Throwable e2) {
            throw rethrow(e2);
        }
    }

    @Override // com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returns NavigationUI.a's result as the listener's flag for whether the selection was
        // handled.
        return NavigationUI.a((NavController) this.first, (NavigationView) this.second, menuItem);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
