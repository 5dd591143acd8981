/*
 * Runs the screen for creating an order. In onCreate it reads organization, form and service
 * values from the launching Intent, binds the view model to the layout and passes those values to
 * it. It then observes the view model's action, title and error LiveData with this activity as
 * lifecycle owner. The companion's static helpers turn a NavigationAction into dialogs, pickers or
 * new screens, and update the toolbar title and toasts. Picked files and images come back through
 * onNewActivityResult, are copied to temporary files and passed to the view model, and while
 * started the activity takes EventBus requests to preview an image or PDF file.
 */
package ps.mtit.hokomati.features.addOrder

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.esafirm.imagepicker.features.ImagePicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.databinding.AddOrderBinding

import app.ui.helpers.DialogUtils
import app.ui.helpers.NavigationAction

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.enquiryResult.EnquiryResultActivity
import ps.mtit.hokomati.features.imageViewer.ImageViewerActivity
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.main.home.Slide
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity
import ps.mtit.hokomati.features.pdf.PDFViewerActivity
import ps.mtit.hokomati.utils.custom.views.AttachmentPickerView
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

import app.mobile.AlertType
import app.mobile.AttachmentPickerListener
import app.mobile.OnCloseAlertListener

import app.util.AppUtils

class AddOrderActivity : BaseActivity() {

