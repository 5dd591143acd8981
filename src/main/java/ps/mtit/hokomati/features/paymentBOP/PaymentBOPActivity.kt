/*
 * Hosts the payment web page for an order and handles its outcome. onCreate binds the layout to an
 * injected view model. It hands the view model the order, the payment type and the optional
 * payment options read from the launching Intent, then observes its LiveData. Navigation actions
 * open the main screen or show a success or failure dialog, and titles and errors go to the
 * toolbar and to toasts. Activity results and onDestroy are forwarded to the view model, and
 * getIntent builds the Intent with the extras that onCreate reads.
 */
package ps.mtit.hokomati.features.paymentBOP

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.PaymentBopBinding
import app.mobile.AlertType
import app.mobile.OnCloseAlertListener
import app.ui.helpers.DialogUtils
import app.ui.helpers.NavigationAction
import app.util.AppUtils
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.features.orderDetails.payment.models.PaymentOptionItem
import ps.mtit.hokomati.utils.custom.views.AlertView

class PaymentBOPActivity : BaseActivity() {

    private lateinit var viewDataBinding: PaymentBopBinding

    /**
     * Reads the Intent extra on every access, so it is null whenever getIntent was called without
     * payment options.
     */
    private val paymentOptionItem: PaymentOptionItem? get() = intent.getParcelableExtra("paymentOptionItem")

    private val viewModel by inject<PaymentBOPViewModel>()

    override fun shouldRegisterForActivityResult() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_bop)
        viewDataBinding.apply {
            setViewModel(this@PaymentBOPActivity.viewModel)
            lifecycleOwner = this@PaymentBOPActivity
        }

        setSupportActionBar(viewDataBinding.toolbarInclude.toolbar)

        // A missing paymentType extra defaults to the same value that the WebView adapter treats
        // as click payment.
        viewModel.onStart(
            intent.getParcelableExtra("order"),
            intent.getIntExtra("paymentType", R.id.btn_cardPayment),
            paymentOptionItem
        )

        // Actions not listed here are ignored.
        viewModel.doAction.observe(this, PaymentBOPDispatcher(this, 0)::invoke)
        // Both title sources call the same toolbar setter, so whichever emits last sets the title.
        viewModel.screenTitleRes.observe(this, PaymentBOPDispatcher(this, 1)::invoke)

        viewModel.screenTitle.observe(this, PaymentBOPDispatcher(this, 4)::invoke)
        viewModel.showErrorMessageRes.observe(this, PaymentBOPDispatcher(this, 3)::invoke)
        viewModel.showErrorMessage.observe(this, PaymentBOPDispatcher(this, 2)::invoke)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.cart_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button and the menu's delete item both leave the screen the same way, and
            // the super result is still returned.
            android.R.id.home -> onNewBackPressed()
            R.id.actionDelete -> onNewBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)
        // The results go to the view model with requestCode before resultCode, which is a
        // different order from this method's parameters.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    private fun showFailPaymentDialog() {
        val type = AlertType.ALERT_ERROR
        val title = getString(R.string.ALERT_WARNING)
        // The message is read from the view model when the failure action arrives.
        val subtitle = viewModel.paymentErrorMsg
        val listener = object : OnCloseAlertListener {
            override fun onClose(alertDialog: AlertDialog) {
                alertDialog.dismiss()
                onNewBackPressed()
            }
        }

        val alertView = AlertView(this)
        // The numeric argument is passed as the dialog's theme resource id.
        val dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setView(alertView)
            .setCancelable(true)
            .create()

        alertView.viewBinding.titleText.text = title
        // the subtitle is hidden when there is no error message
        if (subtitle.isEmpty()) {
            alertView.viewBinding.messageText.visibility = View.GONE
        } else {
            alertView.viewBinding.messageText.text = subtitle
            alertView.viewBinding.messageText.visibility = View.VISIBLE
        }
        alertView.setAlertType(type)
        alertView.setConfirmListener(dialog, listener)
        dialog.show()

        // the dialog takes 80% of the screen width
        val width = (AppUtils.getScreenWidth(this) * 0.8).roundToInt()
        // The size is set after show(), so it applies to the window the dialog has just created.
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun showSuccessPaymentDialog() {
        // Unlike the failure dialog, this one is built by the shared helper with no cancel
        // listener, and closing it also leaves the screen.
        DialogUtils.showAlertView(
            activity = this,
            type = AlertType.ALERT_SUCCESS,
            titleRc = R.string.ALERT_PAYMENT_SUCCESS_TITLE,
            messageID = R.string.ALERT_PAYMENT_SUCCESS_TITLE,
            onCloseAlertViewListener = object : OnCloseAlertListener {
                override fun onClose(alertDialog: AlertDialog) {
                    alertDialog.dismiss()
                    onNewBackPressed()
                }

            },
            onCancelOrderListener = null
        )
    }

    companion object {
        @JvmStatic fun handleAction(activity: PaymentBOPActivity, action: NavigationAction?): Any = with(activity) {
            when (action) {
                NavigationAction.GO_TO_MY_ORDERS -> openActivity(MainActivity.getIntent(this))
                NavigationAction.GO_TO_SUCCESS_PAYMENT -> showSuccessPaymentDialog()
                NavigationAction.GO_TO_FAIL_PAYMENT -> showFailPaymentDialog()
                else -> {}
            }
        }
        @JvmStatic fun setTitleRes(activity: PaymentBOPActivity, it: Int?): Any = with(activity) { setToolbarTitle(supportActionBar, it) }
        @JvmStatic fun setTitleText(activity: PaymentBOPActivity, it: String?): Any = with(activity) { setToolbarTitle(supportActionBar, it) }
        @JvmStatic fun showResourceToast(activity: PaymentBOPActivity, it: Int): Any = with(activity) { showToast(it) }
        @JvmStatic fun showMessage(activity: PaymentBOPActivity, it: String?): Any = with(activity) { showToast(it) }

        fun getIntent(
            mContext: Context,
            order: Order,
            paymentType: Int,
            paymentOptionItem: PaymentOptionItem? = null
        ): Intent {
            return Intent(mContext, PaymentBOPActivity::class.java).also {
                it.putExtra("order", order)
                it.putExtra("paymentType", paymentType)

                // When this extra is left out, paymentOptionItem in the activity reads as null.
                paymentOptionItem?.let { item ->
                    it.putExtra("paymentOptionItem", item)
                }
            }
        }
    }

}
