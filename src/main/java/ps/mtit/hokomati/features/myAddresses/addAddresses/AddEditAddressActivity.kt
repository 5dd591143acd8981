/*
 * Shows a form for creating a new saved address or editing one passed in the launching Intent, and
 * closes with RESULT_OK once the view model reports a successful save. Text typed into the name,
 * postal code and description fields is copied into the view model, dropdown picks go through item
 * click listeners built with this activity, and the save button asks the view model to add or
 * edit. The view model answers through LiveData observed in initViewModel, and the companion's
 * static handlers take the activity as a parameter to fill the dropdowns, preload an edited
 * address, show field errors, show a toast or close the screen. In onCreate, initViews runs before
 * initViewModel, so all view listeners exist before the view model is initialised.
 */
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
import android.widget.AdapterView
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

    /**
     * The address is read from the Intent on every access rather than stored. It is null when the
     * screen was opened to add an address, and that null is what makes isEditMode false.
     */
    private val address: AddressItem?
        get() = intent?.getParcelableExtra(EXTRA_ADDRESS)

    private val isEditMode: Boolean
        get() = address != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and bound in one step. binding must be set here before initViews
        // or any observer touches a view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address)
        initViews()
        initViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // onNewBackPressed comes from BaseActivity. The superclass result is still returned
            // for every item, including home.
            onNewBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initViews() {

        setSupportActionBar(binding.toolbarLayout.toolbar)
        setToolbarTitle(supportActionBar, if (isEditMode) R.string.screen_title_edit_address else R.string.screen_title_add_address)

        // The hint carries a ClickableSpan, and LinkMovementMethod is what lets a TextView deliver
        // taps to it.
        binding.invalidPostalCodeTextView.apply {
            text = invalidPostalCodeMessageSpannable
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Each watcher copies the full text into the view model after every edit, so the view
        // model holds the latest field contents when save is pressed. setText in
        // prepareAddressDetails also goes through these watchers.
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
                // A postal code error set by onValidationErrors is cleared as soon as the user
                // edits this field. No other field clears its error here.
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

        // Both dropdowns use the same listener class, told apart by the second argument: 0 for
        // governorate and 1 for locality.
        binding.governorateAutoCompleteTextView.setOnItemClickListener(AddEditAddressItemClickListener(this, 0))

        binding.localityAutoCompleteTextView.setOnItemClickListener(AddEditAddressItemClickListener(this, 1))

        binding.saveButton.setOnClickListener {
            viewModel.addEditAddress()
        }

    }

    private fun initViewModel() {

        // The view model receives the address before any observer is registered. In add mode the
        // address is null.
        viewModel.init(address)

        // Each observer is an AddEditAddressActivityFunction built with this activity and a
        // distinct number. Observing with this activity ties every observer to the activity's
        // lifecycle.
        viewModel.allGovernorateLiveData.observe(this,
            AddEditAddressActivityFunction(this, 1)::invoke)

        viewModel.selectedGovernorateItemLiveData.observe(this,
            AddEditAddressActivityFunction(this, 2)::invoke)

        viewModel.selectedLocalityItemLiveData.observe(this,
            AddEditAddressActivityFunction(this, 3)::invoke)

        viewModel.allLocalityLiveData.observe(this,
            AddEditAddressActivityFunction(this, 4)::invoke)

        viewModel.addressItemLiveData.observe(this,
            AddEditAddressActivityFunction(this, 5)::invoke)

        viewModel.validationErrorsLiveData.observe(this,
            AddEditAddressActivityFunction(this, 6)::invoke)

        viewModel.showErrorMessage.observe(this,
            AddEditAddressActivityFunction(this, 7)::invoke)

        viewModel.isSuccessResponse.observe(this,
            AddEditAddressActivityFunction(this, 0)::invoke)

    }

    /**
     * Missing personAddress fields become empty text, and a missing governorate id is passed as
     * -1. Because setText fires the text watchers, the view model's title, postal code and
     * description are updated too, and any postal code error is cleared.
     */
    private fun prepareAddressDetails(addressItem: AddressItem) {
        binding.addressNameTextInputEditText.setText(addressItem.personAddress?.addressTitle.orEmpty())
        binding.addressDescriptionTextInputEditText.setText(addressItem.personAddress?.addressDescription.orEmpty())
        binding.postalCodeTextInputEditText.setText(addressItem.personAddress?.postalCode.orEmpty())
        viewModel.setSelectedGovernorateItem(addressItem.personAddress?.governorateId
            ?: -1)
    }

    /**
     * The URL opens in a Custom Tab whose toolbar uses colorPrimary.
     */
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

            // The span starts at the colon itself, so the colon is coloured too. The end index
            // always works out to the message length. For example, with a 40 character message and
            // the colon at 25, the substring from 25 has 15 characters, and 25 + 15 = 40.
            val mainTitleSeparatorIndex = message.indexOf(":")
            val partialColorSpanEndIndex =
                mainTitleSeparatorIndex + message.substring(mainTitleSeparatorIndex,
                    message.length).length
            // Both spans use the same range, so the tappable text and the coloured text match
            // exactly.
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

        /**
         * The key joins a fixed prefix with the fully qualified class name.
         */
        private val EXTRA_ADDRESS = "_ADDRESS_EXTRA"+AddEditAddressActivity::class.java.name

        /**
         * Passing no address, or null, leaves the extra out, and that is how the screen ends up in
         * add mode.
         */
        fun newIntent(context: Context, address: AddressItem? = null): Intent {
            val intent = Intent(context, AddEditAddressActivity::class.java)
            if (address != null) intent.putExtra(EXTRA_ADDRESS, address)
            return intent
        }

        /**
         * The handler only acts when the row view is a MaterialTextView. It passes the row's
         * visible text, so the governorate is matched by its displayed name rather than by its
         * position.
         */
        @JvmStatic fun onGovernorateItemClicked(activity: AddEditAddressActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(activity) {
            if (view is MaterialTextView) {
                viewModel.onGovernorateSelected(view.text)
            }
        }

        /**
         * Unlike governorates, the locality is picked by its position in the dropdown. The adapter
         * list in onLocalitiesLoaded is mapped from the localities in their given order, so the
         * position indexes that same order.
         */
        @JvmStatic fun onLocalityItemSelected(activity: AddEditAddressActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(activity) {
            viewModel.onLocalitySelected(position)

        }

        /**
         * The previous governorate adapter is replaced with the localized names in list order. An
         * empty list leaves the dropdown with no entries.
         */
        @JvmStatic fun onGovernoratesLoaded(activity: AddEditAddressActivity, governorateList: List<GovernorateItem>): Any? =
            run {
                val items = governorateList.map { it.localizedGovernorate }
                val adapter =
                    ArrayAdapter(activity.binding.root.context, android.R.layout.simple_list_item_1, items)
                activity.binding.governorateAutoCompleteTextView.setAdapter(adapter)
            }

        /**
         * Passing false as the filter argument sets the text without filtering the dropdown
         * suggestions.
         */
        @JvmStatic fun onGovernorateItemChanged(activity: AddEditAddressActivity, governorateItem: GovernorateItem): Any? =
            run {
                activity.binding.governorateAutoCompleteTextView.setText(governorateItem.localizedGovernorate,
                    false)
            }

        /**
         * A null locality clears the selection and empties the field. Otherwise the text is taken
         * from the current adapter at the position the view model reports, so the locality adapter
         * must already be set. When the view model returns no position, the field is left
         * unchanged.
         */
        @JvmStatic fun onLocalityItemChanged(activity: AddEditAddressActivity, localityItem: LocalityItem?): Any? =
            run {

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

        /**
         * The previous locality adapter is replaced, in list order, by the localized names. The
         * positions used by onLocalitySelected and getLocalityItemPosition refer to this list.
         */
        @JvmStatic fun onLocalitiesLoaded(activity: AddEditAddressActivity, localities: List<LocalityItem>): Any? =
            run {
                val items = localities.map { it.localizedLocality }
                val adapter =
                    ArrayAdapter(activity.binding.root.context, android.R.layout.simple_list_item_1, items)
                activity.binding.localityAutoCompleteTextView.setAdapter(adapter)
            }

        /**
         * In edit mode this copies the loaded address into the form through prepareAddressDetails.
         */
        @JvmStatic fun onAddressItemLoaded(activity: AddEditAddressActivity, it: AddressItem): Any? =
            run {
                activity.prepareAddressDetails(it)
            }

        /**
         * Each reported error sets its message on the field it belongs to. Two postal code errors
         * in one list target the same layout, so the later one replaces the earlier. The
         * description length message is formatted with ADDRESS_DESCRIPTION_MAX_LENGTH.
         */
        @JvmStatic fun onValidationErrors(activity: AddEditAddressActivity, validationErrors: List<AddEditAddressValidationErrors>): Any? =
            run {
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
                                error = activity.getString(it.stringRes, AddAddressViewModel.ADDRESS_DESCRIPTION_MAX_LENGTH)
                                isErrorEnabled = true
                            }
                        }

                    }
                }
            }


        /**
         * This closes the screen with RESULT_OK and no data Intent.
         */
        @JvmStatic fun onSaveSucceeded(activity: AddEditAddressActivity, it: Boolean): Any? =
            run {

                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

        /**
         * The message may be null, and it is passed to BaseActivity.showToast as it is.
         */
        @JvmStatic fun onErrorMessage(activity: AddEditAddressActivity, msg: String?): Any? =
            run {

                activity.showToast(msg)

            }

    }
}
