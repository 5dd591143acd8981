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
import app.mobile.CountryCodeClickListener
import app.mobile.MobileNumberChangeListener
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.selectCountry.CountryInfo

class MobileNumberView : ConstraintLayout {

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
                        val optionsLayout = ViewBindings.findChildViewById<View>(contentView, R.id.options_layout)
                        if (optionsLayout != null) {
                            optionsLayout.setOnClickListener(clickListener)
                            emojiText.setOnClickListener(clickListener)
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
    }

    fun setHint(hintRes: Int?) {
        hintRes?.let {
            findViewById<TextInputLayout>(R.id.mobile_number_layout)!!.setHint(it)
        }
    }

    fun setSelection(length: Int) {
        findViewById<TextInputEditText>(R.id.mobile_number_edit)!!.setSelection(length)
    }

    fun setOnMobileNumberChangeListener(mCallback: MobileNumberChangeListener) {
        // The callback is accepted but not attached to the number field
    }

    fun setOnCountryCodeClickListener(mCallback: CountryCodeClickListener) {
        this.countryCodeClickListener = mCallback
    }

    fun setViewEnable(viewEnabled: Boolean) {
        findViewById<TextInputEditText>(R.id.mobile_number_edit)!!.isEnabled = viewEnabled
        findViewById<TextView>(R.id.country_code_text)!!.isEnabled = viewEnabled
        findViewById<TextView>(R.id.emoji_text)!!.isEnabled = viewEnabled
    }

    fun getMobileNumber(): String {
        return findViewById<TextInputEditText>(R.id.mobile_number_edit)!!.text?.toString() ?: ""
    }

    fun setCountryCode(countryInfo: CountryInfo) {
        findViewById<TextView>(R.id.emoji_text)!!.text = countryInfo.emoji
        findViewById<TextView>(R.id.country_code_text)!!.text = "+${countryInfo.phone}"
    }

    fun setError(error: String?) {
        val errorEnabled = error.isNullOrEmpty()
        findViewById<TextInputLayout>(R.id.mobile_number_layout)!!.isErrorEnabled = !errorEnabled
        if (errorEnabled) return
        findViewById<TextInputLayout>(R.id.mobile_number_layout)!!.error = error
    }

    fun setError(@StringRes error: Int?) {
        val errorEnabled = error == null || error == 0
        findViewById<TextInputLayout>(R.id.mobile_number_layout)!!.isErrorEnabled = !errorEnabled
        if (errorEnabled) return
        findViewById<TextInputLayout>(R.id.mobile_number_layout)!!.error = resources.getString(error!!)
    }

    fun setMobileNumber(mobile: String) {
        findViewById<TextInputEditText>(R.id.mobile_number_edit)!!.setText(mobile)
    }

    val clickListener = OnClickListener {
        countryCodeClickListener?.onCountryCodeClick()
    }
}
