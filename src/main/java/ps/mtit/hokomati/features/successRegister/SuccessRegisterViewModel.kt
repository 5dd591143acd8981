/*
 * onClickLoginBtn posts GO_TO_SSO_WEB into the inherited doAction, and onStart does nothing.
 */
package ps.mtit.hokomati.features.successRegister

import app.ui.helpers.NavigationAction
import app.models.MainViewModel2

class SuccessRegisterViewModel : MainViewModel2() {

    fun onStart() {

    }

    fun onClickLoginBtn() {
        doAction.value = NavigationAction.GO_TO_SSO_WEB
    }
}
