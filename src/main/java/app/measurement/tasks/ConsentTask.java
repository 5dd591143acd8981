/*
 * Runs one measurement-service operation for a package, picked by the mode fixed at construction;
 * every branch starts the service first. Modes 0 and 2 pass the package info to process or
 * refresh. Mode 1 checks that it is on the worker thread and that the service is ready, then loads
 * the app info. Any other mode stores the consent settings carried in the package info and
 * refreshes the package when they changed. When the DMA flag is on, it also records DMA consent in
 * the service's in-memory map and in the database.
 */
package app.measurement.tasks;

import android.content.ContentValues;

import app.common.Checks;

import com.google.android.gms.internal.measurement.u3;
import com.google.android.gms.measurement.internal.zzo;

public final class ConsentTask implements Runnable {
   /**
    * Only 0, 1 and 2 have their own branches; every other value runs the consent path in the
    * default branch.
    */
   public final int mode;
   public final zzo packageInfo;
   public final AppMeasurementOwner owner;

   public ConsentTask(AppMeasurementOwner owner, zzo packageInfo, int mode) {
      this.mode = mode;
      this.packageInfo = packageInfo;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            AppMeasurementOwner processOwner = this.owner;
            processOwner.service.ensureStarted();
            processOwner.service.processPackage(this.packageInfo);
            return;
         case 1:
            AppMeasurementService loadService = this.owner.service;
            loadService.ensureStarted();
            loadService.getScheduler().checkOnWorkerThread();
            loadService.checkReady();
            zzo loadInfo = this.packageInfo;
            // The package id in zza must be non-empty before app info is loaded for it.
            Checks.requireNotEmpty(loadInfo.zza);
            loadService.loadAppInfo(loadInfo);
            return;
         case 2:
            AppMeasurementOwner refreshOwner = this.owner;
            refreshOwner.service.ensureStarted();
            refreshOwner.service.refreshPackage(this.packageInfo);
            return;
         default:
            AppMeasurementService consentService = this.owner.service;
            consentService.ensureStarted();
            consentService.getScheduler().checkOnWorkerThread();
            consentService.checkReady();
            zzo consentInfo = this.packageInfo;
            Checks.requireNotEmpty(consentInfo.zza);
            u3.a();
            AppMeasurementPolicy policy = consentService.getPolicy();
            BooleanFlag dmaFlag = MeasurementFlags.DMA_CONSENT;
            boolean useStoredSource = policy.isFlagEnabled((String)null, dmaFlag);
            // The source stays 100 unless the DMA flag is on, in which case it comes from zzy. For
            // example, with the flag off this call becomes create(100, zzt).
            int source = 100;
            if(useStoredSource) {
               source = consentInfo.zzy;
            }

            ConsentSettings newSettings = ConsentSettings.create(source, consentInfo.zzt);
            // The old settings must be read before storeConsentSettings runs. Reading them
            // afterwards would compare the new settings with themselves, so the refresh would
            // never fire.
            ConsentSettings oldSettings = consentService.getConsentSettings(consentInfo.zza);
            consentService.getLog().verbose.logWithArgs("Setting consent, package, consent", consentInfo.zza, newSettings);
            consentService.storeConsentSettings(consentInfo.zza, newSettings);
            // The change check covers only the consent types present in the new settings' map, so
            // a type that exists only in the old settings is never compared.
            if(newSettings.hasChangedFrom(oldSettings, (ConsentType[])newSettings.consentMap.keySet().toArray(new ConsentType[0]))) {
               consentService.refreshPackage(consentInfo);
            }

            u3.a();
            AppMeasurementPolicy dmaPolicy = consentService.getPolicy();
            if(dmaPolicy.isFlagEnabled((String)null, dmaFlag)) {
               DmaConsent dmaConsent = DmaConsent.parse(consentInfo.zzz);
               // A parsed value equal to NONE skips everything below, so nothing is logged, cached
               // or written.
               if(!DmaConsent.NONE.equals(dmaConsent)) {
                  consentService.getLog().verbose.logWithArgs("Setting DMA consent. package, consent", consentInfo.zza, dmaConsent);
                  String appId = consentInfo.zza;
                  consentService.getScheduler().checkOnWorkerThread();
                  consentService.checkReady();
                  u3.a();
                  // The in-memory map is updated even when the database flag checked below turns
                  // out to be off.
                  consentService.dmaConsentByApp.put(appId, dmaConsent);
                  MeasurementDatabase database = consentService.database;
                  AppMeasurementService.requireInitialized(database);
                  u3.a();
                  AppMeasurementPolicy databasePolicy = ((AppMeasurementConfig)database.config).policy;
                  BooleanFlag databaseFlag = MeasurementFlags.DMA_CONSENT;
                  // The database write is gated again, this time by the flag as read from the
                  // database's own config policy.
                  if(databasePolicy.isFlagEnabled((String)null, databaseFlag)) {
                     Checks.requireNotNull(appId);
                     Checks.requireNotNull(dmaConsent);
                     database.checkOnWorkerThread();
                     database.checkInitialized();
                     // The row holds the app id and the consent's settings string, and
                     // saveDmaConsent persists it.
                     ContentValues values = new ContentValues();
                     values.put("app_id", appId);
                     values.put("dma_consent_settings", dmaConsent.settings);
                     database.saveDmaConsent(values);
                  }
               }
            }
         }
   }
}
