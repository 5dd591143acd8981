/*
 * Bundles a selector, a receiver and one argument into a Runnable, so that many unrelated deferred
 * actions can share one class and be posted to any executor or handler. run() switches on kind,
 * casts receiver and argument to the types that branch expects, and performs exactly one action.
 * Kinds 0 through 21 each have their own branch, and any other value falls through to the upload
 * branch. Instances share no state. The caller must pair each kind with objects of the matching
 * types, or run() throws ClassCastException at the cast.
 */
package app.core;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import app.adapters.DispatchAdapter;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.q_2;
import com.google.firebase.messaging.r;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.protobuf.p_2;

import components.DeferredValueProvider;
import components.ProviderSet;

import delivery.Priority;

import executors.ResultFuture;
import executors.ThreadSettings;

import inject.ProviderCallback;
import inject.ValueProvider;

import messagingstore.MessagingStore;

import metrics.ProcessState;
import metrics.TraceRecord;
import metrics.TraceRecordBuilder;

import perftransport.MetricTransport;
import perftransport.PendingMetric;

import scheduling.UploadTask;

import settings.PerfSettingsCache;

import tasks.CompletionSource;

import transport.DeliveryContext;
import transport.FilterOrdersBindingBase;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import ps.mtit.hokomati.utils.payment.PaymentController;

/** Runs one of several deferred actions, selected by {@code kind}, on a receiver and one argument. */
public final class CreateSessionTask implements Runnable {
    /**
     * Selects the branch of run(); any value outside 0 to 21, negatives included, runs the default
     * upload branch.
     */
    public final int kind;
    /**
     * Object the chosen action works on; its required type depends on kind, for example
     * PerfSettingsCache for kind 2 or a Callable for kind 19.
     */
    public final Object receiver;
    /**
     * Second input to the action, also typed by kind; for kind 19 it is a DispatchAdapter whose
     * value holds the ResultFuture to complete.
     */
    public final Object argument;

