/*
 * Runs one of six unrelated jobs, chosen by mode. The owner and argument are untyped and cast per
 * branch, so pairing a mode with the wrong objects fails with ClassCastException. Mode 0 builds a
 * consent-state bundle for an app. Mode 1 loads an app's record from the database. Mode 2 returns
 * the app instance id only when analytics storage is granted. Mode 3 turns crash-report collection
 * off, by deleting stored reports, or on, by continuing the primary task on the controller's
 * executor. Mode 4 marks a session with FALSE, and any other mode sends a report.
 */
package app.measurement.tasks;

import android.os.Bundle;
import android.util.Log;

import app.adapters.DispatchAdapter;
import app.common.Checks;
import app.crash.CrashController;
import app.crash.ReportSender;
import app.crash.model.Report;
import app.crash.storage.AlertViewBinding;
import app.crash.storage.FileCleaner;
import app.support.TaggedHolder;
import app.tasks.TaskUtils;
import app.tasks.core.CollectionSettings;
import app.tasks.core.TaskSource;

import com.google.android.gms.internal.measurement.u3;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzo;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class MeasurementTask2 implements Callable {
   public final int mode;
   public final Object argument;
   public final Object owner;

   public MeasurementTask2(int mode, Object owner, Object argument) {
      this.mode = mode;
      this.argument = argument;
      this.owner = owner;
   }

   @Override
   public final Object call() {
      switch (this.mode) {
         case 0:
            AppMeasurementService service = ((AppMeasurementOwner)this.owner).service;
            service.ensureStarted();
            String appId = ((zzo)this.argument).zza;
            service.getScheduler().checkOnWorkerThread();
            service.checkReady();
            u3.a();
            PreferenceStore store = service.preferenceStore;
            AppMeasurementService.requireInitialized(store);
            Bundle result = null;
            // Without stored settings for the app, result stays null and zzaj wraps null.
            if(store.getSettings(appId) != null) {
               Bundle consentBundle = new Bundle();
               ConsentSettings settings = service.getConsentSettings(appId);
               Bundle consentStates = new Bundle();
               Iterator consentIterator = settings.consentMap.entrySet().iterator();

               while(consentIterator.hasNext()) {
                  Map.Entry entry = (Map.Entry)consentIterator.next();
                  Boolean granted = (Boolean)entry.getValue();
                  // Consent types with a null value are left out instead of being reported as
                  // denied.
                  if(granted != null) {
                     String key = ((ConsentType)entry.getKey()).id;
                     String state;
                     if(granted.booleanValue()) {
                        state = "granted";
                     } else {
                        state = "denied";
                     }

                     consentStates.putString(key, state);
                  }
               }

               // DMA states are merged after the plain consent states, so a DMA entry replaces a
               // plain entry with the same key, because Bundle.putAll overwrites.
               consentBundle.putAll(consentStates);
               String consentString = service.getDmaConsentString(appId);
               DispatchAdapter adapter = new DispatchAdapter();
               DmaConsent dmaConsent = service.resolveDmaConsent(appId, consentString, settings, adapter);
               Bundle dmaStates = new Bundle();
               Iterator dmaIterator = dmaConsent.consents.entrySet().iterator();

               while(dmaIterator.hasNext()) {
                  Map.Entry dmaEntry = (Map.Entry)dmaIterator.next();
                  Boolean dmaGranted = (Boolean)dmaEntry.getValue();
                  if(dmaGranted != null) {
                     String dmaKey = ((ConsentType)dmaEntry.getKey()).id;
                     String dmaState;
                     if(dmaGranted.booleanValue()) {
                        dmaState = "granted";
                     } else {
                        dmaState = "denied";
                     }

                     dmaStates.putString(dmaKey, dmaState);
                  }
               }

               Boolean dmaRegion = dmaConsent.dmaRegion;
               if(dmaRegion != null) {
                  // The region is stored as the string "true" or "false".
                  dmaStates.putString("is_dma_region", dmaRegion.toString());
               }

               String cpsDisplay = dmaConsent.cpsDisplay;
               if(cpsDisplay != null) {
                  dmaStates.putString("cps_display_str", cpsDisplay);
               }

               consentBundle.putAll(dmaStates);
               boolean defaultDenied = true;
               AdPolicy adPolicy = service.adPolicy;
               AppMeasurementService.requireInitialized(adPolicy);
               boolean personalizationDenied;
               // Decision order: a blocked app is denied. Otherwise an _npa property equal to Long
               // 1 means denied and any other value means granted. With no _npa property, the
               // result is granted only when the store holds AD_PERSONALIZATION consent.
               if(!adPolicy.isPersonalizationBlocked(appId)) {
                  MeasurementDatabase database = service.database;
                  AppMeasurementService.requireInitialized(database);
                  UserPropertyRecord npaProperty = database.getUserProperty(appId, "_npa");
                  if(npaProperty != null) {
                     // For example, an _npa value of 0L gives granted, even if the store lacks
                     // personalization consent.
                     if(npaProperty.value.equals(Long.valueOf(1L))) {
                        personalizationDenied = defaultDenied;
                     } else {
                        personalizationDenied = false;
                     }
                  } else if(store.hasConsent(appId, ConsentType.AD_PERSONALIZATION)) {
                     personalizationDenied = false;
                  } else {
                     personalizationDenied = defaultDenied;
                  }
               } else {
                  personalizationDenied = true;
               }

               String adPersonalization;
               if(personalizationDenied) {
                  adPersonalization = "denied";
               } else {
                  adPersonalization = "granted";
               }

               // ad_personalization is always written whenever settings exist, unlike the other
               // keys, which can be left out.
               consentBundle.putString("ad_personalization", adPersonalization);
               result = consentBundle;
            }

            return new zzaj(result);
         case 1:
            AppMeasurementService lookupService = ((AppMeasurementOwner)this.owner).service;
            lookupService.ensureStarted();
            MeasurementDatabase lookupDatabase = lookupService.database;
            AppMeasurementService.requireInitialized(lookupDatabase);
            return lookupDatabase.loadForApp((String)this.argument);
         case 2:
            AppMeasurementService idService = (AppMeasurementService)this.owner;
            zzo info = (zzo)this.argument;
            String packageId = info.zza;
            Checks.requireNotNull(packageId);
            ConsentSettings storedSettings = idService.getConsentSettings(packageId);
            ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
            // Both the stored settings and fresh settings built from zzt with source 100 must
            // grant analytics storage. If the stored value is granted but zzt denies it, null is
            // returned.
            if(storedSettings.isGranted(analyticsStorage) && ConsentSettings.create(100, info.zzt).isGranted(analyticsStorage)) {
               return idService.loadAppInfo(info).getAppInstanceId();
            }

            idService.getLog().verbose.log("Analytics storage consent denied. Returning null app instance id");
            return null;
         case 3:
            TaggedHolder holder = (TaggedHolder)this.owner;
            CrashController controller = (CrashController)holder.secondary;
            Boolean collectionEnabled = (Boolean)this.argument;
            if(!collectionEnabled.booleanValue()) {
               Log.isLoggable("FirebaseCrashlytics", 2);

               // Only files that match REPORT_FILTER in the file store directory are deleted, and
               // each delete result is ignored.
               for(File file : (List<File>)AlertViewBinding.toList(((File)controller.fileStore.directory).listFiles(CrashController.REPORT_FILTER))) {
                  file.delete();
               }

               AlertViewBinding binding = ((FileCleaner)controller.cleanerHolder.cleaner).binding;
               FileCleaner.deleteAll(AlertViewBinding.toList(((File)binding.firstDirectory).listFiles()));
               FileCleaner.deleteAll(AlertViewBinding.toList(((File)binding.secondDirectory).listFiles()));
               FileCleaner.deleteAll(AlertViewBinding.toList(((File)binding.thirdDirectory).listFiles()));
               // collectionResult is completed with null before an already-completed task is
               // returned.
               controller.collectionResult.complete(null);
               return TaskUtils.forResult((Object)null);
            } else {
               Log.isLoggable("FirebaseCrashlytics", 3);

               com.google.firebase.messaging.r settingsHolder = controller.settingsHolder;
               if(!collectionEnabled.booleanValue()) {
                  settingsHolder.getClass();
                  throw new IllegalStateException("An invalid data collection token was used.");
               } else {
                  CollectionSettings collectionSettings = (CollectionSettings)settingsHolder.n;
                  // Completing the collection settings comes before the continuation, which then
                  // runs on the controller's executor through a TaggedHolder of kind 12.
                  collectionSettings.complete((Object)null);
                  Executor executor = (Executor)controller.executorHolder.executor;
                  return ((TaskSource)holder.primary).continueOn(executor, new TaggedHolder(12, this, executor, false));
               }
            }
         case 4:
            // The session given by the string argument is marked with FALSE, and null is returned.
            CrashController.markSession((CrashController)this.owner, (String)this.argument, Boolean.FALSE);
            return null;
         default:
            return ReportSender.send((ReportSender)this.owner, (Report)this.argument);
      }
   }
}
