/*
 * Lets the user pick a payment option and a delivery target for one request, then returns the
 * choice to the caller as an activity result. The request ID arrives as an intent extra and is
 * passed to the view model on start and again after a new address is added. Views are wired to the
 * view model through data binding and listeners, while loaded addresses and post offices flow back
 * through LiveData into the two dropdown adapters. Confirm runs the view model's validation before
 * packing the selected option into the result intent.
 */
package ps.mtit.hokomati.features.orderDetails.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButtonToggleGroup
import app.databinding.PaymentOptionsBinding
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.myAddresses.addAddresses.AddEditAddressActivity
import ps.mtit.hokomati.features.myAddresses.models.AddressItem
import ps.mtit.hokomati.features.orderDetails.payment.models.DeliveryOptions
import ps.mtit.hokomati.features.orderDetails.payment.models.PostOfficeItem

class PaymentOptionsActivity : BaseActivity() {

    companion object {
        private const val EXTRA_REQUEST_ID = "_REQUEST_ID_EXTRA"
        /**
         * Public so the calling screen can read the chosen option from the result intent.
         */
        const val EXTRA_PAYMENT_OPTION_ITEM = "_PAYMENT_OPTION_ITEM_EXTRA"

        fun newIntent(context: Context, requestId: String): Intent =
                Intent(context, PaymentOptionsActivity::class.java).apply {
                    putExtra(EXTRA_REQUEST_ID, requestId)
                }

        @JvmStatic fun showMessage(activity: PaymentOptionsActivity, msg: String): Any = with(activity) { showToast(msg) }
        @JvmStatic fun showPaymentOptions(activity: PaymentOptionsActivity, myAddresses: List<AddressItem>): Any = with(activity) {
            binding.myAddressesInput.setAdapter(AddressesListAdapter(binding.root.context, myAddresses))
            Unit
        }
        @JvmStatic fun updatePaymentOptions(activity: PaymentOptionsActivity, postOffices: List<PostOfficeItem>): Any = with(activity) {
            binding.postOfficesInput.setAdapter(ArrayAdapter(binding.root.context, android.R.layout.simple_list_item_1, postOffices.map { it.postOffice.name }))
            Unit
        }
        @JvmStatic fun onConfirmClick(activity: PaymentOptionsActivity, view: View?) = with(activity) {
            // Without a valid selection a toast is shown and the screen stays open.
            if (viewModel.validate().not()) {
                showToast(R.string.select_payment_option_toast)
                return@with
            }
            // The result is set before finish so the caller receives RESULT_OK with the option built
            // for this request.
            Intent().apply {
                putExtra(EXTRA_PAYMENT_OPTION_ITEM, viewModel.getPaymentOptionItem(requestId))
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        }
        @JvmStatic fun onCloseClick(activity: PaymentOptionsActivity, view: View?) = with(activity) { startNewActivityForResult(AddEditAddressActivity.newIntent(this), AddEditAddressActivity.REQUEST_CODE) }
        @JvmStatic fun onPayClick(activity: PaymentOptionsActivity, view: View?) = with(activity) {
            viewModel.updateSelectedDeliveryOption(DeliveryOptions.MY_ADDRESS)
            binding.postOfficesInput.setText(null)
            binding.postOfficesInput.isFocusable = false
        }
        @JvmStatic fun onCancelClick(activity: PaymentOptionsActivity, view: View?) = with(activity) {
            viewModel.updateSelectedDeliveryOption(DeliveryOptions.POST_OFFICE)
            binding.myAddressesInput.setText(null)
            binding.myAddressesInput.isFocusable = false
        }
        @JvmStatic fun onOptionSelected(activity: PaymentOptionsActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(activity) {
            viewModel.onPostOfficeSelected(position)
        }
        @JvmStatic fun onProviderSelected(activity: PaymentOptionsActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(activity) {
            viewModel.onMyAddressSelected(position)
        }
    }

    /**
     * Read from the intent on every access; a missing extra gives an empty string.
     */
    private val requestId: String get() = intent.getStringExtra(EXTRA_REQUEST_ID).orEmpty()
    /**
     * Resolved on first use of viewModel, which happens when initViews binds it.
     */
    private val viewModelDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PaymentOptionsViewModelInjector(this, null, null))
    private val viewModel: PaymentOptionsViewModel get() = viewModelDelegate.value as PaymentOptionsViewModel
    private lateinit var binding: PaymentOptionsBinding

    override fun shouldRegisterForActivityResult(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews and initViewModel, since both reach views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_options)
        initViews()
        initViewModel()
    }

    private fun initViews() {
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setToolbarTitle(supportActionBar, R.string.payment_options)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.deliveryServiceSwitch.setOnCheckedChangeListener(onCheckedChangeListener())
        binding.postOfficesInput.onItemClickListener = onPostOfficeItemSelectedListener()
        binding.myAddressesInput.onItemClickListener = onMyAddressItemSelectedListener()
        binding.myAddressOption.setOnClickListener(onMyAddressOptionClickedListener())
        binding.postOfficeOption.setOnClickListener(onPostOfficeOptionClickedListener())
        binding.paymentOptionsToggleGroup.addOnButtonCheckedListener(onPaymentOptionCheckedListener())
        binding.confirmButton.setOnClickListener(onConfirmClickedListener())
        binding.addAddressButton.setOnClickListener(onAddAddressClickedListener())
    }

    private fun initViewModel() {
        // init is also called again after an address is added, so it must tolerate repeat calls
        // for the same request.
        viewModel.init(requestId)
        viewModel.myAddressesLiveData.observe(this, onMyAddressesLoaded()::invoke)
        viewModel.postOfficesLiveData.observe(this, onPostOfficesLoaded()::invoke)
        viewModel.showErrorMessage.observe(this, showErrorMessage()::invoke)
    }

    private fun showErrorMessage() = PaymentOptionsDispatcher(this, 0)

    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)
        when {
            // 100 matches the request code used by the add-address button; only a successful add
            // reloads the data so the new address can appear in the list.
            requestCode == AddEditAddressActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK ->
                requestId.let { viewModel.init(it) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow goes through the same back handling as the back key, and the item
        // is still passed to super.
        if (item.itemId == android.R.id.home) {
            onNewBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A new adapter is built for every emission, so dropdown positions always index into the
     * latest address list.
     */
    private fun onMyAddressesLoaded() = PaymentOptionsDispatcher(this, 1)

    private fun onPostOfficesLoaded() = PaymentOptionsDispatcher(this, 2)

    private fun onConfirmClickedListener() = PaymentOptionsClickListener(this, 2)

    private fun onAddAddressClickedListener() = PaymentOptionsClickListener(this, 3)

    /**
     * Choosing my-address clears the post office field and makes it non-focusable, so only one
     * delivery target stays filled.
     */
    private fun onMyAddressOptionClickedListener() = PaymentOptionsClickListener(this, 0)

    /**
     * The reverse of the my-address case: the address field is cleared and made non-focusable.
     */
    private fun onPostOfficeOptionClickedListener() = PaymentOptionsClickListener(this, 1)

    private fun onPostOfficeItemSelectedListener() = PaymentOptionsItemClickListener(this, 0)

    private fun onMyAddressItemSelectedListener() = PaymentOptionsItemClickListener(this, 1)

    private fun onCheckedChangeListener() = CompoundButton.OnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
        viewModel.setIsDeliveryService(isChecked)
    }

    private fun onPaymentOptionCheckedListener() =
        MaterialButtonToggleGroup.OnButtonCheckedListener { group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean ->
            // Keeps a payment option checked when every button becomes unchecked
            if (group.checkedButtonId == View.NO_ID) {
                // Tapping the only checked button unchecks it and leaves checkedButtonId as NO_ID,
                // so that same button is checked again.
                group.check(checkedId)
            }
            // Uncheck events never reach the view model, so the last checked button stays the
            // selected payment option.
            if (isChecked)
                viewModel.selectedPaymentOptionId = checkedId
        }
}
