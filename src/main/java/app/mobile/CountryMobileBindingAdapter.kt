/*
 * Supplies static data-binding adapters for MobileNumberView, covering the country code, error
 * resource, mobile number and the listeners for clicks and number changes. setMobileNumber and
 * getMobileNumber form a two-way binding pair: the setter pushes model text into the view and
 * installs a text watcher that calls the inverse listener, which then reads the value back through
 * getMobileNumber.
 */
package app.mobile

import android.widget.EditText
import androidx.databinding.InverseBindingListener
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.selectCountry.CountryInfo
import ps.mtit.hokomati.utils.custom.views.MobileNumberView

object CountryMobileBindingAdapter {
    @JvmStatic
    fun setCountryInfo(view: MobileNumberView, countryInfo: CountryInfo?) {
        // A null country leaves the current code unchanged.
        if (countryInfo != null) view.setCountryCode(countryInfo)
    }

    @JvmStatic
    fun setMobileError(view: MobileNumberView, errorRes: Int) = view.setError(errorRes)

    @JvmStatic
    fun setMobileNumber(view: MobileNumberView, mobile: String?, listener: InverseBindingListener?) {
        // The number is written only when it differs from the view's, which stops a model update
        // from re-triggering the watcher and looping.
        if (mobile != null && mobile != view.getMobileNumber()) view.setMobileNumber(mobile)
        // Throws if the view has no mobile_number_edit child.
        val edit = view.findViewById<EditText>(R.id.mobile_number_edit)!!
        // The tag marks that a watcher is already attached, so repeated binding passes add it only
        // once per EditText.
        if (listener != null && edit.getTag(R.id.mobile_number_edit) == null) {
            edit.setTag(R.id.mobile_number_edit, listener)
            edit.addTextChangedListener(MultiModeTextWatcher(listener, 0))
        }
    }

    @JvmStatic
    fun getMobileNumber(view: MobileNumberView): String = view.getMobileNumber()

    @JvmStatic
    fun setOnCountryCodeClickListener(view: MobileNumberView, listener: CountryCodeClickListener?) {
        // Unlike the change listener below, a null here clears the click listener.
        view.countryCodeClickListener = listener
    }

    @JvmStatic
    fun setOnMobileNumberChangeListener(view: MobileNumberView, listener: MobileNumberChangeListener?) {
        // A null change listener is ignored, so an earlier listener stays attached.
        if (listener != null) view.setOnMobileNumberChangeListener(listener)
    }
}
