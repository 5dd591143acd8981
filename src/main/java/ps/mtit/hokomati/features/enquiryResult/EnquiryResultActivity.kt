/*
 * Shows an enquiry result screen. It starts from request form data passed in its intent and hands
 * that data to an injected view model. Each of the model's five live-data streams is forwarded to
 * EnquiryResultFunctionCallback. ActionEvents from the default EventBus arrive only between
 * onStart and onStop. They either open order details for an Order or ask the view model to pay an
 * EnquiryResultRecord.
 */
package ps.mtit.hokomati.features.enquiryResult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.databinding.EnquiryResultBinding

import app.ui.helpers.NavigationAction

import org.json.JSONException
import org.koin.android.ext.android.inject

import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.addOrder.RequestFormData
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class EnquiryResultActivity : BaseActivity() {

    /**
     * Koin's inject() is lazy, so the view model is created on first access, which is the binding
     * call in onCreate.
     */
    private val viewModel: EnquiryResultViewModel by inject()

    private lateinit var viewDataBinding: EnquiryResultBinding

    private fun getFormData(): List<RequestFormData> {
        // A missing intent or extra gives an empty list, so onStart of the view model always
        // receives a list.
        return intent?.getParcelableArrayListExtra(FORM_DATA) ?: emptyList()
    }

    companion object {

        /**
         * Extra key shared by getIntent, which writes it, and getFormData, which reads it.
         */
        val FORM_DATA = "FORM_DATA"

        fun getIntent(
            mContext: Context,
            formData: ArrayList<RequestFormData>? = null
        ): Intent {
            val intent = Intent(mContext, EnquiryResultActivity::class.java)
            // A null formData is still put under the key; getFormData then falls back to an empty
            // list.
            intent.putExtra(FORM_DATA, formData)
            return intent
        }

        /**
         * with(activity) lets the body call the activity's members; any action other than
         * GO_TO_BACK is ignored.
         */
        @JvmStatic fun handleAction(activity: EnquiryResultActivity, action: NavigationAction): Any = with(activity) {
            when (action) {
                NavigationAction.GO_TO_BACK -> onNewBackPressed()
                else -> {
                }
            }
        }
        /**
         * These helpers take the activity as a parameter and run the call on it; titles come
         * either as a resource id or as plain text.
         */
        @JvmStatic fun setToolbarTitleFromResId(activity: EnquiryResultActivity, it: Int?): Any = with(activity) { setToolbarTitle(supportActionBar, it) }
        @JvmStatic fun setToolbarTitleText(activity: EnquiryResultActivity, it: String?): Any = with(activity) { setToolbarTitle(supportActionBar, it) }
        @JvmStatic fun showToastFromResId(activity: EnquiryResultActivity, it: Int): Any = with(activity) { showToast(it) }
        @JvmStatic fun showToastMessage(activity: EnquiryResultActivity, msg: String): Any = with(activity) { showToast(msg) }
    }

    /**
     * Events with null data are dropped, and data of the wrong type for its action is ignored
     * without error.
     */
    @Subscribe
    @Throws(JSONException::class)
    fun onActionEvent(event: ActionEvent) {
        val data = event.data
        if (data != null) {
            when (event.action) {
                NavigationAction.GO_TO_ORDER_DETAILS -> data.let {
                    if (it is Order) {
                        startNewActivity(OrderDetailsActivity.getIntent(this, it))
                    }
                }

                // Payment is delegated to the view model with the record carried by the event.
                NavigationAction.GO_TO_PAY_ENQUIRY -> data.let {
                    if (it is EnquiryResultRecord) {
                        viewModel.onPayEnquiry(it)
                    }
                }

                else -> {

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_enquiry_result)
        viewDataBinding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in the layout expressions would not update the
        // views.
        viewDataBinding.lifecycleOwner = this
        viewDataBinding.resultView.acContext = this
        setSupportActionBar(viewDataBinding.toolbarBack.toolbar)
        // Called after the binding and lifecycle owner are set, with a mutable copy of the form
        // data.
        viewModel.onStart(getFormData().toMutableList())
        // Each emitted value creates a new callback with a distinct index from 0 to 4 for its
        // stream.
        viewModel.doAction.observe(this) { EnquiryResultFunctionCallback(this, 0).invoke(it) }
        viewModel.screenTitleRes.observe(this) { EnquiryResultFunctionCallback(this, 1).invoke(it) }
        viewModel.screenTitle.observe(this) { EnquiryResultFunctionCallback(this, 2).invoke(it) }
        viewModel.showErrorMessageRes.observe(this) { EnquiryResultFunctionCallback(this, 3).invoke(it) }
        viewModel.showErrorMessage.observe(this) { EnquiryResultFunctionCallback(this, 4).invoke(it) }
    }


    /**
     * android.R.id.home is the toolbar's up button; it goes through onNewBackPressed, and every
     * item is still passed on to the base implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onNewBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Register and unregister must stay paired, because EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