    /**
     * Created lazily on first access, which happens in onCreate when it is set on the binding;
     * SYNCHRONIZED makes concurrent first accesses share one instance.
     */
    private val viewModel: AddOrderViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        AddOrderActivitySpecialInlinedInjectDefaultClosure(this, null, null)
    )
    /**
     * Assigned in onCreate, so reading it earlier throws because it is lateinit; handleAction
     * reads the form data from it.
     */
    private lateinit var viewDataBinding: AddOrderBinding

    /**
     * allowedExtensions goes to the picker view, which hands an extensions array back when the
     * file option is chosen. Each option dismisses the sheet before it launches its picker, so the
     * sheet is already closed when the picker result returns.
     */
    private fun showAttachmentPickerDialog(allowedExtensions: String) {
        val dialog = BottomSheetDialog(this, R.style.MyBottomSheetDialog_Theme)
        val attachmentPickerView = AttachmentPickerView(this)
        attachmentPickerView.setData(allowedExtensions)
        attachmentPickerView.setOnAttachmentPickerListener(object : AttachmentPickerListener {
            override fun onCameraAndImagesClicked() {
                dialog.dismiss()
                openImagePicker()
            }

            override fun onFilesClicked(allowedExtensionsArray: Array<String>) {
                dialog.dismiss()
                openFilePicker(allowedExtensionsArray)
            }
        })
        dialog.setContentView(attachmentPickerView)
        // Open the bottom sheet fully expanded
        dialog.setOnShowListener(AddOrderDialogShowListener(0))
        dialog.show()
    }

    private fun showFailAddOrderDialog() {
        DialogUtils.showAlertView(
            this, AlertType.ALERT_ERROR, R.string.done_successfully,
            0, object : OnCloseAlertListener {
                override fun onClose(alertDialog: AlertDialog) {
                    alertDialog.dismiss()
                    openActivity(MainActivity.getIntent(this@AddOrderActivity))
                    startNewActivity(
                        OrderDetailsActivity.getIntent(
                            this@AddOrderActivity, viewModel.createdOrder
                        )
                    )
                }
            }, null)
    }

    /**
     * Shows a searchable list of the view model's options with the current selection marked.
     * Closing only dismisses the dialog; a picked option is handled by the view model's listener.
     */
    private fun showSearchDialog() {
        val onCloseAlertListener = object : OnCloseAlertListener {
            override fun onClose(dialog: AlertDialog) {
                dialog.dismiss()
            }
        }
        val options: ArrayList<Options> = viewModel.options
        val selectedIndex = viewModel.selectedIndex
        val listener = viewModel.onSelectOptionListener
        DialogUtils.showSearchPopUp(
            this,
            options, selectedIndex,
            onCloseAlertListener,
            listener!!
        )
    }

    /**
     * On close it opens the main screen first and then starts the details screen for
     * viewModel.createdOrder, so the details screen is the one on top.
     */
    private fun showSuccessAddOrderDialog() {
        DialogUtils.showAlertView(
            this, AlertType.ALERT_SUCCESS, R.string.done_successfully,
            R.string.order_create_successfully, object : OnCloseAlertListener {
                override fun onClose(alertDialog: AlertDialog) {
                    alertDialog.dismiss()
                    openActivity(MainActivity.getIntent(this@AddOrderActivity))
                    startNewActivity(
                        OrderDetailsActivity.getIntent(
                            this@AddOrderActivity, viewModel.createdOrder
                        )
                    )
                }
            }, null)
    }

    /**
     * Delivered only between onStart and onStop, because registration is tied to those callbacks.
     * Events whose data is not a File, or whose action is neither of the two preview actions, are
     * ignored.
     */
    @Subscribe
    fun onActionEvent(event: ActionEvent) {
        if (event.data != null && event.data is File) {
            if (event.action === NavigationAction.GO_TO_SHOW_IMAGE_FILE) {
                startNewActivity(
                    ImageViewerActivity.getIntent(
                        this,
                        event.data
                    )
                )
            } else if (event.action === NavigationAction.GO_TO_SHOW_PDF_FILE) {
                startNewActivity(
                    PDFViewerActivity.getIntent(
                        this,
                        event.data
                    )!!
                )
            }
        }
    }

    /**
     * The layout must be bound before the toolbar can be taken from it. viewModel.onStart receives
     * the extras as they are read now, and any extra missing from the Intent arrives as null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_order)
        viewDataBinding.setViewModel(viewModel)
        viewDataBinding.lifecycleOwner = this
        setSupportActionBar(viewDataBinding.toolbarBinding.toolbar)
        viewModel.onStart(
            organizationId, organizationName, formId, serviceId,
            serviceName, serviceType
        )
        // Each observer forwards the emitted value to an AddOrderFunctionCallback. Because this
        // activity is the lifecycle owner, values arrive only while it is at least started, and
        // the observers are removed when it is destroyed.
        viewModel.doAction.observe(this, Observer { AddOrderFunctionCallback(this, 0).invoke(it) })
        viewModel.screenTitleRes
            .observe(this, Observer { AddOrderFunctionCallback(this, 1).invoke(it) })
        viewModel.screenTitle
            .observe(this, Observer { AddOrderFunctionCallback(this, 2).invoke(it) })
        viewModel.showErrorMessageRes
            .observe(this, Observer { AddOrderFunctionCallback(this, 3).invoke(it) })
        viewModel.showErrorMessage
            .observe(this, Observer { AddOrderFunctionCallback(this, 4).invoke(it) })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.intro_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // The view model is told first, while the activity still exists, and super.onDestroy runs
        // afterwards.
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun shouldRegisterForActivityResult(): Boolean {
        return true
    }

    /**
     * Results go to one of three paths: a Uri result for request code 1214, results ImagePicker
     * does not claim, and ImagePicker results.
     */
    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)
        // A 1214 result with RESULT_OK and a data Uri is copied to a temporary file on the main
        // dispatcher before the view model sees it. If the Uri is null nothing is sent. A 1214
        // result that is not OK or has no Intent falls through to the next checks.
        if (requestCode == 1214 && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
                    val chosenFile = AppUtils.copyUriToTempFile(
                        this@AddOrderActivity, data, uri
                    )
                    viewModel.onActivityResult(requestCode, resultCode, chosenFile)
                }
            }
        } else if (!ImagePicker.shouldHandle(
                requestCode,
                resultCode,
                data
            )
        ) {
            viewModel.onActivityResult(requestCode, resultCode, data)
        } else {
            // Only the first picked image is used, and nothing is sent when there is none. Its Uri
            // is copied to a temporary file first, as in the 1214 path.
            val chosenImage = ImagePicker.getFirstImageOrNull(data)
            if (chosenImage != null && data != null) {
                CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
                    val chosenFile = AppUtils.copyUriToTempFile(
                        this@AddOrderActivity, data, chosenImage.uri
                    )
                    viewModel.onActivityResult(requestCode, resultCode, chosenFile)
                }
            }
        }
    }

    /**
     * Both the skip item and the Up arrow run onNewBackPressed; the event then still goes to
     * super, whose value is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.skip -> {
                onNewBackPressed()
            }
            android.R.id.home -> {
                onNewBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so each start registers once and each stop removes it,
        // keeping the registration balanced across restarts.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each getter reads the launching Intent on every access and yields null when the extra was
     * never written.
     */
    private val organizationId: String?
        get() = intent.getStringExtra(EXTRA_ORGANIZATION_ID)
    private val organizationName: String?
        get() = intent.getStringExtra(EXTRA_ORGANIZATION_NAME)
    private val formId: String?
        get() = intent.getStringExtra(EXTRA_FORM_ID)
    private val serviceId: String?
        get() = intent.getStringExtra(EXTRA_SERVICE_ID)
    private val serviceName: String?
        get() = intent.getStringExtra(EXTRA_SERVICE_NAME)
    private val serviceType: String?
        get() = intent.getStringExtra(EXTRA_SERVICE_TYPE)

    /**
     * These keys are shared by getIntent(Slide), which writes the extras, and the private getters,
     * which read them back.
     */
    companion object {
        private const val EXTRA_ORGANIZATION_ID = "EXTRA_ORGANIZATION_ID"
        private const val EXTRA_FORM_ID = "EXTRA_FORM_ID"
        private const val EXTRA_SERVICE_ID = "EXTRA_SERVICE_ID"
        private const val EXTRA_SERVICE_NAME = "EXTRA_SERVICE_NAME"
        private const val EXTRA_ORGANIZATION_NAME = "EXTRA_ORGANIZATION_NAME"
        private const val EXTRA_SERVICE_TYPE = "EXTRA_SERVICE_TYPE"

        // This Intent carries no extras, so every value passed to viewModel.onStart is null.
        fun getIntent(mContext: Context): Intent {
            return Intent(mContext, AddOrderActivity::class.java)
        }

        // Looks up the sheet container by the Material design_bottom_sheet id and sets its
        // behavior to expanded; if the dialog has no such view, nothing changes.
        @JvmStatic fun expandBottomSheet(di: DialogInterface) {
            val bottom = (di as BottomSheetDialog).findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
            if (bottom != null) {

                val behaviour = BottomSheetBehavior.from(bottom)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Maps a navigation action to an effect on the given activity, and any action not listed
        // does nothing. GO_TO_ENQUIRY sends the current form data to the enquiry screen. The date
        // picker uses the view model's listener and passes its selectedDate.
        @JvmStatic fun handleAction(activity: AddOrderActivity, doAction: NavigationAction): Any = with(activity) AddOrderActivity@{
            when (doAction) {
                NavigationAction.GO_TO_MY_ORDERS -> {
                    openActivity(MainActivity.getIntent(this@AddOrderActivity))
                }
                NavigationAction.GO_TO_ENQUIRY -> {
                    startNewActivity(
                        EnquiryResultActivity.getIntent(
                            this@AddOrderActivity,
                            viewDataBinding.form.getFormData()
                        )
                    )
                }
                NavigationAction.GO_TO_SHOW_DATE_PICKER -> {
                    DialogUtils.showDatePickerWithMin(
                        supportFragmentManager,
                        viewModel.onDataPickerListener!!,
                        viewModel.selectedDate
                    )
                }
                NavigationAction.GO_TO_SHOW_FILE_PICKER -> {
                    showAttachmentPickerDialog(viewModel.allowedExtensions)
                }
                NavigationAction.GO_TO_SUCCESS_ADD_ORDER -> {
                    showSuccessAddOrderDialog()
                }
                NavigationAction.GO_TO_SHOW_SEARCH_DIALOG -> {
                    showSearchDialog()
                }
                else -> Unit
            }
        }

        // Static adapters that reach the activity's toolbar title and toast methods, in pairs that
        // take a string resource id or a plain string.
        @JvmStatic fun setToolbarTitleRes(activity: AddOrderActivity, it: Int?): Any = with(activity) { setToolbarTitle(supportActionBar, it) }
        @JvmStatic fun setToolbarTitle(activity: AddOrderActivity, it: String?): Any = with(activity) { setToolbarTitle(supportActionBar, it) }
        @JvmStatic fun showToastRes(activity: AddOrderActivity, res: Int): Any = with(activity) { showToast(res) }
        @JvmStatic fun showToastMessage(activity: AddOrderActivity, message: String?): Any = with(activity) { showToast(message) }

        // Only non-null Slide fields are written, so a Slide with, for example, no formId makes
        // the formId getter return null.
        fun getIntent(mContext: Context, slide: Slide): Intent {
            val intent = Intent(mContext, AddOrderActivity::class.java)
            slide.organizationId?.let {
                intent.putExtra(EXTRA_ORGANIZATION_ID, it)
            }
            slide.serviceId?.let {
                intent.putExtra(EXTRA_SERVICE_ID, it)
            }
            slide.formId?.let {
                intent.putExtra(EXTRA_FORM_ID, it)
            }
            slide.serviceName?.let {
                intent.putExtra(EXTRA_SERVICE_NAME, it)
            }
            slide.organizationName?.let { intent.putExtra(EXTRA_ORGANIZATION_NAME, it) }
            slide.serviceType?.let {
                intent.putExtra(EXTRA_SERVICE_TYPE, it)
            }
            return intent
        }
    }
}
