package ps.mtit.hokomati.features.myAddresses.addAddresses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.textview.MaterialTextView
import app.databinding.AddEditAddressBinding
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.myAddresses.models.AddressItem
import ps.mtit.hokomati.features.myAddresses.models.GovernorateItem
import ps.mtit.hokomati.features.myAddresses.models.LocalityItem

class AddEditAddressActivity : BaseActivity() {

    private val viewModel: AddAddressViewModel by inject()

    private lateinit var binding: AddEditAddressBinding

    private val address: AddressItem?
        get() = intent?.getParcelableExtra(EXTRA_ADDRESS)

    private val isEditMode: Boolean
        get() = address != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address)
        initViews()
        initViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onNewBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initViews() {

        setSupportActionBar(binding.toolbarLayout.toolbar)
        setToolbarTitle(supportActionBar, if (isEditMode) R.string.screen_title_edit_address else R.string.screen_title_add_address)

        binding.invalidPostalCodeTextView.apply {
            text = invalidPostalCodeMessageSpannable
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.addressNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.addressTitle = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.postalCodeTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.postalCodeTextInputLayout.apply {
                    error = null
                    isErrorEnabled = false
                }
                viewModel.postalCode = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.addressDescriptionTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.addressDescription = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.governorateAutoCompleteTextView.setOnItemClickListener { parent, view, position, id ->
            if (view is MaterialTextView) {
                viewModel.onGovernorateSelected(view.text)
            }
        }

        binding.localityAutoCompleteTextView.setOnItemClickListener { parent, view, position, id ->
            viewModel.onLocalitySelected(position)

        }

        binding.saveButton.setOnClickListener {
            viewModel.addEditAddress()
        }

    }

    private fun initViewModel() {

        viewModel.init(address)

        viewModel.allGovernorateLiveData.observe(this,
            onGovernoratesLoaded(this))

        viewModel.selectedGovernorateItemLiveData.observe(this,
            onGovernorateItemChanged(this))

        viewModel.selectedLocalityItemLiveData.observe(this,
            onLocalityItemChanged(this))

        viewModel.allLocalityLiveData.observe(this,
            onLocalitiesLoaded(this))

        viewModel.addressItemLiveData.observe(this,
            onAddressItemLoaded(this))

        viewModel.validationErrorsLiveData.observe(this,
            onValidationErrors(this))

        viewModel.showErrorMessage.observe(this,
            onErrorMessage(this))

        viewModel.isSuccessResponse.observe(this,
            onSaveSucceeded(this))

    }

    private fun prepareAddressDetails(addressItem: AddressItem) {
        binding.addressNameTextInputEditText.setText(addressItem.personAddress?.addressTitle.orEmpty())
        binding.addressDescriptionTextInputEditText.setText(addressItem.personAddress?.addressDescription.orEmpty())
        binding.postalCodeTextInputEditText.setText(addressItem.personAddress?.postalCode.orEmpty())
        viewModel.setSelectedGovernorateItem(addressItem.personAddress?.governorateId
            ?: -1)
    }

    fun openCustomTab(url: String) {
        val customTabsIntentBuilder = CustomTabsIntent.Builder()
        customTabsIntentBuilder.setToolbarColor(this.let {
            ContextCompat.getColor(it, R.color.colorPrimary)
        })
        val customTabsIntent = customTabsIntentBuilder.build()
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }

    // The part of the message from the colon on is coloured and opens the postal code website
    private val invalidPostalCodeMessageSpannable: SpannableString
        get() {
            val message = getString(R.string.hint_invalid_postal_code)
            val spannable = SpannableString(message)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    openCustomTab(PALESTINIAN_POSTAL_CODE_WEBSITE)
                }
            }

            val mainTitleSeparatorIndex = message.indexOf(":")
            val partialColorSpanEndIndex =
                mainTitleSeparatorIndex + message.substring(mainTitleSeparatorIndex,
                    message.length).length
            spannable.setSpan(clickableSpan,
                mainTitleSeparatorIndex,
                partialColorSpanEndIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),
                mainTitleSeparatorIndex,
                partialColorSpanEndIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return spannable
        }

    companion object {

        const val REQUEST_CODE = 100

        private const val PALESTINIAN_POSTAL_CODE_WEBSITE = "https://postcode.palestine.ps/"

        private val EXTRA_ADDRESS = "_ADDRESS_EXTRA"+AddEditAddressActivity::class.java.name

        fun newIntent(context: Context, address: AddressItem? = null): Intent {
            val intent = Intent(context, AddEditAddressActivity::class.java)
            if (address != null) intent.putExtra(EXTRA_ADDRESS, address)
            return intent
        }

        private fun onGovernoratesLoaded(activity: AddEditAddressActivity): (List<GovernorateItem>) -> Unit =
            { governorateList ->
                val items = governorateList.map { it.localizedGovernorate }
                val adapter =
                    ArrayAdapter(activity.binding.root.context, android.R.layout.simple_list_item_1, items)
                activity.binding.governorateAutoCompleteTextView.setAdapter(adapter)
            }

        private fun onGovernorateItemChanged(activity: AddEditAddressActivity): (GovernorateItem) -> Unit =
            { governorateItem ->
                activity.binding.governorateAutoCompleteTextView.setText(governorateItem.localizedGovernorate,
                    false)
            }

        private fun onLocalityItemChanged(activity: AddEditAddressActivity): (LocalityItem?) -> Unit =
            { localityItem ->

                if (localityItem == null) {
                    activity.binding.localityAutoCompleteTextView.clearListSelection()
                    activity.binding.localityAutoCompleteTextView.setText(null)
                } else {
                    activity.viewModel.getLocalityItemPosition()?.let {
                        activity.binding.localityAutoCompleteTextView.setText(activity.binding.localityAutoCompleteTextView.adapter.getItem(it)
                            .toString(),
                            false)
                    }
                }

            }

        private fun onLocalitiesLoaded(activity: AddEditAddressActivity): (List<LocalityItem>) -> Unit =
            { localities ->
                val items = localities.map { it.localizedLocality }
                val adapter =
                    ArrayAdapter(activity.binding.root.context, android.R.layout.simple_list_item_1, items)
                activity.binding.localityAutoCompleteTextView.setAdapter(adapter)
            }

        private fun onAddressItemLoaded(activity: AddEditAddressActivity): (AddressItem) -> Unit =
            {
                activity.prepareAddressDetails(it)
            }

        private fun onValidationErrors(activity: AddEditAddressActivity): (List<AddEditAddressValidationErrors>) -> Unit =
            { validationErrors ->
                validationErrors.forEach {
                    when (it) {

                        AddEditAddressValidationErrors.ADDRESS_TITLE_REQUIRED -> {
                            activity.binding.addressNameTextInputLayout.apply {
                                error = activity.getString(it.stringRes)
                                isErrorEnabled = true
                            }
                        }

                        AddEditAddressValidationErrors.POSTAL_CODE_REQUIRED -> {
                            activity.binding.postalCodeTextInputLayout.apply {
                                error = activity.getString(it.stringRes)
                                isErrorEnabled = true
                            }
                        }

                        AddEditAddressValidationErrors.POSTAL_CODE_INVALID -> {
                            activity.binding.postalCodeTextInputLayout.apply {
                                error = activity.getString(it.stringRes)
                                isErrorEnabled = true
                            }
                        }

                        AddEditAddressValidationErrors.GOVERNORATE_REQUIRED -> {
                            activity.binding.governorateTextInputLayout.apply {
                                error = activity.getString(it.stringRes)
                                isErrorEnabled = true
                            }
                        }

                        AddEditAddressValidationErrors.LOCALITY_REQUIRED -> {
                            activity.binding.localityTextInputLayout.apply {
                                error = activity.getString(it.stringRes)
                                isErrorEnabled = true
                            }
                        }

                        AddEditAddressValidationErrors.ADDRESS_DESCRIPTION_EXCEEDS_MAX_LENGTH -> {
                            activity.binding.addressDescriptionTextInputLayout.apply {
                                error = activity.getString(it.stringRes, 250)
                                isErrorEnabled = true
                            }
                        }

                    }
                }
            }


        private fun onSaveSucceeded(activity: AddEditAddressActivity): (Boolean) -> Unit =
            {

                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

        private fun onErrorMessage(activity: AddEditAddressActivity): (String) -> Unit =
            { msg ->

                activity.showToast(msg)

            }

    }
}
