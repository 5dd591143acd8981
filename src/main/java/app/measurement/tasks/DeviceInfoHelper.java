/*
 * Computes the device's UTC offset in minutes and a lowercase language-country tag once, in
 * initialize, and serves them through getters that call ensureInitialized first. The offset adds
 * the Calendar zone and daylight-saving offsets, so 3600000 + 3600000 ms becomes 120 minutes.
 */
package app.measurement.tasks;

import android.accounts.AccountManager;

import app.text.Strings;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceInfoHelper extends BaseHelper {
   public long utcOffsetMinutes;
   public String localeTag;
   public AccountManager accountManager;
   public Boolean accountCheckResult;
   public long accountCheckTimeMs;

   @Override
   public final boolean initialize() {
      Calendar calendar = Calendar.getInstance();
      long offsetMinutes = TimeUnit.MINUTES.convert((long)(calendar.get(15) + calendar.get(16)), TimeUnit.MILLISECONDS);
      this.utcOffsetMinutes = offsetMinutes;
      Locale locale = Locale.getDefault();
      String language = locale.getLanguage();
      Locale english = Locale.ENGLISH;
      // Both parts are lowercased with the English locale so the result does not depend on the
      // device language. A locale with no country yields a tag that ends in "-", as in "en-".
      this.localeTag = Strings.concat(language.toLowerCase(english), "-", locale.getCountry().toLowerCase(english));
      return false;
   }

   public final long getUtcOffsetMinutes() {
      this.ensureInitialized();
      return this.utcOffsetMinutes;
   }

   public final String getLocaleTag() {
      this.ensureInitialized();
      return this.localeTag;
   }

   public DeviceInfoHelper(AppMeasurementConfig config) {
      super(config);
   }
}
