/*
 * Serves both as a network response callback and as an inverse-binding listener, with target cast
 * to a different type for each role. As a response callback it stops the loading state and either
 * stores the app settings or publishes the error text. As an inverse listener it copies the login
 * identity field into the view model.
 */
package app.tasks

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.databinding.LoginBinding
import app.models.MainViewModel2
import app.ui.helpers.putObject
import com.google.gson.Gson
import net.ixleza.ResponseCallback
import ps.mtit.hokomati.network.model.AppResponse
import ps.mtit.hokomati.network.model.AppSettings

// kind 21: password complexity response of MainViewModel2; kind 26: identity number field of LoginBinding
class EmailTextWatcher(val target: Any, val kind: Int) : ResponseCallback, InverseBindingListener {
    /**
     * target must be a MainViewModel2 here.
     */
    override fun onSuccess(response: String) {
        (target as MainViewModel2).isLoading.value = false
        // Gson returns null for empty input, so a default AppResponse is used and success can
        // still be read.
        val res = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
        // Settings are stored under the APP_SETTINGS key only when the response reports success.
        if (res.success) putObject(res.getCustomDataAsObject(AppSettings::class), "APP_SETTINGS")
    }

    /**
     * Loading is stopped before the raw response text is shown as the error message.
     */
    override fun onFailure(response: String) {
        (target as MainViewModel2).apply {
            isLoading.value = false
            showErrorMessage.value = response
        }
    }

    /**
     * target must be a LoginBinding here. A null view model or identityNumber is skipped.
     */
    override fun onChange() {
        (target as LoginBinding).let {
            it.mViewModel?.identityNumber?.value = TextViewBindingAdapter.getTextString(it.firstEditText)
        }
    }
}
