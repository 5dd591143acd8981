/*
 * Sets up app-wide services once per process start: the global preferences, AppInitializer, Koin
 * with the application modules, Hawk storage, activity tracking and the shared HTTP client used by
 * RequestManager. It then turns the bundled countries.json map of region codes to dialing prefixes
 * into a list of CountryInfo sorted by display name and stores it as JSON under "COUNTRIES".
 */
package ps.mtit.hokomati

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.loopj.android.http.AsyncHttpClient
import com.orhanobut.hawk.Hawk
import app.ui.helpers.gson
import app.ui.helpers.sharedPreferences
import java.io.InputStream
import java.util.Locale
import lifecycle.ActivityCallbacks
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import ps.mtit.hokomati.features.selectCountry.CountryInfo
import ps.mtit.hokomati.network.RequestManager
import tracking.ActivityTracker
import util.AppInitializer

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        // Initialize preferences
        sharedPreferences = getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
        // The global sharedPreferences is assigned before every other step, so everything later in
        // this method, including the final COUNTRIES write, can use it.
        AppInitializer.initialize(this)

        startKoin {
            // Koin 2's timing log (levels below ERROR) fails on this Kotlin's kotlin.time
            androidLogger(Level.ERROR)
            androidContext(this@App)
            modules(applicationModules)
        }

        // Initialize Hawk
        Hawk.init(this).build()

        val tracker = ActivityTracker()
        registerActivityLifecycleCallbacks(ActivityCallbacks(tracker))

        // Setup HTTP client
        RequestManager.asyncHttpClient  = AsyncHttpClient(false, 80, 443).apply {
            setTimeout(30000)
        }

        RequestManager.applyDefaultHeaders()

        //Get the assets file as a string
        val inputStream: InputStream = assets.open("countries.json")

        // The whole asset is read into one buffer sized by available() and decoded with the
        // platform default charset.
        val size: Int = inputStream.available()
        val buffer = ByteArray(size)

        inputStream.read(buffer)
        inputStream.close()

        val json = String(buffer)

        // Each key of the top-level object is a region code and its value is that region's dialing
        // prefix as a string.
        val countriesJsonObject = JSONObject(json)

        val countries = ArrayList<CountryInfo>()
        val iterator: Iterator<String> = countriesJsonObject.keys()
        while (iterator.hasNext()) {
            val code = iterator.next()
            val phone = countriesJsonObject.getString(code)
            // An empty language with a region code yields the country name in the device's current
            // language, e.g. "DE" gives "Germany" on an English device.
            val loc = Locale("", code)
            var country = CountryInfo()
            country.name = loc.displayCountry
            country.countryCode = code
            // Plus signs and hyphens are stripped, so "+1-684" is stored as "1684".
            country.phone = phone.replace("+", "").replace("-", "")
            countries.add(country)

        }

        // Sorting by display name is skipped for lists of 0 or 1 entries.
        if (countries.size > 1)
            countries.sortWith(compareBy<CountryInfo> { it.name })
        // The list is rewritten on each launch; apply() saves it asynchronously.
        sharedPreferences.edit().putString(
            "COUNTRIES",gson.toJson(countries)).apply()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Called right after the base context is attached, so the secondary dex files are loaded
        // before other app code runs.
        MultiDex.install(this)
    }

}
