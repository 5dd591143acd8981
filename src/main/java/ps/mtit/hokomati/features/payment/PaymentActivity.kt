/*
 * Runs the payment screen. It reads an Order from its launch intent, hands it to PaymentViewModel,
 * and reacts to the view model's LiveData by showing result dialogs, a year-month picker bottom
 * sheet, toasts, toolbar titles or a 3-D Secure page. Each observer is a PaymentDispatcher built
 * with this activity and a distinct index, and the companion's static wrappers forward to the
 * private handlers with the activity passed explicitly. Results from the 3-D Secure screen come
 * back through onNewActivityResult to the view model, which is told of destruction before the
 * activity tears down.
 */
package ps.mtit.hokomati.features.payment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.PaymentFormBinding
import app.mobile.AlertType
import app.mobile.OnCloseAlertListener
import app.ui.helpers.DialogUtils
import app.ui.helpers.NavigationAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.addOrder.AddOrderDialogShowListener
import ps.mtit.hokomati.features.gateway3dAuth.NewGateway3DSecureActivity
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.utils.custom.views.YearMonthView
import java.util.Calendar

class PaymentActivity : BaseActivity()  {


    // inject view Model
    private val viewModel: PaymentViewModel by inject()

    private lateinit var viewDataBinding: PaymentFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        viewDataBinding.setViewModel(viewModel)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        viewDataBinding.lifecycleOwner = this

        setSupportActionBar(viewDataBinding.headerBinding.toolbar)

        // getParcelableExtra gives null when the intent has no "order" extra; getIntent below puts
        // the order under that key.
        val order = intent.getParcelableExtra<Order>("order")

        // The order is handed over before any observer is registered.
        viewModel.onStart(order)

        // bind view model variables with view logic

        viewModel.doAction.observe(this, PaymentDispatcher(this, 0)::invoke)

        viewModel.screenTitleRes.observe(this, PaymentDispatcher(this, 1)::invoke)
        viewModel.screenTitle.observe(this, PaymentDispatcher(this, 2)::invoke)

        viewModel.showErrorMessageRes.observe(this, PaymentDispatcher(this, 3)::invoke)
        viewModel.showErrorMessage.observe(this, PaymentDispatcher(this, 4)::invoke)

        viewModel.show3DSecureHTML.observe(this, PaymentDispatcher(this, 5)::invoke)
    }


    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)
        // Every result, including the 3-D Secure one started with request code 10000, is forwarded
        // to the view model.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun shouldRegisterForActivityResult(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // The view model is notified before super tears the activity down.
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both the up arrow and the close item act as back, and the event still goes on to
            // super.
            android.R.id.home,
            R.id.close,
            -> onNewBackPressed()

        }
        return super.onOptionsItemSelected(item)
    }

    private fun showYearMonthDialog() {
        val dialogView = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val yearMonthPickerView = YearMonthView(this)
        yearMonthPickerView.setup()

        viewModel.apply {

            // selectedDate is epoch milliseconds; Calendar splits it into a year and a zero-based
            // month, so a time in March gives month 2.
            val updatedSelectedDate = Calendar.getInstance()
            updatedSelectedDate.timeInMillis = selectedDate

            // Times before now cannot be picked.
            yearMonthPickerView.viewBinding.datePicker.minDate = System.currentTimeMillis()
            // The day is always passed as 1, and picks reach the view model's
            // onDateChangedListener.
            yearMonthPickerView.viewBinding.datePicker.init(
                updatedSelectedDate.get(Calendar.YEAR),
                updatedSelectedDate.get(Calendar.MONTH),
                1,
                onDateChangedListener
            )
        }

        dialogView.setContentView(yearMonthPickerView)
        dialogView.setOnShowListener(AddOrderDialogShowListener(2))
        dialogView.show()
    }

    private fun showSuccessPaymentDialog() {
        DialogUtils.showAlertView(this, AlertType.ALERT_SUCCESS,
            R.string.payment_success_title, R.string.payment_success_title, object :
                OnCloseAlertListener {
                // Closing the success alert also leaves the screen.
                override fun onClose(alertDialog: AlertDialog) {
                    alertDialog.dismiss()
                    onNewBackPressed()
                }
            }, null)
    }


    private fun showFailPaymentDialog() {
        DialogUtils.showAlertView(this, AlertType.ALERT_ERROR,
            R.string.payment_failed_title, R.string.payment_failed_title, object : OnCloseAlertListener {
                // Closing the failure alert only dismisses it, leaving the user on the form.
                override fun onClose(alertDialog: AlertDialog) {
                    alertDialog.dismiss()
                }
            }, null)
    }

    private fun handleAction(action: NavigationAction) {
        // Actions other than these four are ignored.
        when (action) {
            NavigationAction.GO_TO_FAIL_PAYMENT -> {
                showFailPaymentDialog()
            }
            NavigationAction.GO_TO_SUCCESS_PAYMENT -> {
                showSuccessPaymentDialog()
            }
            NavigationAction.GO_TO_MY_ORDERS -> {
                openActivity(MainActivity.getIntent(this))
            }
            NavigationAction.GO_TO_SHOW_DATE_PICKER -> {
                showYearMonthDialog()
            }
            else -> {
                // Not required
            }
        }
    }

    private fun setToolbarTitleText(title: String?) {
        setToolbarTitle(supportActionBar, title)
    }

    private fun setToolbarTitleRes(titleRes: Int?) {
        setToolbarTitle(supportActionBar, titleRes)
    }

    private fun start3DSecure(html: String) {
        // An empty page starts nothing.
        if (html.isNotEmpty()) {
            startNewActivityForResult(
                NewGateway3DSecureActivity.getIntent(
                    this, html
                ),
                10000
            )
        }
    }

    private fun showToastRes(toastRes: Int) {
        showToast(toastRes)
    }

    private fun showToastMessage(toastMessage: String) {
        showToast(toastMessage)
    }

    companion object {
        /**
         * These static wrappers take the activity explicitly and return the private handler's
         * result as Any, which is Unit here.
         */
        @JvmStatic fun handleAction(activity: PaymentActivity, action: NavigationAction): Any = activity.handleAction(action)
        @JvmStatic fun setToolbarTitleRes(activity: PaymentActivity, titleRes: Int?): Any = activity.setToolbarTitleRes(titleRes)
        @JvmStatic fun setToolbarTitleText(activity: PaymentActivity, title: String?): Any = activity.setToolbarTitleText(title)
        @JvmStatic fun showToastRes(activity: PaymentActivity, toastRes: Int): Any = activity.showToastRes(toastRes)
        @JvmStatic fun showToastMessage(activity: PaymentActivity, toastMessage: String): Any = activity.showToastMessage(toastMessage)
        @JvmStatic fun start3DSecure(activity: PaymentActivity, html: String): Any = activity.start3DSecure(html)
        /**
         * Fully expands the bottom sheet when its dialog is shown; a DialogInterface that is not a
         * BottomSheetDialog throws ClassCastException on this cast.
         */
        @JvmStatic fun onYearMonthDialogShow(di: DialogInterface) {
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // If the Material sheet container is not found, the sheet keeps its default state.
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Intent to open the payment screen
        fun getIntent(mContext: Context,
                      order: Order
        ): Intent {
            // The "order" key must match the one read in onCreate.
            val intent = Intent(mContext, PaymentActivity::class.java)
            intent.putExtra("order", order)
            return intent
        }
    }
}
