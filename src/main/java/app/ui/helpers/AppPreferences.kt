/*
 * Keeps app state in one shared SharedPreferences: simple flags and numbers go in directly, and
 * objects go in as Gson JSON strings under fixed keys. Writers either call putObject or edit, put
 * and apply. Readers fetch the string and parse it. When the key is missing, the JSON is the
 * literal null, or parsing throws, they fall back to a new default instance, an enum default, or
 * null. sharedPreferences must be assigned before any function here runs.
 * resetKeepLanguageAndOnBoarding clears every key except the onboarding flag and the language.
 */
package app.ui.helpers

import android.content.SharedPreferences

import com.google.gson.Gson
import com.loopj.android.http.RequestParams

import ps.mtit.hokomati.fcm.AppNotification
import ps.mtit.hokomati.features.filterOrders.FilterOrders
import ps.mtit.hokomati.features.main.UserInfo
import ps.mtit.hokomati.features.register.DraftUser
import ps.mtit.hokomati.features.selectCountry.CountryInfo
import ps.mtit.hokomati.features.selectMinistry.Ministry
import ps.mtit.hokomati.features.selectService.MinistryService
import ps.mtit.hokomati.features.verify.BankAccountDetails
import ps.mtit.hokomati.features.verify.ESchoolAccountDetails
import ps.mtit.hokomati.network.model.AppSettings

/**
 * Reading this before assignment throws UninitializedPropertyAccessException, so every function
 * below depends on it being set first.
 */
lateinit var sharedPreferences: SharedPreferences

val gson = Gson()

/**
 * A null value removes the key instead of storing the string "null", so later reads find no key
 * and return their default. apply writes to disk in the background, but reads made right after it
 * already see the new value.
 */
fun <T> putObject(value: T?, key: String) {
    val prefsEditor = sharedPreferences.edit()
    if (value == null) prefsEditor.remove(key)
    else {
        with(prefsEditor) {
            putString(key, gson.toJson(value))
        }
    }
    prefsEditor.apply()
}

/**
 * Stored as a raw string, not as JSON through putObject.
 */
fun savePinCode(pinCode: String) {
    val prefsEditor = sharedPreferences.edit()
    prefsEditor.putString("PIN_CODE", pinCode)
    prefsEditor.apply()
}

fun saveMinistryService(ministryService: MinistryService) {
    putObject(ministryService, "MINISTRY_SERVICE")
}

/**
 * Defaults to 0 when unset, which isArabic treats as Arabic.
 */
fun getLanguage(): Int {
    return sharedPreferences.getInt("LANGUAGE", 0)
}

/**
 * The result is "ar" only for language 0; any other stored int, such as 1, gives "en".
 */
fun getLanguageCode(): String = if (isArabic()) "ar" else "en"

fun getAppNotification(): AppNotification? {
    val data: String? = sharedPreferences.getString("APP_NOTIFICATION", null)
    return try {
        if (null != data) gson.fromJson(data, AppNotification::class.java) else null
    } catch (ex: Exception) {
        null
    }
}

/**
 * Never returns null. A missing key gives AppSettings(), and so does any exception Gson throws.
 * The Elvis operator covers the stored JSON null, for which fromJson returns null.
 */
fun getAppSettings(): AppSettings {
    val data: String? = sharedPreferences.getString("APP_SETTINGS", null)
    return try {
        if (null != data) gson.fromJson(data, AppSettings::class.java) ?: AppSettings() else AppSettings()
    } catch (ex: Exception) {
        AppSettings()
    }
}

/**
 * The enum is stored by putObject as a JSON string. A missing key, a null parse result, or a parse
 * failure all give APP_FOREGROUND.
 */
fun getAppStatus(): AppStatus {
    val data: String? = sharedPreferences.getString("APP_STATUS", null)
    return try {
        if (null != data) gson.fromJson(data, AppStatus::class.java) ?: AppStatus.APP_FOREGROUND
        else AppStatus.APP_FOREGROUND
    } catch (ex: Exception) {
        AppStatus.APP_FOREGROUND
    }
}

/**
 * Parses with the Type from CountryListToken rather than a class literal, as a generic ArrayList
 * needs. Every failure gives a new empty list.
 */
fun getCountries(): ArrayList<CountryInfo> {
    val countries = sharedPreferences.getString("COUNTRIES", null) ?: return ArrayList()
    return try {
        val type = CountryListToken().type
        gson.fromJson(countries, type) ?: ArrayList()
    } catch (ex: Exception) {
        ArrayList()
    }
}

fun getDraftUser(): DraftUser {
    val data: String? = sharedPreferences.getString("DRAFT_USER", null)
    return try {
        if (null != data) gson.fromJson(data, DraftUser::class.java) ?: DraftUser() else DraftUser()
    } catch (ex: Exception) {
        DraftUser()
    }
}

fun getFilterOrders(): FilterOrders {
    val data: String? = sharedPreferences.getString("FILTER_ORDERS", null)
    return try {
        if (null != data) gson.fromJson(data, FilterOrders::class.java) ?: FilterOrders() else FilterOrders()
    } catch (ex: Exception) {
        FilterOrders()
    }
}

