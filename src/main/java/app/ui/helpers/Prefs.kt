/*
 * Exposes the stored preferences in three interchangeable forms: methods of the AppPreferences
 * object, top-level properties and SharedPreferences extensions. Nearly all of them forward
 * unchanged to same-named helpers in app.ui.helpers. Nothing is cached here, so every getter reads
 * again through its helper on each access. Only getObject does work of its own, turning a stored
 * JSON string back into an object with gson.
 */
package app.ui.helpers

import android.content.SharedPreferences

import ps.mtit.hokomati.fcm.AppNotification
import ps.mtit.hokomati.features.main.UserInfo
import ps.mtit.hokomati.features.register.DraftUser
import ps.mtit.hokomati.features.selectService.MinistryService

/**
 * Each member passes its arguments unchanged to the package-level helper and adds no checks of its
 * own.
 */
object AppPreferences {
    val sharedPreferences: SharedPreferences get() = app.ui.helpers.sharedPreferences
    fun getAppNotification() = app.ui.helpers.getAppNotification()
    fun getAppUser() = app.ui.helpers.getAppUser()
    fun getCountries() = app.ui.helpers.getCountries()
    fun getDraftUser() = app.ui.helpers.getDraftUser()
    fun getMinistryService() = app.ui.helpers.getMinistryService()
    fun getPersonId() = app.ui.helpers.getPersonId()
    fun isArabic() = app.ui.helpers.isArabic()
    fun isPinCodeOn() = app.ui.helpers.isPinCodeOn()
    fun <T> putObject(value: T?, key: String) = app.ui.helpers.putObject(value, key)
    /**
     * An alias of putObject; both names write through the same helper.
     */
    fun <T> saveObject(value: T?, key: String) = app.ui.helpers.putObject(value, key)
    fun resetKeepLanguageAndOnBoarding() = app.ui.helpers.resetKeepLanguageAndOnBoarding()
    fun saveMinistryService(service: MinistryService) = app.ui.helpers.saveMinistryService(service)
    fun savePinCode(pinCode: String) = app.ui.helpers.savePinCode(pinCode)
    fun setFingerPrintOn(isOn: Boolean) = app.ui.helpers.setFingerPrintOn(isOn)
    fun setFromScreen(fromScreen: EntryPoint) = app.ui.helpers.setFromScreen(fromScreen)
    fun setPinCodeOn(isOn: Boolean) = app.ui.helpers.setPinCodeOn(isOn)
}

/**
 * These custom getters have no backing fields, so each read calls the helper again and sees the
 * latest stored value.
 */
val appUser: UserInfo get() = getAppUser()
val languageCode: String get() = getLanguageCode()
val ministryService: MinistryService get() = getMinistryService()
val personId: Int get() = getPersonId()
var language: Int
    get() = getLanguage()
    set(value) = setLanguage(value)
var fromScreen: EntryPoint
    get() = getFromScreen()
    set(value) = setFromScreen(value)

val SharedPreferences.appNotification: AppNotification? get() = getAppNotification()
var SharedPreferences.draftUser: DraftUser
    get() = getDraftUser()
    set(value) = setDraftUser(value)
var SharedPreferences.fromScreen: EntryPoint
    get() = getFromScreen()
    set(value) = app.ui.helpers.setFromScreen(value)

fun SharedPreferences.getAppUser() = app.ui.helpers.getAppUser()
fun SharedPreferences.getCountries() = app.ui.helpers.getCountries()
fun SharedPreferences.getFilterOrders() = app.ui.helpers.getFilterOrders()
fun SharedPreferences.getMinistry() = app.ui.helpers.getMinistry()
fun SharedPreferences.getPersonId() = app.ui.helpers.getPersonId()
fun SharedPreferences.isArabic() = app.ui.helpers.isArabic()
fun SharedPreferences.resetKeepLanguageAndOnBoarding() = app.ui.helpers.resetKeepLanguageAndOnBoarding()
fun SharedPreferences.saveMinistryService(service: MinistryService) = app.ui.helpers.saveMinistryService(service)
fun SharedPreferences.savePinCode(pinCode: String) = app.ui.helpers.savePinCode(pinCode)
fun SharedPreferences.setFingerPrintOn(isOn: Boolean) = app.ui.helpers.setFingerPrintOn(isOn)
fun SharedPreferences.setPinCodeOn(isOn: Boolean) = app.ui.helpers.setPinCodeOn(isOn)
/**
 * Renamed on the JVM because the setter of the fromScreen extension property above already
 * compiles to setFromScreen(SharedPreferences, EntryPoint). Without the rename the two
 * declarations would clash.
 */
@JvmName("setFromScreenOf")
fun SharedPreferences.setFromScreen(fromScreen: EntryPoint) = app.ui.helpers.setFromScreen(fromScreen)
/**
 * Returns the same SharedPreferences through apply, so writes can be chained.
 */
fun <T> SharedPreferences.putObject(value: T?, key: String): SharedPreferences = apply { app.ui.helpers.putObject(value, key) }
/**
 * A missing key gives a null string, which gson turns into null. Malformed JSON or a type mismatch
 * throws inside runCatching and also comes back as null, so a null result can't tell an absent
 * value from a corrupt one.
 */
fun <T> SharedPreferences.getObject(key: String, cls: Class<T>): T? =
    runCatching { gson.fromJson(getString(key, null), cls) }.getOrNull()
