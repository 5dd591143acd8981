/*
 * Runs one of several measurement, upload and reporting jobs, chosen by taskType, in a single
 * Runnable. Each constructor fixes the type code and puts its arguments into the target, source
 * and payload slots. run() casts those slots back to the types its branch expects, so a task whose
 * slots do not match its code fails with ClassCastException. The jobs are: store default event
 * parameters; set or delete properties; route events through an optional per-app EES engine; fetch
 * the app instance id; send default parameters; run an HTTP request whose result deliverResponse
 * returns to the upload executor; finish a job; send a session report and then wait out a backoff
 * delay.
 */
package app.measurement.tasks;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaz;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zznb;
import com.google.android.gms.measurement.internal.zzo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.binding.MultiTypeHolder;
import common.Checks;
import model.SessionReport;
import reporting.ReportSender;
import tasks.CompletionSource;

public final class MeasurementTask implements Runnable {
    /**
     * Selects the branch of run() and cannot change after construction, while the three Object
     * slots below are public and can be reassigned.
     */
    public final int taskType;
    public Object payload;
    public Object target;
    public Object source;

    /**
     * The caller must place objects where run() reads them for the given code. Code 9 needs a
     * MultiTypeHolder in source, a Logger in payload and JobParameters in target. Code 6 needs an
     * AtomicReference in source, a MeasurementCore in target and a zzo in payload. Any code
     * outside 0 to 9 needs a ReportSender in target, a SessionReport in source and a
     * CompletionSource in payload.
     */
    public MeasurementTask(Object target, Object source, int taskType, Object payload) {
        this.taskType = taskType;
        this.source = source;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Builds a type 2 task, the only code whose branch reads a zzbe from target and an app id
     * string from payload.
     */
    public MeasurementTask(AppMeasurementOwner appMeasurementOwner, zzbe event, String appId) {
        this.taskType = 2;
        this.target = event;
        this.payload = appId;
        this.source = appMeasurementOwner;
    }

    /**
     * Used for codes 1 and 4, where run() casts payload to zzae or zznb respectively, so the
     * parcelable's class must agree with taskType.
     */
    public MeasurementTask(AppMeasurementOwner appMeasurementOwner, AbstractSafeParcelable abstractSafeParcelable, zzo appInfo, int taskType) {
        this.taskType = taskType;
        this.payload = abstractSafeParcelable;
        this.target = appInfo;
        this.source = appMeasurementOwner;
    }

    /**
     * Leaves every slot null, so any branch that reads a slot throws NullPointerException unless
     * the public fields are filled in first.
     */
    public MeasurementTask(int taskType) {
        this.taskType = taskType;
    }

    /**
     * The slot layout differs from the other constructors: the zzo goes in source, the Bundle in
     * target and the MeasurementCore in payload, matching the casts in the type 8 branch.
     */
    public MeasurementTask(MeasurementCore measurementCore, zzo appInfo, Bundle bundle) {
        this.taskType = 8;
        this.source = appInfo;
        this.target = bundle;
        this.payload = measurementCore;
    }

    /**
     * appId is only checked to be non-empty and is not stored; the type 5 branch opens the URL
     * held in source.
     */
    public MeasurementTask(UploadTask uploadTask, String appId, URL url, UploadCallback callback) {
        this.taskType = 5;
        this.target = uploadTask;
        Checks.requireNotEmpty(appId);
        this.source = url;
        this.payload = callback;
    }

    /**
     * Wraps the outcome in a ResponseEnvelope and queues it on the executor taken from the
     * UploadTask in target, so the result is handled there rather than on the thread that made the
     * request. The type 5 branch calls this exactly once on each of its three exit paths.
     */
    public void deliverResponse(int responseCode, IOException error, byte[] body, Map headers) {
        TaskExecutor executor = ((UploadTask) this.target).getExecutor();
        ResponseEnvelope envelope = new ResponseEnvelope();
        envelope.task = this;
        envelope.code = responseCode;
        envelope.error = error;
        envelope.body = body;
        envelope.headers = headers;
        executor.execute(envelope);
    }

    @Override
    public final void run() {
        // Type 0 copies the default-parameter bundle and drops null names and values that
        // normalization rejects. It serializes the remaining parameters and upserts them into
        // default_event_params keyed by app id.
        if (this.taskType == 0) {
            AppMeasurementOwner appMeasurementOwner = (AppMeasurementOwner) this.source;
            String appId = (String) this.payload;
            Bundle defaultParams = (Bundle) this.target;
            MeasurementDatabase measurementDatabase = appMeasurementOwner.service.database;
            MeasurementEngine.checkComponent(measurementDatabase);
            // This branch must run on the database's worker thread, after the database has been
            // initialized.
            measurementDatabase.assertOnWorkerThread();
            measurementDatabase.assertInitialized();
            AppMeasurementConfig appMeasurementConfig = (AppMeasurementConfig) measurementDatabase.config;
            Checks.requireNotEmpty(appId);
            Checks.requireNotEmpty("dep");
            TextUtils.isEmpty("");
            zzaz eventParams;
            // A null or empty bundle still writes a row, holding a serialized event with no
            // parameters, rather than removing the stored row.
            if (defaultParams == null || defaultParams.isEmpty()) {
                eventParams = new zzaz(new Bundle());
            } else {
                // Removals go through the iterator of a copy, so the caller's bundle keeps all its
                // keys and the key set is not modified outside the iterator while it is being
                // scanned.
                Bundle paramsCopy = new Bundle(defaultParams);
                Iterator<String> it = paramsCopy.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    if (key == null) {
                        Logger logger = appMeasurementConfig.logger;
                        AppMeasurementConfig.checkInitialized(logger);
                        logger.error.log("Param name can't be null");
                        it.remove();
                    } else {
                        MeasurementUtils utils = appMeasurementConfig.utils;
                        AppMeasurementConfig.checkStarted(utils);
                        // normalizeParam may return a converted value; a null result means the
                        // value is rejected and its key is removed below.
                        Object value = utils.normalizeParam(paramsCopy.get(key), key);
                        if (value == null) {
                            Logger logger = appMeasurementConfig.logger;
                            AppMeasurementConfig.checkInitialized(logger);
                            logger.warn.logArg(appMeasurementConfig.eventNames.formatParam(key), "Param value can't be null");
                            it.remove();
                        } else {
                            MeasurementUtils paramUtils = appMeasurementConfig.utils;
                            AppMeasurementConfig.checkStarted(paramUtils);
                            paramUtils.putParam(paramsCopy, key, value);
                        }
                    }
                }
                eventParams = new zzaz(paramsCopy);
            }
            BaseBundle bundle = eventParams.b;
            EventProcessor eventProcessor = measurementDatabase.getEventProcessor();
            com.google.android.gms.internal.measurement.c1_2 eventBuilder = com.google.android.gms.internal.measurement.d1_2.B();
            eventBuilder.d();
            com.google.android.gms.internal.measurement.d1_2.y(0L,
                    (com.google.android.gms.internal.measurement.d1_2) eventBuilder.c);
            // Every key left here has a non-null value because null values were removed above,
            // which is what the requireNotNull check relies on.
            for (String paramName : bundle.keySet()) {
                com.google.android.gms.internal.measurement.f1_2 paramBuilder = com.google.android.gms.internal.measurement.g1_2.C();
                paramBuilder.g(paramName);
                Object paramValue = bundle.get(paramName);
                Checks.requireNotNull(paramValue);
                eventProcessor.setParam(paramBuilder, paramValue);
                eventBuilder.f(paramBuilder);
            }
            byte[] data = ((com.google.android.gms.internal.measurement.d1_2) eventBuilder.a()).c();
            // The logged size is the byte length of the serialized parameters, not the number of
            // parameters.
            measurementDatabase.logger().info.logArgs("Saving default event parameters, appId, data size", appMeasurementConfig.eventNames.formatAppId(appId), data.length);
            ContentValues contentValues = new ContentValues();
            contentValues.put("app_id", appId);
            contentValues.put("parameters", data);
            // An insert returning -1 or throwing SQLiteException is only logged; run() returns
            // normally and the write is not retried.
            try {
                // 5 replaces an existing row for the same app
                if (measurementDatabase.getWritableDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                    measurementDatabase.logger().error.logArg(Logger.hashId(appId), "Failed to insert default event parameters (got -1). appId");
                }
            } catch (SQLiteException e) {
                measurementDatabase.logger().error.logArgs("Error storing default event parameters. appId", Logger.hashId(appId), e);
            }
        } else if (this.taskType == 1) {
            zzo appInfo = (zzo) this.target;
            AppMeasurementOwner appMeasurementOwner = (AppMeasurementOwner) this.source;
            // Initialization must complete before the property is deleted or stored.
            appMeasurementOwner.service.ensureInitialized();
            zzae conditionalProperty = (zzae) this.payload;
            // a property without a value is removed, otherwise it is stored
            if (conditionalProperty.zzc.b() == null) {
                appMeasurementOwner.service.deleteConditionalProperty(conditionalProperty, appInfo);
            } else {
                appMeasurementOwner.service.setConditionalProperty(conditionalProperty, appInfo);
            }
        } else if (this.taskType == 2) {
            // Type 2 forwards the zzbe in target together with the app id in payload, once the
            // service is initialized.
            AppMeasurementOwner appMeasurementOwner = (AppMeasurementOwner) this.source;
            appMeasurementOwner.service.ensureInitialized();
            appMeasurementOwner.service.handleEventForApp((zzbe) this.target, (String) this.payload);
        } else if (this.taskType == 3) {
            // Type 3 first renames certain campaign events. It then looks up an EES config and
            // engine for the app and decides whether to deliver the original event, an edited one,
            // and any events the engine created.
            AppMeasurementOwner appMeasurementOwner = (AppMeasurementOwner) this.source;
            MeasurementEngine engine = appMeasurementOwner.service;
            zzbe event = (zzbe) this.payload;
            if ("_cmp".equals(event.zza)) {
                zzaz campaignParams = event.zzb;
                // A null or empty parameter set skips the _cis check, so the event keeps the name
                // _cmp. With _cis equal to "referrer broadcast" or "referrer API", the event is
                // rebuilt as _cmpx with the same other fields.
                if (!(campaignParams == null || campaignParams.b.size() == 0)) {
                    String campaignSource = event.zzb.b.getString("_cis");
                    if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                        engine.logger().debug.logArg(event.toString(), "Event has been filtered ");
                        event = new zzbe("_cmpx", event.zzb, event.zzc, event.zzd);
                    }
                }
            }
            zzo appInfo = (zzo) this.target;
            ConfigCache configCache = engine.config;
            EventProcessor eventProcessor = engine.utils;
            MeasurementEngine.checkComponent(configCache);
            String appId = appInfo.zza;
            com.google.android.gms.internal.measurement.P0_2 eesConfig;
            // An empty app id skips the config lookup, which sends the event straight to
            // handleEvent unchanged.
            if (TextUtils.isEmpty(appId)) {
                eesConfig = null;
            } else {
                eesConfig = (com.google.android.gms.internal.measurement.P0_2) configCache.eesConfigs.get(appId);
            }
            // The event bypasses EES when no config is cached for the app or the config's o()
            // returns 0.
            if (eesConfig == null || eesConfig.o() == 0) {
                appMeasurementOwner.handleEvent(event, appInfo);
            } else {
                engine.logger().info.logArg(appInfo.zza, "EES config found for");
                ConfigCache loadedCache = engine.config;
                MeasurementEngine.checkComponent(loadedCache);
                String loadedAppId = appInfo.zza;
                com.google.android.gms.internal.measurement.w_2 ees;
                if (TextUtils.isEmpty(loadedAppId)) {
                    ees = null;
                } else {
                    ees = (com.google.android.gms.internal.measurement.w_2) loadedCache.eesEngines.get(loadedAppId);
                }
                // A config without a loaded engine in eesEngines also falls back to delivering the
                // event unchanged.
                if (ees == null) {
                    engine.logger().info.logArg(appInfo.zza, "EES not loaded for");
                    appMeasurementOwner.handleEvent(event, appInfo);
                } else {
                    boolean applied;
                    try {
                        MeasurementEngine.checkComponent(eventProcessor);
                        // The engine receives the mapped name when EventNames.mapName finds one,
                        // else the raw name, together with the parameter map from toParamMap and
                        // the zzd field.
                        HashMap params = EventProcessor.toParamMap(true, event.zzb.x());
                        String mappedName = EventNames.mapName(event.zza, EventNames.EVENT_PREFIX, EventNames.EVENT_NAME_KEY);
                        String eventName = mappedName == null ? event.zza : mappedName;
                        applied = ees.b(new com.google.android.gms.internal.measurement.d(eventName, event.zzd, params));
                    } catch (zzc e) {
                        engine.logger().error.logArgs("EES error. appId, eventName", appInfo.zzb, event.zza);
                        applied = false;
                    }
                    if (!applied) {
                        engine.logger().info.logArg(event.zza, "EES was not applied to event");
                        appMeasurementOwner.handleEvent(event, appInfo);
                    } else {
                        com.google.android.gms.internal.measurement.c eesResult = ees.c;
                        // If the engine's result objects a and b are equal, the original event is
                        // delivered. Otherwise b is converted with toEvent and delivered in its
                        // place.
                        if (eesResult.b.equals(eesResult.a)) {
                            appMeasurementOwner.handleEvent(event, appInfo);
                        } else {
                            engine.logger().info.logArg(event.zza, "EES edited event");
                            MeasurementEngine.checkComponent(eventProcessor);
                            appMeasurementOwner.handleEvent(EventProcessor.toEvent(ees.c.b), appInfo);
                        }
                        // Each entry in c is delivered as an additional event after the main one,
                        // so one input event can lead to several handleEvent calls.
                        if (!ees.c.c.isEmpty()) {
                            Iterator it = ees.c.c.iterator();
                            while (it.hasNext()) {
                                com.google.android.gms.internal.measurement.d createdEvent = (com.google.android.gms.internal.measurement.d) it.next();
                                engine.logger().info.logArg(createdEvent.a, "EES logging created event");
                                MeasurementEngine.checkComponent(eventProcessor);
                                appMeasurementOwner.handleEvent(EventProcessor.toEvent(createdEvent), appInfo);
                            }
                        }
                    }
                }
            }
        } else if (this.taskType == 4) {
            zzo appInfo = (zzo) this.target;
            AppMeasurementOwner appMeasurementOwner = (AppMeasurementOwner) this.source;
            appMeasurementOwner.service.ensureInitialized();
            zznb userProperty = (zznb) this.payload;
            // A null value deletes the property by its zza name; anything else is stored.
            if (userProperty.b() == null) {
                appMeasurementOwner.service.deleteUserProperty(userProperty.zza, appInfo);
            } else {
                appMeasurementOwner.service.setUserProperty(userProperty, appInfo);
            }
        } else if (this.taskType != 5) {
            // Type 6 runs under the monitor of the AtomicReference in source. The finally block
            // notifies it on every exit: success, consent denial, missing service interface,
            // RemoteException, and the early return, which still runs finally.
            if (this.taskType == 6) {
                AtomicReference atomicReference = (AtomicReference) this.source;
                synchronized (atomicReference) {
                    try {
                        // The service is asked only when analytics storage consent is granted.
                        // Otherwise the id is cleared in the identity store and settings, and the
                        // reference is set to null.
                        if (((MeasurementCore) this.target).getSettings().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            MeasurementCore measurementCore = (MeasurementCore) this.target;
                            MeasurementServiceInterface serviceInterface = measurementCore.serviceInterface;
                            if (serviceInterface == null) {
                                measurementCore.logger().error.log("Failed to get app instance id");
                                return;
                            }
                            ((AtomicReference) this.source).set(serviceInterface.getAppInstanceId((zzo) this.payload));
                            String appInstanceId = (String) ((AtomicReference) this.source).get();
                            if (appInstanceId != null) {
                                ((MeasurementCore) this.target).getIdentityStore().setAppInstanceId(appInstanceId);
                                ((MeasurementCore) this.target).getSettings().appInstanceId.setValue(appInstanceId);
                            }
                            ((MeasurementCore) this.target).markServiceActive();
                        } else {
                            ((MeasurementCore) this.target).logger().alert.log("Analytics storage consent denied; will not get app instance id");
                            ((MeasurementCore) this.target).getIdentityStore().setAppInstanceId(null);
                            ((MeasurementCore) this.target).getSettings().appInstanceId.setValue(null);
                            ((AtomicReference) this.source).set(null);
                        }
                    } catch (RemoteException e) {
                        ((MeasurementCore) this.target).logger().error.logArg(e, "Failed to get app instance id");
                    } finally {
                        // wakes the thread waiting for the app instance id
                        ((AtomicReference) this.source).notify();
                    }
                }
            } else {
                if (this.taskType != 7) {
                    if (this.taskType == 8) {
                        // Type 8 forwards the Bundle in target to the service. A missing service
                        // interface or a RemoteException is only logged, and nothing is retried.
                        zzo appInfo = (zzo) this.source;
                        MeasurementCore measurementCore = (MeasurementCore) this.payload;
                        MeasurementServiceInterface serviceInterface = measurementCore.serviceInterface;
                        if (serviceInterface == null) {
                            measurementCore.logger().error.log("Failed to send default event parameters to service");
                        } else {
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                serviceInterface.sendDefaultEventParameters((Bundle) this.target, appInfo);
                            } catch (RemoteException e) {
                                measurementCore.logger().error.logArg(e, "Failed to send default event parameters to service");
                            }
                        }
                    } else if (this.taskType == 9) {
                        // Type 9 logs and then calls finishJob with the JobParameters on the
                        // service held by the MultiTypeHolder, which must implement
                        // JobServiceCallback.
                        MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.source;
                        Logger logger = (Logger) this.payload;
                        JobParameters jobParameters = (JobParameters) this.target;
                        logger.info.log("AppMeasurementJobService processed last upload request.");
                        ((JobServiceCallback) (Service) multiTypeHolder.service).finishJob(jobParameters);
                    } else {
                        // The default branch sends the report, resets the dropped counter to zero,
                        // and then blocks this thread for a backoff delay.
                        ReportSender reportSender = (ReportSender) this.target;
                        SessionReport sessionReport = (SessionReport) this.source;
                        reportSender.send(sessionReport, (CompletionSource) this.payload);
                        ((AtomicInteger) reportSender.onDemandCounter.droppedCount).set(0);
                        // Interval is milliseconds per allowed send. For example, ratePerMinute 10
                        // gives 6000 ms; with base 2 and 3 retry rounds the delay is 8 × 6000 =
                        // 48000 ms. A result above 3600000 ms is cut to that value.
                        double interval = 60000.0d / reportSender.ratePerMinute;
                        // backoff delay, capped at one hour
                        double delay = Math.min(3600000.0d, Math.pow(reportSender.base, reportSender.retryRounds()) * interval);
                        Object[] formatArgs = new Object[1];
                        Locale locale = Locale.US;
                        formatArgs[0] = Double.valueOf(delay / 1000.0d);
                        String.format(locale, "%.2f", formatArgs);
                        String sessionId = sessionReport.sessionId;
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        try {
                            // An interrupt ends the wait early, and run() returns normally.
                            Thread.sleep((long) delay);
                        } catch (InterruptedException ignored) {
                        }
                    }
                } else {
                    // Type 7 follows the same consent and service steps as type 6. Instead of
                    // filling a shared reference, it passes the result to the S_2 receiver in
                    // payload through the callback sender.
                    zzo appInfo = (zzo) this.source;
                    com.google.android.gms.internal.measurement.S_2 resultReceiver = (com.google.android.gms.internal.measurement.S_2) this.payload;
                    MeasurementCore measurementCore = (MeasurementCore) this.target;
                    String appInstanceId = null;
                    try {
                        if (measurementCore.getSettings().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            MeasurementServiceInterface serviceInterface = measurementCore.serviceInterface;
                            if (serviceInterface == null) {
                                measurementCore.logger().error.log("Failed to get app instance id");
                                return;
                            }
                            appInstanceId = serviceInterface.getAppInstanceId(appInfo);
                            if (appInstanceId != null) {
                                measurementCore.getIdentityStore().setAppInstanceId(appInstanceId);
                                measurementCore.getSettings().appInstanceId.setValue(appInstanceId);
                            }
                            measurementCore.markServiceActive();
                        } else {
                            measurementCore.logger().alert.log("Analytics storage consent denied; will not get app instance id");
                            measurementCore.getIdentityStore().setAppInstanceId(null);
                            measurementCore.getSettings().appInstanceId.setValue(null);
                        }
                    } catch (RemoteException e) {
                        measurementCore.logger().error.logArg(e, "Failed to get app instance id");
                    } finally {
                        // the result is always delivered, null when no id was obtained
                        measurementCore.getCallbackSender().sendString(appInstanceId, resultReceiver);
                    }
                }
            }
        } else {
            // Type 5 must run on the upload executor's thread, which checkThread asserts before
            // any network work starts.
            TaskExecutor executor = ((AppMeasurementConfig) ((UploadTask) this.target).config).executor;
            AppMeasurementConfig.checkInitialized(executor);
            executor.checkThread();
            int responseCode = 0;
            Map<String, List<String>> headerFields = null;
            HttpURLConnection httpURLConnection = null;
            byte[] body;
            try {
                URL url = (URL) this.source;
                synchronized (com.google.android.gms.internal.measurement.N_2.class) {
                }
                // A connection that is not HTTP is reported as an IOException with response code 0
                // and no headers.
                URLConnection openConnection = url.openConnection();
                if (!(openConnection instanceof HttpURLConnection)) {
                    throw new IOException("Failed to obtain HTTP connection");
                }
                HttpURLConnection connection = (HttpURLConnection) openConnection;
                // Caching is disabled and redirects are not followed, so a 3xx status is returned
                // to the caller as its own response code. Connect waits up to 60 s and each read
                // up to 61 s.
                connection.setDefaultUseCaches(false);
                connection.setConnectTimeout(60000);
                connection.setReadTimeout(61000);
                connection.setInstanceFollowRedirects(false);
                connection.setDoInput(true);
                httpURLConnection = connection;
                // The code and headers are read before the body, so a body read failure still
                // reports them; for example a 500 whose body read throws arrives as (500,
                // exception, null, headers).
                responseCode = httpURLConnection.getResponseCode();
                headerFields = httpURLConnection.getHeaderFields();
                body = UploadTask.readResponse(httpURLConnection);
            } catch (IOException e) {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                deliverResponse(responseCode, e, null, headerFields);
                return;
            } catch (Throwable e) {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                deliverResponse(responseCode, null, null, headerFields);
                throw e;
            }
            // On success the connection is closed before the body is handed over.
            httpURLConnection.disconnect();
            deliverResponse(responseCode, null, body, headerFields);
        }
    }
}