/**
 * Reads what setFromScreen stored through putObject and falls back to FROM_UNKNOWN.
 */
fun getFromScreen(): EntryPoint {
    val data: String? = sharedPreferences.getString("FROM_SCREEN", null)
    return try {
        if (null != data) gson.fromJson(data, EntryPoint::class.java) ?: EntryPoint.FROM_UNKNOWN
        else EntryPoint.FROM_UNKNOWN
    } catch (ex: Exception) {
        EntryPoint.FROM_UNKNOWN
    }
}

fun getPersonId(): Int {
    return sharedPreferences.getInt("PERSON_ID", 0)
}

fun getRequestParams(): RequestParams {
    val data: String? = sharedPreferences.getString("REQUEST_PARAMS", null)
    return try {
        if (null != data) gson.fromJson(data, RequestParams::class.java) ?: RequestParams()
        else RequestParams()
    } catch (ex: Exception) {
        RequestParams()
    }
}

fun getMinistry(): Ministry {
    val data: String? = sharedPreferences.getString("MINISTRY", null)
    return try {
        if (null != data) gson.fromJson(data, Ministry::class.java) ?: Ministry()
        else Ministry()
    } catch (ex: Exception) {
        Ministry()
    }
}

fun getMinistryService(): MinistryService {
    val data: String? = sharedPreferences.getString("MINISTRY_SERVICE", null)
    return try {
        if (null != data) gson.fromJson(data, MinistryService::class.java) ?: MinistryService()
        else MinistryService()
    } catch (ex: Exception) {
        MinistryService()
    }
}

/**
 * The value is read as a JSON string, so Gson removes the surrounding quotes. A missing or
 * unparsable value gives "".
 */
fun getUuid(): String {
    val data: String? = sharedPreferences.getString("UUID", null)
    return try {
        if (null != data) gson.fromJson(data, String::class.java) ?: "" else ""
    } catch (ex: Exception) {
        ""
    }
}


fun getAppUser(): UserInfo {
    val data: String? = sharedPreferences.getString("APP_USER", null)
    return try {
        if (null != data) gson.fromJson(data, UserInfo::class.java) ?: UserInfo() else UserInfo()
    } catch (ex: Exception) {
        UserInfo()
    }
}

/**
 * Unlike the object getters above, this gives null when the key is missing or the parse fails, so
 * callers must handle that case.
 */
fun getBankAccountDetails(): BankAccountDetails? {
    val data: String? = sharedPreferences.getString("BANK_ACCOUNT_DETAILS", null)
    return try {
        if (null != data) gson.fromJson(data, BankAccountDetails::class.java) else null
    } catch (ex: Exception) {
        null
    }
}

fun getESchoolAccountDetails(): ESchoolAccountDetails? {
    val data: String? = sharedPreferences.getString("ESCHOOL_ACCOUNT_DETAILS", null)
    return try {
        if (null != data) gson.fromJson(data, ESchoolAccountDetails::class.java) else null
    } catch (ex: Exception) {
        null
    }
}

fun isArabic(): Boolean {
    return getLanguage() == 0
}

fun isPinCodeOn(): Boolean {
    return sharedPreferences.getBoolean("IS_PIN_CODE_ON", false)
}

/**
 * The two kept values are read before clear. Editor.clear runs before the puts in the same commit,
 * so both puts survive. For example, a stored language of 1 is still 1 afterwards, and isArabic
 * stays false.
 */
fun resetKeepLanguageAndOnBoarding() {
    val isOnBoardingShown = sharedPreferences.getBoolean("IS_SHOW_ON_BOARDING", false)
    val language = getLanguage()
    val prefsEditor = sharedPreferences.edit()
    //reset shared preferences
    prefsEditor.clear()
    //keep isOnBoardingShown
    prefsEditor.putBoolean("IS_SHOW_ON_BOARDING", isOnBoardingShown)
    //keep language
    prefsEditor.putInt("LANGUAGE", language)
    prefsEditor.apply()
}

fun setLanguage(language: Int) {
    sharedPreferences.edit().putInt("LANGUAGE", language).apply()
}

fun setDraftUser(mDraftUser: DraftUser) {
    putObject(mDraftUser, "DRAFT_USER")
}

/**
 * Stores an empty DraftUser instead of removing the key, so getDraftUser then returns that stored
 * default.
 */
fun resetDraftUser() {
    setDraftUser(DraftUser())
}

fun setFromScreen(fromScreen: EntryPoint) {
    putObject(fromScreen, "FROM_SCREEN")
}

fun setFingerPrintOn(isOn: Boolean) {
    sharedPreferences.edit().putBoolean("IS_FINGER_PRINT_ON", isOn).apply()
}

fun setPinCodeOn(isOn: Boolean) {
    sharedPreferences.edit().putBoolean("IS_PIN_CODE_ON", isOn).apply()
}
