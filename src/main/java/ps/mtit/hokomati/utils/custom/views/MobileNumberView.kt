/*
 * Combines a phone number field with a country code area, inflated from mobile_number_view and
 * held in the r instance that initViews builds. Both constructors run initViews, which requires
 * five children, stores four of them plus the root in viewBinding, and makes taps on the options
 * area and on n call countryCodeClickListener. The other methods read or write the field, its
 * layout's hint and error, and the country texts through viewBinding, so they work only after
 * initViews has completed. setCountryCode fills the country texts from a CountryInfo, and
 * getMobileNumber returns the field's current text.
 */
package ps.mtit.hokomati.utils.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.r
import app.mobile.CountryCodeClickListener
import app.mobile.MobileNumberChangeListener
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.selectCountry.CountryInfo

class MobileNumberView : ConstraintLayout {

    /**
     * Set once by initViews after every child is found; accessing it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: r

    /**
     * Read by clickListener at tap time, so it can be set after the view is built; while it is
     * null, taps do nothing.
     */
    var countryCodeClickListener: CountryCodeClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    fun initViews() {
        val contentView = LayoutInflater.from(context)
                .inflate(R.layout.mobile_number_view, this, false)
        addView(contentView)

        // Every child is required; the id of the first missing one is reported
        var missingId = R.id.mobile_number_edit
        // If the number field and its layout exist but country_code_text does not, missingId is
        // R.id.country_code_text when the lookups fall through.
        val mobileNumberEdit = ViewBindings.findChildViewById<TextInputEditText>(contentView, R.id.mobile_number_edit)
        if (mobileNumberEdit != null) {
            missingId = R.id.mobile_number_layout
            val layout = ViewBindings.findChildViewById<TextInputLayout>(contentView, R.id.mobile_number_layout)
            if (layout != null) {
                missingId = R.id.country_code_text
                val countryCodeText = ViewBindings.findChildViewById<TextView>(contentView, R.id.country_code_text)
                if (countryCodeText != null) {
                    missingId = R.id.emoji_text
                    val emojiText = ViewBindings.findChildViewById<TextView>(contentView, R.id.emoji_text)
                    if (emojiText != null) {
                        missingId = R.id.options_layout
                        // Only checked and given the click handler; it is not stored in
                        // viewBinding.
                        val optionsLayout = ViewBindings.findChildViewById<View>(contentView, R.id.options_layout)
                        if (optionsLayout != null) {
                            // b holds the number field, l its layout, m the country code and n the flag
                            val binding = r()
                            binding.c_2 = contentView as ConstraintLayout
                            binding.b = mobileNumberEdit
                            binding.l = layout
                            binding.m = countryCodeText
                            binding.n = emojiText
                            viewBinding = binding

                            // The options area and n share one listener, so a tap on either
                            // triggers the same callback.
                            optionsLayout.setOnClickListener(clickListener)
                            (viewBinding.n as TextView).setOnClickListener(clickListener)
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
    }

    fun setHint(hintRes: Int?) {
        // A null resource leaves the current hint unchanged.
        hintRes?.let {
            (viewBinding.l as TextInputLayout).setHint(it)
        }
    }

    /**
     * length must lie within the current text, otherwise the framework throws
     * IndexOutOfBoundsException.
     */
    fun setSelection(length: Int) {
        (viewBinding.b as TextInputEditText).setSelection(length)
    }

    fun setOnMobileNumberChangeListener(mCallback: MobileNumberChangeListener) {
        // The callback is accepted but not attached to the number field
    }

    fun setOnCountryCodeClickListener(mCallback: CountryCodeClickListener) {
        this.countryCodeClickListener = mCallback
    }

    /**
     * optionsLayout is not changed here, so taps on it keep reaching clickListener whatever
     * viewEnabled is.
     */
    fun setViewEnable(viewEnabled: Boolean) {
        (viewBinding.b as TextInputEditText).isEnabled = viewEnabled
        (viewBinding.m as TextView).isEnabled = viewEnabled
        (viewBinding.n as TextView).isEnabled = viewEnabled
    }

    fun getMobileNumber(): String {
        // Falls back to an empty string when the field has no text object; the value is returned
        // untrimmed.
        return (viewBinding.b as TextInputEditText).text?.toString() ?: ""
    }

    /**
     * The plus sign is added here, so a phone of "44" shows "+44", while a phone that already
     * starts with + would show two.
     */
    fun setCountryCode(countryInfo: CountryInfo) {
        (viewBinding.n as TextView).text = countryInfo.emoji
        (viewBinding.m as TextView).text = "+${countryInfo.phone}"
    }

    /**
     * errorEnabled is true when there is no error, so the layout's flag receives its negation;
     * null or "" clears the error, and any other text turns it on and shows it.
     */
    fun setError(error: String?) {
        val errorEnabled = error.isNullOrEmpty()
        (viewBinding.l as TextInputLayout).isErrorEnabled = !errorEnabled
        if (errorEnabled) return
        (viewBinding.l as TextInputLayout).error = error
    }

    /**
     * A null or zero resource id counts as no error, e.g. setError(0) clears it; any other id is
     * resolved through resources and throws Resources.NotFoundException if it does not exist.
     */
    fun setError(@StringRes error: Int?) {
        val errorEnabled = error == null || error == 0
        (viewBinding.l as TextInputLayout).isErrorEnabled = !errorEnabled
        if (errorEnabled) return
        (viewBinding.l as TextInputLayout).error = resources.getString(error!!)
    }

    /**
     * Replaces the whole text; call setSelection(mobile.length) afterwards to put the cursor at
     * the end.
     */
    fun setMobileNumber(mobile: String) {
        (viewBinding.b as TextInputEditText).setText(mobile)
    }

    /**
     * Property initialisers run before any secondary constructor body, so this listener already
     * exists when initViews attaches it, even though it is declared last.
     */
    val clickListener = OnClickListener {
        countryCodeClickListener?.onCountryCodeClick()
    }
}
