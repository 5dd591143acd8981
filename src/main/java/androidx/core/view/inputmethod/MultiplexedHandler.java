/*
 * Routes many unrelated callback interfaces through one object that holds an int kind and an
 * untyped target. Each interface method casts target to the type that kind implies and forwards
 * the call to it. Where a method switches, the default branch takes every unlisted kind, so a kind
 * paired with the wrong target fails with ClassCastException only when the callback fires. Besides
 * UI forwarding, it carries an event-upload path: sendRequest posts a gzip JSON batch and
 * interprets the status, and call runs SQLite maintenance over the events and dropped-metrics
 * tables, each inside its own transaction.
 */
package androidx.core.view.inputmethod;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.UploadBackend;

import com.google.android.gms.internal.measurement.V1_2;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.B_2;
import com.google.firebase.messaging.D_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.k_2;
import com.google.firebase.messaging.q_2;
import com.google.firebase.messaging.y_2;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import app.holder.DelegateHolder;

import deferred.Future;
import deferred.Listener;

import app.adapters.DispatchAdapter;

import factory.InstanceFactory;

import http.RetryRequest;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import json.JsonEncoderConfig;
import json.JsonWriterContext;

import logging.DateUtils;

import mappers.CursorFunction;

import metrics.DropReason;
import metrics.MetricsSnapshot;

import payload.BatchRequest;
import payload.UploadResponse;

import persistence.EventStore;
import persistence.MetricsStore;
import persistence.SqliteStore;

import ps.mtit.hokomati.features.WebViewActivity;
import ps.mtit.hokomati.features.incidents.IncidentsViewModel;
import ps.mtit.hokomati.features.main.myOrders.MyOrdersViewModel;
import ps.mtit.hokomati.features.main.notifications.NotificationsViewModel;
import ps.mtit.hokomati.features.shortcuts.ShortcutsViewModel;
import ps.mtit.hokomati.features.splash.SplashActivity;

import reflection.ReflectionSupport;

import registry.AlertViewBinding;

import reports.SessionReport;

import requests.Request;
import requests.Response;

import retry.PdfRenderListener;

import runtime.TransportChannel;

import scheduling.MetricsUploader;
import scheduling.UploadScheduler;

import app.tasks.TaskUtils;

import sync.Callback;

import tasks.Callable;
import tasks.Consumer;
import tasks.OnCancelListener;
import tasks.Result;
import tasks.ResultListener;
import tasks.Task;

// One callback object whose behaviour is selected by kind.
public final class MultiplexedHandler implements InputConnectionCompat.OnCommitContentListener, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Consumer, Callable, ObjectConstructor, OnCancelListener, InstanceFactory, Callback, Listener, PdfRenderListener, SwipeRefreshLayout.OnRefreshListener, ResultListener {
    /**
     * Chooses the branch in every switching method; it is final, so one instance keeps one role
     * for its lifetime.
     */
    public final int kind;
    /**
     * Untyped receiver; each method casts it to the type its kind expects.
     */
    public final Object target;

    /**
     * Takes target first and kind second.
     */
    public MultiplexedHandler(Object o, int i) {
        this.kind = i;
        this.target = o;
    }

    @Override
    public void accept(Object o) {
        switch (this.kind) {
            case 4:
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                y_2 subscriber = (y_2) o;
                // Calls subscriber.f(0L) only when messaging.e.d() is true, subscriber.h.a() is
                // non-null and the subscriber's g flag is false; otherwise nothing happens.
                if (messaging.e.d() && subscriber.h.a() != null) {
                    boolean scheduled;
                    // Reads g while holding the subscriber's monitor so writes made under that
                    // lock are visible; the lock is released before f(0L) runs.
                    synchronized (subscriber) {
                        scheduled = subscriber.g;
                    }
                    if (!scheduled) {
                        subscriber.f(0L);
                        return;
                    }
                    return;
                }
                return;
            case 17:
                ((kotlin.time.a_2) this.target).invoke(o);
                return;
            // Every kind other than 4 and 17 lands here and treats target as a_2 passed through
            // SplashActivity.
            default:
                SplashActivity.invokeFunction((kotlin.time.a_2) this.target, o);
                return;
        }
    }

