/*
 * Shows one order or incident and sends the user on to payment, editing, cancelling or reopening a
 * complaint. onCreate binds the layout to OrderDetailsViewModel and passes it the order or
 * incident from the intent extras. It then observes the view model's LiveData for the order, PDF
 * data, navigation actions, titles and errors. Payment runs through activity results: request code
 * 1011 returns a PaymentOptionItem, which starts PaymentBOPActivity under 1010, and every other
 * result goes back to the view model. Action events arriving between onStart and onStop open file
 * viewers or show a notification balloon, and clicking that balloon reloads the screen.
 */
package ps.mtit.hokomati.features.orderDetails

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.IconGravity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.mobile.AlertType
import app.mobile.AttachmentClickListener
import app.mobile.CancelOrderListener
import app.mobile.DialogActionClickListener
import app.mobile.OnCloseAlertListener
import app.mobile.ReOpenComplaintListener
import app.databinding.BaseOrderDetailsBinding
import utils.DateUtils
import app.util.AppUtils
import paymentdialog.SelectPaymentDialogFragment
import app.ui.helpers.DialogUtils
import app.ui.helpers.NavigationAction
import app.ui.helpers.AppPreferences as SharedPrefsUtils
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.fcm.AppNotification
import ps.mtit.hokomati.features.addOrder.AddOrderActivity
import ps.mtit.hokomati.features.imageViewer.ImageViewerActivity
import ps.mtit.hokomati.features.incidents.Incident
import ps.mtit.hokomati.features.main.MainBalloonFunction
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.features.main.notifications.NotificationTypeEnum
import ps.mtit.hokomati.features.orderDetails.payment.PaymentOptionsActivity
import ps.mtit.hokomati.features.orderDetails.payment.models.PaymentOptionItem
import ps.mtit.hokomati.features.paymentBOP.PaymentBOPActivity
import ps.mtit.hokomati.features.pdf.PDFViewerActivity
import ps.mtit.hokomati.utils.custom.views.ReOpenComplaintView
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class OrderDetailsActivity : BaseActivity() {

    /**
     * Injected lazily through Koin. The same instance feeds the data binding, every observer and
     * every dialog listener below, so all of them read and change one shared order state.
     */
    private val viewModel: OrderDetailsViewModel by inject()

    companion object {
        // The two factories write under different extra keys. onCreate reads both keys, so
        // whichever factory built the intent, the other value arrives as null.
        fun getIntent(context: Context, order: Order) = Intent(context, OrderDetailsActivity::class.java)
            .also { it.putExtra("order", order) }

        fun getIntent(context: Context, incident: Incident) = Intent(context, OrderDetailsActivity::class.java)
            .also { it.putExtra("incident", incident) }

        @JvmStatic fun onBalloonClicked(balloon: Balloon, activity: OrderDetailsActivity, appNotification: AppNotification, view: View): Any = with(activity) {
            balloon.dismiss()
            handleNotificationType(appNotification)
        }
        @JvmStatic fun showMessage(activity: OrderDetailsActivity, it: String?): Any = with(activity) {
            openPdfFromBase64(this, it!!)
        }
        @JvmStatic fun handleAction(activity: OrderDetailsActivity, event: NavigationAction?): Any = with(activity) {
            when (event) {
                NavigationAction.GO_TO_PAYMENT_BOP -> {
                    // Delivery services pick an option on a separate screen, whose result comes
                    // back under 1011 in onNewActivityResult. Other services pick from a dialog
                    // and go straight to PaymentBOPActivity under 1010.
                    if (viewModel.order.request.service.isDeliveryService)
                        startNewActivityForResult(
                            PaymentOptionsActivity.newIntent(
                                this,
                                viewModel.order.request.id
                            ), 1011
                        )
                    else {
                        val selectPaymentDialog = SelectPaymentDialogFragment()
                        // Back presses and outside touches do not dismiss this dialog.
                        selectPaymentDialog.isCancelable = false
                        selectPaymentDialog.onPaymentSelected = { paymentOption ->
                            startNewActivityForResult(
                                PaymentBOPActivity.getIntent(this, viewModel.order, paymentOption),
                                1010
                            )
                        }
                        selectPaymentDialog.show(supportFragmentManager, "SelectPaymentDialogFragment")
                    }
                }
                NavigationAction.GO_TO_EDIT_ORDER -> {
                    startNewActivity(AddOrderActivity.getIntent(this))
                }
                NavigationAction.GO_TO_CANCEL_ORDER_DIALOG -> {
                    showCancelOrderDialog()
                }
                NavigationAction.GO_TO_RE_OPEN_COMPLAINT_DIALOG -> {
                    showReOpenComplaintDialog()
                }
                else -> {
                }
            }
        }
        @JvmStatic fun setTitleRes(activity: OrderDetailsActivity, it: Int?): Any = with(activity) { setToolbarTitle(supportActionBar, it) }
        @JvmStatic fun setTitleText(activity: OrderDetailsActivity, it: String?): Any = with(activity) { setToolbarTitle(supportActionBar, it) }
        @JvmStatic fun showResourceToast(activity: OrderDetailsActivity, it: Int): Any = with(activity) { showToast(it) }
        @JvmStatic fun showToast(activity: OrderDetailsActivity, msg: String?): Any = with(activity) { showToast(msg) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model and lifecycle owner are bound before any observer is added, so layout
        // expressions follow LiveData. The toolbar is made the action bar here because the title
        // observers below pass supportActionBar to setToolbarTitle.
        val binding = DataBindingUtil.setContentView<BaseOrderDetailsBinding>(
            this,
            R.layout.activity_order_details
        ).also {
            it.setViewModel(viewModel)
            it.lifecycleOwner = this
            setSupportActionBar(it.toolbarBinding.toolbar)
        }
        // Runs before any observer is attached. Usually one of the two arguments is null,
        // depending on which getIntent built the intent.
        viewModel.onStart(
            this,
            intent.getParcelableExtra<Order>("order"),
            intent.getParcelableExtra<Incident>("incident")
        )
        // Each emitted string is treated as Base64 PDF content and handed to openPdfFromBase64
        // with the default file name.
        viewModel.base64ResponseLiveData.observe(this, OrderDetailsDispatcher(this, 0)::invoke)
        // The emitted value is not used; the block reads viewModel.order directly.
        viewModel.orderLiveData.observe(this) { order ->
            // Address details are only shown once the order has an address or a post office
            if (viewModel.order.personAddressForViewDto != null || viewModel.order.postOfficeForViewDto != null) {
                binding.addressText.text = getFormattedAddress()
                // An empty expected delivery date hides the row. Otherwise the stored string is
                // parsed by DateUtils and shown in the device locale's default date style.
                if (viewModel.order.request.expectedDeliveryDate.isNotEmpty()) {
                    binding.exDateLayout.visibility = View.VISIBLE
                    binding.exDateText.text = DateFormat.getDateInstance()
                        .format(DateUtils.parseDate(viewModel.order.request.expectedDeliveryDate).time)
                } else {
                    binding.exDateLayout.visibility = View.GONE
                }
                // Until an address or post office is present, the details section keeps whatever
                // visibility the layout gives it.
                binding.orderDetailsLayout.visibility = View.VISIBLE
            }
        }
        // Actions not listed below fall into the empty else branch and are ignored.
        viewModel.doAction.observe(this, OrderDetailsDispatcher(this, 1)::invoke)
        // There are two title sources, a string resource and a plain string. Both write to the
        // toolbar, so whichever emits last is shown.
        viewModel.screenTitleRes.observe(this, OrderDetailsDispatcher(this, 2)::invoke)
        viewModel.screenTitle.observe(this, OrderDetailsDispatcher(this, 3)::invoke)
        // Errors arrive either as a resource id or as a ready message, and both become a toast.
        viewModel.showErrorMessageRes.observe(this, OrderDetailsDispatcher(this, 4)::invoke)
        viewModel.showErrorMessage.observe(this, OrderDetailsDispatcher(this, 5)::invoke)
    }

    /**
     * Request 1011 is consumed here and never reaches the view model. If there is no data or no
     * PaymentOptionItem extra, nothing further happens. Every other request code, including the
     * 1010 payment result, goes to viewModel.onActivityResult.
     */
    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)
        if (requestCode == 1011) {
            data?.getParcelableExtra<PaymentOptionItem>("_PAYMENT_OPTION_ITEM_EXTRA")?.let { paymentOptionItem ->
                startNewActivityForResult(
                    PaymentBOPActivity.getIntent(
                        this,
                        viewModel.order,
                        paymentOptionItem.paymentOption,
                        paymentOptionItem
                    ),
                    1010
                )
            }
            return
        }
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    private fun getFormattedAddress(): String {
        // The person address takes precedence over the post office, and with neither the result is
        // an empty string. When personAddress is null, only governorate and locality are printed,
        // as "label: value, label: value". Otherwise the address title, governorate, locality,
        // postal code and description follow in that order, separated by commas.
        val addressInfo = (viewModel.order.personAddressForViewDto ?: viewModel.order.postOfficeForViewDto)
            ?: return ""
        return if (addressInfo.personAddress == null)
            "${getString(R.string.governorate)}: ${addressInfo.governorateName}, ${getString(R.string.locality)}: ${addressInfo.localityName}"
        else {
            val sb = StringBuilder("${getString(R.string.addressTitle)}: ${addressInfo.personAddress.addressTitle}, ")
            sb.append("${getString(R.string.governorate)}: ${addressInfo.governorateName}, ")
            sb.append("${getString(R.string.locality)}: ${addressInfo.localityName}, ")
            sb.append("${getString(R.string.postCode)}: ${addressInfo.personAddress.postalCode}, ")
            sb.append("${getString(R.string.addressDescription)}: ${addressInfo.personAddress.addressDescription}")
            sb.toString()
        }
    }

    // Writes the decoded PDF to the cache directory and opens it in an external viewer
    private fun openPdfFromBase64(context: Context, base64String: String, fileName: String = "temp.pdf") {
        // Any failure, such as bad Base64, an I/O error, an unmatched provider authority or no app
        // that handles PDFs, is only printed to the log. The user sees nothing.
        try {
            // Removes a PDF data-URI prefix if one is present, so only the raw Base64 payload is
            // decoded.
            val cleanBase64 = base64String.replace("data:application/pdf;base64,", "")
            val pdfBytes = Base64.decode(cleanBase64, Base64.DEFAULT)

            // The fixed default name means each call overwrites the previous file in the cache
            // directory.
            val pdfFile = File(context.cacheDir, fileName)
            FileOutputStream(pdfFile).use { fos ->
                fos.write(pdfBytes)
            }

            // The authority is the package name plus ".fileprovider"; getUriForFile throws unless
            // a FileProvider with that authority covers the cache directory.
            val pdfUri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                pdfFile
            )

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(pdfUri, "application/pdf")
                // Without this grant, the receiving viewer could not read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads the screen through viewModel.onStart with the notification's order or incident. Any
     * other notification type does nothing.
     */
    private fun handleNotificationType(appNotification: AppNotification) {
        if (appNotification.getNotificationTypeEnum() == NotificationTypeEnum.TYPE_NOTIFICATION_REQUEST) {
            viewModel.onStart(
                this,
                appNotification.getOrder(),
                null
            )
        } else if (appNotification.getNotificationTypeEnum() == NotificationTypeEnum.TYPE_NOTIFICATION_INCIDENT) {
            viewModel.onStart(
                this,
                null,
                appNotification.getIncident()
            )
        }
    }

    private fun showBalloon(appNotification: AppNotification) {
        val lifecycleOwner = this
        // getFont can return null, in which case the balloon keeps its default typeface.
        val font = ResourcesCompat.getFont(this, R.font.cera_pro_regular)
        val tip = getString(R.string.tipForBackToHome)
        // The build() at the end of apply produces a balloon that is discarded; the outer build()
        // creates the balloon that is actually shown.
        val balloon = Balloon.Builder(this).apply {
            setWidthRatio(1.0f)
            setHeight(BalloonSizeSpec.WRAP)
            setText("${appNotification.messageTitle}\n${appNotification.messageBody}\n$tip")
            setTextColorResource(R.color.colorWhite)
            setTextSize(18f)
            setElevation(8)
            setTextGravity(android.view.Gravity.START)
            font?.let {
                setTextTypeface(it)
            }
            setIconGravity(IconGravity.START)
            setIconDrawableResource(R.drawable.ic_copy)
            setIconColor(Color.WHITE)
            setIsVisibleArrow(false)
            setPaddingHorizontal(12)
            setPaddingVertical(8)
            setCornerRadius(6f)
            // The balloon closes after 3000 ms, on click, or when the activity pauses, since
            // lifecycleOwner ties it to this activity.
            setAutoDismissDuration(3000L)
            setDismissWhenClicked(true)
            setDismissWhenLifecycleOnPause(true)
            // Because it is qualified with this@OrderDetailsActivity, this call changes the
            // activity itself, not the balloon builder.
            this@OrderDetailsActivity.setFinishOnTouchOutside(false)
            setBackgroundColorResource(R.color.colorCopyBalloon)
            setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            setLifecycleOwner(lifecycleOwner)
            build()
        }.build()
        // A click dismisses the balloon and then reloads the screen for the notification's order
        // or incident.
        balloon.setOnBalloonClickListener(MainBalloonFunction(balloon, this, appNotification, 1)::invoke)
        // The balloon is anchored to the window's decor view with zero offsets, so it is placed
        // against the whole screen rather than a single view.
        balloon.showAlignTop(this.window.decorView, 0, 0)
    }

    /**
     * The close listener only dismisses the dialog. The cancel listener dismisses it first and
     * then asks the view model to cancel the order.
     */
    private fun showCancelOrderDialog() =
        DialogUtils.showAlertView(
            this,
            AlertType.ALERT_CANCEL_ORDER,
            R.string.cancelOrder_proceed,
            0,
            object : OnCloseAlertListener {
                override fun onClose(alertDialog: AlertDialog) = alertDialog.dismiss()

            },
            object : CancelOrderListener {
                override fun onCancelOrder(alertDialog: AlertDialog) {
                    alertDialog.dismiss()
                    viewModel.onCancelOrder()
                }

            }
        )

    private fun showReOpenComplaintDialog() {
        // The view model's current incident is passed to the dialog's view through setData once
        // the dialog has been created.
        val data = viewModel.incident
        val onCloseAlertListener: OnCloseAlertListener = object : OnCloseAlertListener {
            override fun onClose(alertDialog: AlertDialog) = alertDialog.dismiss()
        }
        val reOpenComplaintListener: ReOpenComplaintListener = object : ReOpenComplaintListener {
            override fun onReOpenComplaint(description: String, alertDialog: AlertDialog) {
                alertDialog.dismiss()
                viewModel.onReOpenComplaint(description)
            }

        }

        val view = ReOpenComplaintView(this, null, 0, 0)
        view.initViews()
        val dialog = AlertDialog.Builder(this, R.style.DialogTheme)
            .setView(view)
            .setCancelable(true)
            .create()
        view.setData(data)

        view.viewBinding.cancelButton.setOnClickListener(AttachmentClickListener(2, onCloseAlertListener, dialog))

        // The reopen button's listener gets the view itself, the reopen listener and the dialog.
        // onReOpenComplaint dismisses the dialog before passing the description to the view model.
        view.viewBinding.confirmButton.setOnClickListener(
            DialogActionClickListener(
                view,
                reOpenComplaintListener,
                dialog
            )
        )
        // The layout is set after show(). For example, a screen 1080 px wide gives 0.8 × 1080 =
        // 864 px of width, with the height wrapping its content.
        dialog.show()
        // Dialog takes 80% of the screen width
        val width = (AppUtils.getScreenWidth(this) * 0.8).roundToInt()
        val window = dialog.window!!
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @Subscribe
    fun onActionEvent(event: ActionEvent) {
        // Only File payloads open a viewer, chosen by the image or PDF action; a File with any
        // other action is ignored. GO_TO_SHOW_NOTIFICATIONS is handled only when the data is not a
        // File. It is posted to the main looper, so the balloon is built on the UI thread.
        val data = event.data
        if (data != null && data is File) {
            if (event.action == NavigationAction.GO_TO_SHOW_IMAGE_FILE) {
                startNewActivity(ImageViewerActivity.getIntent(this, data))
                return
            }
            if (event.action == NavigationAction.GO_TO_SHOW_PDF_FILE) {
                startNewActivity(PDFViewerActivity.getIntent(this, data)!!)
                return
            }
        } else if (event.action == NavigationAction.GO_TO_SHOW_NOTIFICATIONS) {
            Handler(Looper.getMainLooper()).post { handleRequestUpdated() }
        }
    }

    /**
     * Called after super.onStart. It is paired with the call on EventBus.getDefault() in onStop, so each start is
     * matched by a stop.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The toolbar's home arrow runs onNewBackPressed. The item is still passed to the superclass,
     * and its return value is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onNewBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // Shows the pending notification once, then clears it from preferences
    private fun handleRequestUpdated() {
        val notification = SharedPrefsUtils.getAppNotification()
        SharedPrefsUtils.putObject(null, "APP_NOTIFICATION")
        // When nothing is stored, no balloon is shown.
        notification?.let {
            showBalloon(it)
        }
    }

    /**
     * Always returns true. The payment flow depends on onNewActivityResult receiving results from
     * startNewActivityForResult.
     */
    override fun shouldRegisterForActivityResult(): Boolean {
        return true
    }
}
