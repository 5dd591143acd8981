/*
 * Bundles a selector, a receiver and two arguments into one Runnable type, so that unrelated
 * deferred actions can be posted the same way. run() switches on kind, casts the three objects to
 * what that branch needs and performs one action. The actions are refreshing an image picker,
 * completing an intent task, sending a request's outcome to a handler, calling Balloon or
 * SessionManager helpers, wrapping a performance record for dispatch, or logging a personalization
 * assignment. Any kind above 9 runs the default branch, which chains a measurement task into a
 * completion source. Argument types must match the kind, or the casts throw ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import analytics.AnalyticsLogger;
import analytics.DefaultAnalyticsLogger;

import app.adapters.DispatchAdapter;
import app.measurement.tasks.MeasurementTask2;

import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.google.android.gms.internal.measurement.K1_2;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.messaging.q_2;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonPlacement;

import configstore.ConfigSnapshot;

import inject.ValueProvider;

import listeners.TaskForwardingListener;

import metrics.GaugeRecord;
import metrics.MetricRecord;
import metrics.MetricRecordBuilder;
import metrics.NetworkRequestRecord;
import metrics.ProcessState;
import metrics.TraceRecord;

import perftransport.MetricTransport;

import personalization.PersonalizationLogger;

import tasks.CompletionSource;
import tasks.PendingTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/** Runs one of several deferred actions, selected by {@code kind}, on a receiver and two arguments. */
public final class ArgTaskRunnable implements Runnable {
    /**
     * Branch selector; any value other than 0 to 9 runs the measurement-task default branch.
     */
    public final int kind;
    public final Object receiver;
    public final Object firstArgument;
    public final Object secondArgument;

