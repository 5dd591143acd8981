/*
 * Backs the settings screen, filling profile fields and preference switches from the current app
 * user and shared preferences, and turning button and switch events into navigation actions on
 * doAction. The inherited doAction and showErrorMessageRes streams are how this class reaches its
 * screen. Choosing a language updates the label, the stored language index and the app-wide
 * locale, then posts the new language code to the server.
 */
package ps.mtit.hokomati.features.main.settings

import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.MutableLiveData
import net.ixleza.ResponseCallback
import app.ui.helpers.EntryPoint
import app.ui.helpers.NavigationAction
import app.ui.helpers.appUser
import app.ui.helpers.fromScreen
import app.ui.helpers.language as appLanguage
import app.ui.helpers.languageCode
import app.ui.helpers.sharedPreferences
import app.livedata.EventLiveData
import app.models.MainViewModel2 as MainViewModel
import org.json.JSONObject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.network.RequestManager

class SettingsViewModel : MainViewModel() {

    /**
     * Index into languages, taken from the stored app language in onStart and replaced by
     * handleSelectedLanguage.
     */
    var selectedLanguageIndex = 0
    /**
     * Must be filled before onStart or handleSelectedLanguage runs, because both index into it
     * directly and an empty list throws IndexOutOfBoundsException.
     */
    var languages = arrayListOf<String>()
    val showLanguagesDialog = EventLiveData<Boolean>()
    val userImage = MutableLiveData("")
    val placeHolder = MutableLiveData(R.drawable.user_bg)
    val fullName = MutableLiveData("")
    val identityNumber = MutableLiveData("")
    val language = MutableLiveData("")
    val mobile = MutableLiveData("")
    val email = MutableLiveData("")
    /**
     * Starts from the same preference key that the notification switch writes, defaulting to on
     * when the key has never been stored.
     */
    val isNotificationOn = MutableLiveData(sharedPreferences.getBoolean("IS_NOTIFICATION_ON" , true))
    val isPinCodeSet = MutableLiveData(false)
    val isFingerPrintSet = MutableLiveData(false)
    val isFingerPrintEnabled = MutableLiveData(false)
    val isPinCodeEnabled = MutableLiveData(true)
    val version = MutableLiveData("V1.1.6/49")
    val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            // Only react to changes made by the user, not to bound state updates
            if (buttonView!=null && buttonView.isPressed){
                when(buttonView.id){
                    // The pin and fingerprint branches ignore isChecked and only navigate.
                    R.id.pinCodeSwitch ->{
                        doAction.value = NavigationAction.GO_TO_PIN_CODE
                    }

                    R.id.isNotificationOnSwitch ->{
                        // Persisting here keeps the stored flag in step with the switch, and the
                        // message stream is reused to show an on or off confirmation.
                        sharedPreferences.edit().putBoolean("IS_NOTIFICATION_ON" , isChecked).apply()
                        showErrorMessageRes.value = if (isChecked) R.string.notification_on else R.string.notification_off
                    }

                    R.id.fingerPrintSwitch ->{
                        doAction.value = NavigationAction.GO_TO_FINGER_PRINT
                    }
                }
            }
    }

    fun onStart() {
        val user = appUser
        fullName.value = user.getFullName()
        identityNumber.value = user.identityNo
        // Holds the user's id as text, not an image address.
        userImage.value = user.id.toString()
        mobile.value = user.phoneNumber
        email.value = user.emailAddress
        selectedLanguageIndex = appLanguage
        // Example: with languages of English and Arabic and a stored index of 1, the label shows
        // Arabic.
        language.value = languages[selectedLanguageIndex]
    }

    fun onClickAppLanguageBtn() {
        showLanguagesDialog.value = true
    }

    fun onClickChangeEmailBtn() {
        doAction.value = NavigationAction.GO_TO_CHANGE_EMAIL
    }

    fun onClickChangePasswordBtn() {
        // Set before emitting the action so the shared entry point already reads change-password
        // when any observer of doAction runs.
        fromScreen = EntryPoint.FROM_CHANGE_PASSWORD
        doAction.value = NavigationAction.GO_TO_RESET_PASSWORD
    }

    fun onClickChangeMobileBtn() {
        doAction.value = NavigationAction.GO_TO_CHANGE_MOBILE
    }

    fun onClickRequestComplaintBtn() {
        doAction.value = NavigationAction.GO_TO_REQUEST_COMPLAINT
    }

    fun onClickChangeSecretQuestionBtn() {
        doAction.value = NavigationAction.GO_TO_CHANGE_SECRET_QUESTION
    }

    fun onClickEditShortcutsBtn() {
        doAction.value = NavigationAction.GO_TO_EDIT_SHORTCUTS
    }

    fun onClickSignOutBtn() {
        logout()
    }


    fun onClickPrivacyPolicyBtn(){
        doAction.value = NavigationAction.GO_TO_PRIVACY
    }

    fun onClickTermsBtn(){
        doAction.value = NavigationAction.GO_TO_TERMS
    }

    fun handleSelectedLanguage(index: Int) {
        language.value = languages[index]
        selectedLanguageIndex = index
        // The stored index is written before languageCode is read for the locale tags and for the
        // request below.
        appLanguage = selectedLanguageIndex
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(languageCode)
        AppCompatDelegate.setApplicationLocales(appLocale)

        changeLanguage()
    }

    /**
     * Sends the chosen language code as languageName in a JSON body. Both callbacks are empty, so
     * the locale switch already made stands whatever the server replies.
     */
    private fun changeLanguage() {
        val json = JSONObject()
        json.put("languageName",languageCode)
        RequestManager.postJsonObject("https://sso.portal.example/api/services/app/Profile/ChangeLanguage", json, object :
            ResponseCallback {
            override fun onSuccess(response: String) {}

            override fun onFailure(response: String) {}
        })
    }


}
