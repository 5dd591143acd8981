package app.callbacks

import app.models.MainViewModel2
import app.ui.helpers.NavigationAction
import net.ixleza.ResponseCallback

// Either way the session ends and the SSO screen opens; the flag only controls the error message.
class LogoutResponseHandler(private val viewModel: MainViewModel2, private val showErrorMessage: Boolean) : ResponseCallback {
    override fun onSuccess(response: String) {
        viewModel.isLoading.value = false
        viewModel.doAction.value = NavigationAction.GO_TO_SSO
    }

    override fun onFailure(response: String) {
        viewModel.isLoading.value = false
        if (showErrorMessage) viewModel.showErrorMessage.value = response
        viewModel.doAction.value = NavigationAction.GO_TO_SSO
    }
}