    /**
     * Stores the inputs without checks, so a type mismatch only shows up when run() casts them.
     */
    public CreateSessionTask(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Every branch returns directly, so each call runs exactly one action.
        switch (kind) {
            case 0:
                {
                    q_2 holder = (q_2) receiver;
                    Runnable action = (Runnable) argument;
                    // The action runs only while holder.b is non-null; when it is null the
                    // Runnable is dropped, not retried later.
                    if ((ImagePickerFragment) holder.b != null) {
                        action.run();
                    }
                    return;
                }
            case 1:
                // Reaches the fragment through the adapter's q_2 value and shows a toast on its
                // activity; duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(((ImagePickerFragment) ((q_2) ((DispatchAdapter) receiver).value).b).getActivity(),
                        "Images do not exist", 0).show();
                return;
            case 2:
                {
                    PerfSettingsCache cache = (PerfSettingsCache) receiver;
                    Context context = (Context) argument;
                    // Opens the preferences lazily: an existing object is kept, and a null context
                    // leaves the field null so a later run can try again. Mode 0 is
                    // Context.MODE_PRIVATE.
                    if (cache.preferences == null && context != null) {
                        cache.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    }
                    return;
                }
            case 3:
                {
                    AppStartTrace trace = (AppStartTrace) receiver;
                    p_2 builder = (TraceRecordBuilder) argument;
                    // Builds the record from the builder and hands it to trace.c_2, always with
                    // FOREGROUND_BACKGROUND as the process state.
                    trace.c_2.c((TraceRecord) builder.h(), ProcessState.FOREGROUND_BACKGROUND);
                    return;
                }
            case 4:
                // Kinds 4 to 10 only forward receiver and argument to a static helper on the
                // receiver's class, so their behavior lives there; this class adds just the casts.
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) receiver, (Uri) argument);
                return;
            case 5:
                ViewTransition.a((ViewTransition) receiver, (View[]) argument);
                return;
            case 6:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) receiver, (Typeface) argument);
                return;
            case 7:
                DispatchQueue.a((DispatchQueue) receiver, (Runnable) argument);
                return;
            case 8:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) receiver, (Context) argument);
                return;
            case 9:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) receiver,
                        (ArrayList) argument);
                return;
            case 10:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                        (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) receiver, (WindowLayoutInfo) argument);
                return;
            case 11:
                {
                    FirebaseMessaging messaging = (FirebaseMessaging) receiver;
                    CompletionSource completion = (CompletionSource) argument;
                    MessagingStore store = FirebaseMessaging.l;
                    // Any exception from messaging.a() goes into the completion's task instead of
                    // leaving run(), so waiters on the task see either the result or that
                    // exception.
                    try {
                        completion.setResult(messaging.a());
                    } catch (Exception exception) {
                        completion.task.setException(exception);
                    }
                    return;
                }
            case 12:
                {
                    com.google.firebase.messaging.l_2 source = (com.google.firebase.messaging.l_2) receiver;
                    CompletionSource completion = (CompletionSource) argument;
                    try {
                        // Same pattern as kind 11, applied to source.a().
                        completion.setResult(source.a());
                    } catch (Exception exception) {
                        completion.task.setException(exception);
                    }
                    return;
                }
            case 13:
                // Kinds 13 and 14 pass a strict-mode violation, with either its policy or a
                // string, to FragmentStrictMode's static helpers.
                FragmentStrictMode.b((FragmentStrictMode.Policy) receiver, (Violation) argument);
                return;
            case 14:
                FragmentStrictMode.a((String) receiver, (Violation) argument);
                return;
            case 15:
                {
                    MetricTransport transport = (MetricTransport) receiver;
                    PendingMetric pending = (PendingMetric) argument;
                    // Unpacks a PendingMetric and dispatches its builder together with the process
                    // state stored alongside it.
                    transport.dispatch(pending.builder, pending.processState);
                    return;
                }
            case 16:
                {
                    DeferredValueProvider deferred = (DeferredValueProvider) receiver;
                    ValueProvider provider = (ValueProvider) argument;
                    // A second call throws, because provide is allowed only while the delegate is
                    // still the EMPTY sentinel.
                    if (deferred.delegate != DeferredValueProvider.EMPTY) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    ProviderCallback callback;
                    // The callback is read and cleared, and the delegate is set, under one lock,
                    // so the pending callback is handed off only once. The callback then runs
                    // outside the lock, so its work never holds the monitor.
                    synchronized (deferred) {
                        callback = deferred.pendingCallback;
                        deferred.pendingCallback = null;
                        deferred.delegate = provider;
                    }
                    callback.onProvided(provider);
                    return;
                }
            case 17:
                {
                    ProviderSet providerSet = (ProviderSet) receiver;
                    ValueProvider provider = (ValueProvider) argument;
                    synchronized (providerSet) {
                        // Until the values are materialized, remember the provider for later.
                        if (providerSet.values == null) {
                            providerSet.pendingProviders.add(provider);
                        } else {
                            // Once values exist, the provider is resolved immediately with get(),
                            // under the same lock that guards pendingProviders.
                            providerSet.values.add(provider.get());
                        }
                    }
                    return;
                }
            case 18:
                {
                    ThreadSettings settings = (ThreadSettings) receiver;
                    Runnable task = (Runnable) argument;
                    // Applies the settings' priority and, when one is present, its StrictMode
                    // policy to the current thread before running the task; nothing here restores
                    // them, so both stay on that thread after task returns.
                    android.os.Process.setThreadPriority(settings.priority);
                    StrictMode.ThreadPolicy policy = settings.threadPolicy;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    task.run();
                    return;
                }
            case 19:
                {
                    Callable callable = (Callable) receiver;
                    ResultFuture future = (ResultFuture) ((DispatchAdapter) argument).value;
                    try {
                        // Completes the future with the callable's value, or with the exception if
                        // call() throws; an Error is not caught and propagates out of run().
                        future.set(callable.call());
                    } catch (Exception exception) {
                        future.setException(exception);
                    }
                    return;
                }
            case 20:
                {
                    JobService service = (JobInfoSchedulerService) receiver;
                    JobParameters parameters = (JobParameters) argument;
                    int ignored = JobInfoSchedulerService.b;
                    // Reports the job as done with needsReschedule set to false, so the scheduler
                    // is not asked to run this execution again.
                    service.jobFinished(parameters, false);
                    return;
                }
            case 21:
                {
                    PaymentController paymentController = (PaymentController) receiver;
                    Handler handler = (Handler) argument;
                    // Obtaining the message from the handler targets it at that handler, and
                    // sendMessage then delivers it on the handler's thread.
                    Message message = handler.obtainMessage();
                    // The handler receives either the result or the exception that was thrown.
                    try {
                        message.obj = paymentController.fetchResult();
                    } catch (Exception exception) {
                        message.obj = exception;
                    }
                    handler.sendMessage(message);
                    return;
                }
            default:
                {
                    UploadTask uploadTask = (UploadTask) receiver;
                    CountDownLatch latch = (CountDownLatch) argument;
                    try {
                        r holder = uploadTask.contextHolder;
                        Priority priority = Priority.HIGHEST;
                        // Rebuilds the holder's DeliveryContext at Priority.HIGHEST and uploads it
                        // through the uploader of the shared instance.
                        DeliveryContext context = ((DeliveryContext) holder.c_2).withPriority(priority);
                        FilterOrdersBindingBase.getInstance().uploader.upload(context, 1);
                    } catch (SQLException ignored) {
                        // A failed upload is ignored; the latch is released either way.
                    }
                    // countDown sits outside the try, so a thread waiting on the latch is released
                    // even after an SQLException; any other exception propagates before this line
                    // is reached.
                    latch.countDown();
                    return;
                }
        }
    }
}
