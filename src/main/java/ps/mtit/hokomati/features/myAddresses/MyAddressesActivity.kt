/*
 * Shows the user's saved addresses in a list fed by MyAddressesViewModel and lets the user add,
 * edit or delete them. Adding and editing open AddEditAddressActivity for a result, and a
 * successful result makes the view model refresh. Deleting asks for confirmation first. The
 * companion functions take the activity explicitly and run against its binding, adapter and view
 * model.
 */
package ps.mtit.hokomati.features.myAddresses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.MyAddressesBinding
import app.ui.helpers.DialogUtils
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.myAddresses.addAddresses.AddEditAddressActivity
import ps.mtit.hokomati.features.myAddresses.models.AddressItem

class MyAddressesActivity : BaseActivity() {

    private lateinit var binding: MyAddressesBinding

    override fun shouldRegisterForActivityResult(): Boolean {
        return true
    }

    companion object {
        /**
         * A plain explicit intent with no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, MyAddressesActivity::class.java)
        }

        /**
         * Opens the edit screen for the given address under the same request code as adding, so
         * both kinds of result go through one check in onNewActivityResult.
         */
        @JvmStatic fun onEditAddress(activity: MyAddressesActivity, it: AddressItem): Any = with(activity) { startNewActivityForResult(AddEditAddressActivity.newIntent(this , it),AddEditAddressActivity.REQUEST_CODE) }
        @JvmStatic fun onDeleteClicked(activity: MyAddressesActivity, it: AddressItem): Any = with(activity) { onDeleteAddress(it) }
        @JvmStatic fun onErrorMessage(activity: MyAddressesActivity, it: String?): Any = with(activity) { showToast(it) }
        /**
         * Attaches the adapter again on every emission, then hands the list over. A null list is
         * passed on to submitList unchanged.
         */
        @JvmStatic fun onAddressesLoaded(activity: MyAddressesActivity, list: List<AddressItem>?): Any = with(activity) {
            binding.addressList.adapter = myAddressesAdapter
            myAddressesAdapter.submitList(list)
        }
    }

    private val viewModel: MyAddressesViewModel by inject()

    private fun initViewModel() {
        viewModel.showErrorMessage.observe(this, MyAddressesActivityFunction(this, 2)::invoke)
        viewModel.myAddressesLiveData.observe(this, MyAddressesActivityFunction(this, 3)::invoke)
    }

    private fun initViews() {
        setSupportActionBar(binding.toolbarBinding.toolbar)
        setToolbarTitle(supportActionBar, R.string.mime_type_address)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.addButton.setOnClickListener {
            startNewActivityForResult(AddEditAddressActivity.newIntent(this),AddEditAddressActivity.REQUEST_CODE)
        }
    }

    /**
     * The first callback is an empty lambda.
     */
    private val myAddressesAdapter = MyAddressesAdapter({}, MyAddressesActivityFunction(this, 0)::invoke, MyAddressesActivityFunction(this, 1)::invoke)

    private fun onDeleteAddress(address: AddressItem){

      // The delete call sits inside the dialog's callback, so nothing is removed until the dialog
      // invokes it.
      DialogUtils.showConfirmDialog(this, R.string.confirm_delete_address , null) { _, _ ->
          viewModel.deleteAddressForId(address)
      }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews and initViewModel, since both, and the companion
        // handlers they lead to, reach into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_addresses)
        initViews()
        initViewModel()
    }

    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)
        // A cancelled or unrelated result leaves the list as it is.
        if (requestCode==AddEditAddressActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK){
            viewModel.refresh()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The home press is handled here and the item is still passed to the superclass, whose
            // return value is used.
            android.R.id.home -> onNewBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
