/*
 * Holds the login screen's state: the fingerprint and PIN flags that SSOActivity seeds, and
 * whether the registration button is hidden. Each click handler sets the inherited doAction value,
 * which the activity observes and turns into navigation.
 */
package ps.mtit.hokomati.features.sso

import androidx.lifecycle.MutableLiveData
import app.models.MainViewModel2 as MainViewModel
import ps.mtit.hokomati.utils.sso.AppAuthUtil
import app.ui.helpers.EntryPoint
import app.ui.helpers.NavigationAction
import app.ui.helpers.AppPreferences as PrefsHelper

class SSOViewModel : MainViewModel() {


    val isFingerPrintSet = MutableLiveData<Boolean>().apply { value = false }
    val isPinCodeSet = MutableLiveData<Boolean> (false)
    val isHideRegistrationBtn = MutableLiveData<Boolean> (false)

    fun onClickFingerPrintBtn() {
        doAction.value = NavigationAction.GO_TO_FINGER_PRINT
    }

    fun onClickLoginBtn() {
        doAction.value = NavigationAction.GO_TO_SSO_WEB
    }

    fun onClickPinCodeBtn() {
        PrefsHelper.setFromScreen(EntryPoint.FROM_LOGIN_SSO)
        doAction.value = NavigationAction.GO_TO_PIN_CODE
    }

    fun onClickRegisterBtn() {
        doAction.value = NavigationAction.GO_TO_REGISTER
    }

    /**
     * Saves the auth state from the stored string first, then calls the inherited getPersonInfo.
     */
    fun onFingerPrintSuccess(data: String) {
        AppAuthUtil.saveAuthState(data)
        getPersonInfo()
    }

    /**
     * Registration is hidden when either flag is true. For example, a set PIN with fingerprint off
     * gives true. postValue applies the result asynchronously.
     */
    fun onStart() {
        isHideRegistrationBtn.postValue(
            when {
                isFingerPrintSet.value!! -> true
                isPinCodeSet.value!! -> true
                else -> false
            }
        )
    }

    fun onVerifyAccountUsingBankAccount() {
        doAction.value = NavigationAction.VERIFY_USING_BANK_ACCOUNT
    }

    fun onVerifyAccountUsingESchool() {
        doAction.value = NavigationAction.VERIFY_USING_ESCHOOL
    }


}
