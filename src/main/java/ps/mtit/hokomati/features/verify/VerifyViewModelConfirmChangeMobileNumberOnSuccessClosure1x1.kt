/*
 * Handles the reply to a mobile-number change confirmation. On success it ends loading, posts the
 * changed-number string resource and requests navigation to the success-verify screen. On failure
 * it ends loading and shows the message of the AppError passed in at construction, not the
 * response text.
 */
package ps.mtit.hokomati.features.verify

import net.ixleza.ResponseCallback
import app.ui.helpers.NavigationAction
import ps.mtit.hokomati.R
import ps.mtit.hokomati.network.model.AppError

class VerifyViewModelConfirmChangeMobileNumberOnSuccessClosure1x1(
    private val viewModel: VerifyViewModel,
    private val error: AppError
) : ResponseCallback {
    override fun onSuccess(response: String) {
        viewModel.isLoading.value = false
        viewModel.showErrorMessageRes.value = R.string.mobile_number_changed_success
        viewModel.doAction.value = NavigationAction.GO_TO_SUCCESS_VERIFY
    }

    override fun onFailure(response: String) {
        viewModel.isLoading.value = false
        viewModel.showErrorMessage.value = error.message
    }
}