    // Posts the gzip-compressed JSON batch; connection failures map to 500, encoding failures to 400.
    public V1_2 sendRequest(RetryRequest retryRequest) throws IOException {
        UploadBackend backend = (UploadBackend) this.target;
        URL url = (URL) retryRequest.url;
        String tag = "CctTransportBackend";
        if (Log.isLoggable(DateUtils.getTag(tag), 4)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Connect timeout is fixed at 30000 ms, while the read timeout comes from
        // backend.readTimeout.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here; 301, 302 and 307 are handed back with the Location URL
        // instead.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) retryRequest.apiKey;
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, so the gzip stream finishes its trailer before the
        // connection stream closes, and the response code is read only after the whole body is
        // written.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            DispatchAdapter dispatchAdapter = backend.encoder;
            BatchRequest body = (BatchRequest) retryRequest.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            JsonEncoderConfig config = (JsonEncoderConfig) dispatchAdapter.config;
            // A fresh context is built per request from the encoder config: per-type object and
            // value encoders, a fallback, and whether null values are skipped.
            JsonWriterContext context = new JsonWriterContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            context.write(body);
            context.finish();
            // The BufferedWriter is not one of the closed resources, so this flush is what pushes
            // its buffered characters into the gzip stream before that stream is closed.
            context.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            Log.isLoggable(DateUtils.getTag(tag), 6);
            return new V1_2(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Log.isLoggable(DateUtils.getTag(tag), 6);
            return new V1_2(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        if (Log.isLoggable(DateUtils.getTag(tag), 4)) {
            String.format("Status Code: %d", responseCode);
        }
        DateUtils.debug(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        DateUtils.debug(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // Examples: 307 skips this block and returns (307, Location URL, 0), 503 returns (503,
        // null, 0), and only 200 reads the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new V1_2(responseCode, null, 0L);
            }
            // The body is gunzipped only when the server labels it gzip; otherwise it is read as
            // is.
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream stream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                // This is the only path that returns a nonzero third value, taken from
                // nextRequestMillis in the response JSON.
                long nextRequestMillis = UploadResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).nextRequestMillis;
                return new V1_2(responseCode, null, nextRequestMillis);
            }
        }
        String headerField = httpURLConnection.getHeaderField("Location");
        // A redirect without a Location header yields a null headerField, and new URL(null) then
        // throws MalformedURLException out of this method.
        return new V1_2(responseCode, new URL(headerField), 0L);
    }

    @Override
    public Object construct() {
        // Kind 8 invokes a no-arg constructor; every other kind allocates cls through
        // UnsafeAllocator, which creates the object without running any constructor.
        switch (this.kind) {
            case 8:
                Constructor constructor = (Constructor) this.target;
                try {
                    // A null argument array is accepted by reflection as zero arguments for a
                    // no-parameter constructor.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    // Wraps the exception the constructor itself threw, taken via getCause, rather
                    // than the reflective wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    TaskUtils helper = ReflectionSupport.helper;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
            default:
                Class cls = (Class) this.target;
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Unable to create instance of ");
                    stringBuilder.append(cls);
                    stringBuilder.append(". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.");
                    throw new RuntimeException(stringBuilder.toString(), e);
                }
        }
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Passes target as a View together with all three arguments; kind is ignored.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override
    public void onComplete(Future future) {
        // Both target and the value from future.get are cast to DelegateHolder, and that value is
        // stored into holder.delegate.
        DelegateHolder holder = (DelegateHolder) this.target;
        Log.isLoggable("FirebaseCrashlytics", 3);
        holder.delegate.set((DelegateHolder) future.get());
    }

    @Override
    public Result apply(Object obj) {
        Request request = (Request) this.target;
        Response response = (Response) obj;
        // obj is cast to Response but otherwise unused; the result always wraps the captured
        // request.
        return TaskUtils.forResult(request);
    }

    @Override
    public void cancelTask(Task task) {
        // Kind 5 passes target as an Intent to B_2.b, kind 6 calls complete(null) on binder.b, and
        // every other kind cancels a ScheduledFuture without interrupting a run already in
        // progress.
        switch (this.kind) {
            case 5:
                B_2.b((Intent) this.target);
                break;
            case 6:
                D_2 binder = (D_2) this.target;
                binder.b.complete(null);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    @Override
    public Object call() {
        int i = this.kind;
        Object obj = this.target;
        SqliteStore store;
        // Each case ends its transaction in finally, so an exception before
        // setTransactionSuccessful rolls back everything that case wrote.
        switch (i) {
            case 13:
                store = (SqliteStore) ((MetricsStore) obj);
                // getClass forces a NullPointerException here if obj is null.
                store.getClass();
                int state = MetricsSnapshot.state;
                q_2 builder = new q_2();
                builder.c_2 = null;
                builder.l = new ArrayList();
                builder.m = null;
                builder.b = "";
                HashMap map = new HashMap();
                SQLiteDatabase metricsDb = store.getDb();
                metricsDb.beginTransaction();
                MetricsSnapshot snapshot;
                try {
                    // Reads every row of log_event_dropped through withCursor; k_2 receives the
                    // store, the map, selector 6 and the prepared builder.
                    snapshot = (MetricsSnapshot) SqliteStore.withCursor(metricsDb.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new k_2(store, map, 6, builder));
                    metricsDb.setTransactionSuccessful();
                } finally {
                    metricsDb.endTransaction();
                }
                return snapshot;
            case 14:
                store = (SqliteStore) ((EventStore) obj);
                // Expires events older than maxEventAge; for example, now 1000000 and maxEventAge
                // 600000 give cutoff 400000, so timestamp 399999 is removed and 400000 kept.
                long cutoff = store.clock.now() - store.config.maxEventAge;
                SQLiteDatabase eventsDb = store.getDb();
                eventsDb.beginTransaction();
                try {
                    String[] strArr = new String[]{String.valueOf(cutoff)};
                    // Counting before deleting records each transport's expired count as
                    // MESSAGE_TOO_OLD; sharing the cutoff and the transaction keeps the counts
                    // equal to the rows deleted.
                    Cursor rawQuery = eventsDb.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        while (rawQuery.moveToNext()) {
                            store.recordDropped(rawQuery.getInt(0), DropReason.MESSAGE_TOO_OLD, rawQuery.getString(1));
                        }
                    } finally {
                        // The cursor is closed even if recordDropped throws, before the delete
                        // runs.
                        rawQuery.close();
                    }
                    // The number of deleted rows is returned boxed as an Integer.
                    int deleted = eventsDb.delete("events", "timestamp_ms < ?", strArr);
                    eventsDb.setTransactionSuccessful();
                    return Integer.valueOf(deleted);
                } finally {
                    eventsDb.endTransaction();
                }
            case 15:
                store = (SqliteStore) ((MetricsUploader) obj).store;
                SQLiteDatabase stateDb = store.getDb();
                stateDb.beginTransaction();
                try {
                    // Clearing the drop counters and stamping the upload time commit together, so
                    // a failure leaves neither change in place.
                    stateDb.compileStatement("DELETE FROM log_event_dropped").execute();
                    stateDb.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()).execute();
                    stateDb.setTransactionSuccessful();
                    return null;
                } finally {
                    stateDb.endTransaction();
                }
            default:
                UploadScheduler uploadScheduler = (UploadScheduler) obj;
                SQLiteDatabase contextsDb = ((SqliteStore) uploadScheduler.store).getDb();
                contextsDb.beginTransaction();
                List list;
                try {
                    // Selects each transport context that still has at least one event; distinct
                    // collapses the duplicate rows the join yields per event.
                    list = (List) SqliteStore.withCursor(contextsDb.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new CursorFunction(20));
                    contextsDb.setTransactionSuccessful();
                } finally {
                    contextsDb.endTransaction();
                }
                // Scheduling runs after the transaction has ended, so the database is not held
                // during schedule; every channel gets arguments 1 and false.
                for (TransportChannel channel : (List<TransportChannel>) list) {
                    uploadScheduler.scheduler.schedule(channel, 1, false);
                }
                return null;
        }
    }

    @Override
    public void onRefresh() {
        // Kinds 19, 20, 21 and 23 refresh their view models; kind 22 and all unlisted kinds fall
        // to the default and treat target as a WebViewActivity.
        switch (this.kind) {
            case 19:
                IncidentsViewModel.refreshIncidents((IncidentsViewModel) this.target);
                return;
            case 20:
                MyOrdersViewModel.refresh((MyOrdersViewModel) this.target);
                return;
            case 21:
                NotificationsViewModel.reloadNotifications((NotificationsViewModel) this.target);
                return;
            case 23:
                ShortcutsViewModel.refreshFromStart((ShortcutsViewModel) this.target);
                return;
            default:
                WebViewActivity.refreshWebView((WebViewActivity) this.target);
                return;
        }
    }

    @Override
    public boolean perform(View view, CommandArguments commandArguments) {
        // Forwards with target as the drag handle view; kind is ignored.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override
    public void run(Canvas canvas) {
        // Kind 2 draws through MaskableFrameLayout; any other kind treats target as a
        // NavigationView.
        switch (this.kind) {
            case 2:
                MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
                return;
        }
    }

    @Override
    public Object getValue(AlertViewBinding binding) {
        // Returns target unchanged, ignoring both binding and kind.
        return this.target;
    }

    @Override
    public Object deleteFile(Task task) {
        // Kind 25 inspects a finished session-report task; every other kind treats target as a
        // CountDownLatch.
        switch (this.kind) {
            case 25:
                ((AlertViewBinding) this.target).getClass();
                // True whenever the task succeeded, whether or not the file could be removed.
                boolean succeeded;
                if (task.isSuccessful()) {
                    // The result is read only after isSuccessful, so a failed task never has
                    // getResult called.
                    SessionReport report = (SessionReport) task.getResult();
                    String sessionId = report.sessionId;
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    File file = report.file;
                    boolean delete = file.delete();
                    succeeded = true;
                    if (delete) {
                        file.getPath();
                        Log.isLoggable("FirebaseCrashlytics", 3);
                    } else {
                        file.getPath();
                    }
                } else {
                    // A failed task is signalled only by returning false; its exception is not
                    // rethrown.
                    task.getException();
                    succeeded = false;
                }
                return succeeded;
            default:
                ((CountDownLatch) this.target).countDown();
                return null;
        }
    }
}