    /**
     * The parameter order differs from the field order: kind comes third, so call sites read
     * receiver, first argument, kind, second argument.
     */
    public ArgTaskRunnable(Object receiver, Object firstArgument, int kind, Object secondArgument) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    DispatchAdapter dispatchAdapter = (DispatchAdapter) receiver;
                    ArrayList arrayList = (ArrayList) this.firstArgument;
                    List list = (List) this.secondArgument;
                    q_2 host = (q_2) dispatchAdapter.value;
                    ImagePickerFragment view = (ImagePickerFragment) host.b;
                    ImagePickerConfig config = view.getConfig();
                    // When the config exists and its v flag is set, the list controller receives
                    // list and the title is refreshed; otherwise the fragment is given arrayList.
                    if (config != null && config.v) {
                        view.listController.setItems(list);
                        view.updateTitle();
                    } else {
                        view.setImages(arrayList);
                    }
                    // Emptiness is judged by list when it is non-null and by arrayList otherwise.
                    // For example, a null list with an empty arrayList shows the empty view.
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE.
                    if (list != null ? list.isEmpty() : arrayList.isEmpty()) {
                        ImagePickerFragment view2 = (ImagePickerFragment) host.b;
                        view2.recyclerView.setVisibility(8);
                        view2.progressBar.setVisibility(8);
                        view2.emptyView.setVisibility(0);
                    } else {
                        ((ImagePickerFragment) host.b).setLoading(false);
                    }
                    return;
                }
            case 1:
                {
                    EnhancedIntentService enhancedIntentService = (EnhancedIntentService) receiver;
                    Intent intent = (Intent) this.firstArgument;
                    CompletionSource completion = (CompletionSource) this.secondArgument;
                    int ignored = EnhancedIntentService.b;
                    try {
                        enhancedIntentService.handleIntent(intent);
                    } finally {
                        completion.setResult(null);
                    }
                    return;
                }
            case 2:
                {
                    com.mastercard.gateway.android.sdk.d gateway = (com.mastercard.gateway.android.sdk.d) receiver;
                    Handler handler = (Handler) this.firstArgument;
                    com.mastercard.gateway.android.sdk.h_2 request =
                            (com.mastercard.gateway.android.sdk.h_2) this.secondArgument;
                    Message message = handler.obtainMessage();
                    // The handler receives either the result or the exception that was thrown.
                    try {
                        // Runs the request on the current thread; the handler then receives the
                        // response or the thrown exception, so code reading obj on the handler's
                        // thread must check its type.
                        message.obj = gateway.a(request);
                    } catch (Exception exception) {
                        message.obj = exception;
                    }
                    handler.sendMessage(message);
                    return;
                }
            case 3:
                // Kinds 3 to 5 only forward to static helpers on Balloon and SessionManager, with
                // the casts applied.
                Balloon.e((Balloon) receiver, (View) this.firstArgument, (ImageView) this.secondArgument);
                return;
            case 4:
                Balloon.c((Balloon) receiver, (View) this.firstArgument, (BalloonPlacement) this.secondArgument);
                return;
            case 5:
                SessionManager.b((SessionManager) receiver, (Context) this.firstArgument, (PerfSession) this.secondArgument);
                return;
            case 6:
                {
                    MetricTransport transport = (MetricTransport) receiver;
                    GaugeRecord gauge = (GaugeRecord) this.firstArgument;
                    ProcessState state = (ProcessState) this.secondArgument;
                    // Kinds 6 to 8 share one shape: a fresh MetricRecord builder gets exactly one
                    // of gauge, trace or network request set on builder.c, then goes to dispatch
                    // with the given process state.
                    MetricRecordBuilder builder = MetricRecord.newBuilder();
                    // All three branches call j() before writing into builder.c and keep that
                    // order.
                    builder.j();
                    MetricRecord.setGauge((MetricRecord) builder.c, gauge);
                    transport.dispatch(builder, state);
                    return;
                }
            case 7:
                {
                    MetricTransport transport = (MetricTransport) receiver;
                    TraceRecord trace = (TraceRecord) this.firstArgument;
                    ProcessState state = (ProcessState) this.secondArgument;
                    MetricRecordBuilder builder = MetricRecord.newBuilder();
                    builder.j();
                    MetricRecord.setTrace((MetricRecord) builder.c, trace);
                    transport.dispatch(builder, state);
                    return;
                }
            case 8:
                {
                    MetricTransport transport = (MetricTransport) receiver;
                    NetworkRequestRecord networkRequest = (NetworkRequestRecord) this.firstArgument;
                    ProcessState state = (ProcessState) this.secondArgument;
                    MetricRecordBuilder builder = MetricRecord.newBuilder();
                    builder.j();
                    MetricRecord.setNetworkRequest((MetricRecord) builder.c, networkRequest);
                    transport.dispatch(builder, state);
                    return;
                }
            case 9:
                {
                    PersonalizationLogger logger = (PersonalizationLogger) receiver;
                    String key = (String) this.firstArgument;
                    ConfigSnapshot snapshot = (ConfigSnapshot) this.secondArgument;
                    K1_2 state = logger.assignmentState;
                    AnalyticsLogger analyticsLogger = (AnalyticsLogger) ((ValueProvider) state.c_2).get();
                    // The logger comes from a provider and may be null; with no logger nothing is
                    // logged and the assignment map is left untouched.
                    if (analyticsLogger != null) {
                        JSONObject metadata = snapshot.personalizationMetadata;
                        // Logging happens only when both metadata and configs are non-empty and
                        // metadata holds an object for this key with a non-empty choiceId.
                        if (metadata.length() >= 1) {
                            JSONObject configs = snapshot.configs;
                            if (configs.length() >= 1) {
                                JSONObject object = metadata.optJSONObject(key);
                                if (object != null) {
                                    String choiceId = object.optString("choiceId");
                                    if (!choiceId.isEmpty()) {
                                        Map assignments;
                                        assignments = (Map) state.l;
                                        // Each choice is logged only once per key.
                                        synchronized (assignments) {
                                            // The check and the put share one synchronized block,
                                            // so concurrent runs with the same key and choiceId
                                            // log only once. A new choiceId replaces the old one
                                            // and logs again: key "x" logged with "c1", then "c1"
                                            // again returns early, then "c2" logs.
                                            if (choiceId.equals(((Map) state.l).get(key))) {
                                                return;
                                            }
                                            ((Map) state.l).put(key, choiceId);
                                        }
                                        // The assignment event carries the key, its config value,
                                        // and the metadata's personalization id, arm index (-1
                                        // when absent) and group.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("arm_key", key);
                                        bundle.putString("arm_value", configs.optString(key));
                                        bundle.putString("personalization_id", object.optString("personalizationId"));
                                        bundle.putInt("arm_index", object.optInt("armIndex", -1));
                                        bundle.putString("group", object.optString("group"));
                                        DefaultAnalyticsLogger eventLogger = (DefaultAnalyticsLogger) analyticsLogger;
                                        eventLogger.logEvent("fp", "personalization_assignment", bundle);
                                        // A second event records only the choiceId, under _fpid.
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("_fpid", choiceId);
                                        eventLogger.logEvent("fp", "_fpc", bundle1);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    MeasurementTask2 measurementTask2 = (MeasurementTask2) receiver;
                    Executor executor = (Executor) this.firstArgument;
                    CompletionSource completion = (CompletionSource) this.secondArgument;
                    // Registers a TaskForwardingListener holding completion, to run on executor
                    // when the task returned by call() completes; if call() itself throws,
                    // completion's task fails at once with that exception.
                    try {
                        ((PendingTask) measurementTask2.call()).addOnCompleteListener(executor,
                                new TaskForwardingListener(completion, 2));
                    } catch (Exception exception) {
                        completion.task.setException(exception);
                    }
                    return;
                }
        }
    }
}
