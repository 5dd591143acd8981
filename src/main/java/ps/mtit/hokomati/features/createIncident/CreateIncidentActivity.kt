/*
 * Screen for creating an incident. It binds the layout to a Koin-injected CreateIncidentViewModel
 * and watches five of its LiveData streams: navigation actions, toolbar titles and error messages.
 * Each stream is observed through a CreateIncidentFunctionCallback that carries this activity and
 * its own index. Attachments follow one path: a bottom sheet offers the camera and gallery or the
 * file picker, and the result returns through onNewActivityResult. Picked URIs are copied to a
 * temp file before they reach viewModel.onActivityResult. EventBus is registered only between
 * onStart and onStop, so file-preview events open the image or PDF viewer only while the screen is
 * visible.
 */
package ps.mtit.hokomati.features.createIncident

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.esafirm.imagepicker.features.ImagePicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject

import app.databinding.CreateIncidentBaseBinding
import ps.mtit.hokomati.features.addOrder.AddOrderDialogShowListener
import app.mobile.AlertType
import app.mobile.AttachmentPickerListener
import app.mobile.OnCloseAlertListener
import app.ui.helpers.DialogUtils
import app.ui.helpers.NavigationAction
import app.ui.helpers.NavigationAction.GO_TO_ENQUIRY
import app.ui.helpers.NavigationAction.GO_TO_MY_ORDERS
import app.ui.helpers.NavigationAction.GO_TO_SHOW_DATE_PICKER
import app.ui.helpers.NavigationAction.GO_TO_SHOW_FILE_PICKER
import app.ui.helpers.NavigationAction.GO_TO_SHOW_IMAGE_FILE
import app.ui.helpers.NavigationAction.GO_TO_SHOW_PDF_FILE
import app.ui.helpers.NavigationAction.GO_TO_SHOW_SEARCH_DIALOG
import app.ui.helpers.NavigationAction.GO_TO_SUCCESS_ADD_ORDER
import app.util.AppUtils

import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.enquiryResult.EnquiryResultActivity
import ps.mtit.hokomati.features.imageViewer.ImageViewerActivity
import ps.mtit.hokomati.features.main.MainActivity
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity
import ps.mtit.hokomati.features.pdf.PDFViewerActivity
import ps.mtit.hokomati.utils.custom.views.AttachmentPickerView
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

import java.io.File

class CreateIncidentActivity : BaseActivity() {
    /**
     * Koin's inject() is lazy, so the ViewModel is resolved the first time it is accessed, here in
     * onCreate.
     */
    private val viewModel: CreateIncidentViewModel by inject()
    /**
     * Assigned in onCreate; reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewDataBinding: CreateIncidentBaseBinding


    /**
     * Handles only ActionEvents whose data is a File: GO_TO_SHOW_IMAGE_FILE opens the image
     * viewer, GO_TO_SHOW_PDF_FILE opens the PDF viewer, and every other action or payload is
     * ignored.
     */
    @Subscribe
    fun onActionEvent(actionEvent: ActionEvent) {
        // The `is File` check smart-casts data, which lets it be passed as a File to both viewer
        // intents below.
        if (actionEvent.data != null && actionEvent.data is File) {
            if (actionEvent.action == GO_TO_SHOW_IMAGE_FILE) {
                startNewActivity(ImageViewerActivity.getIntent(this, actionEvent.data))
            } else if (actionEvent.action == GO_TO_SHOW_PDF_FILE) {
                // PDFViewerActivity.getIntent returns a nullable Intent; a null here throws
                // NullPointerException.
                startNewActivity(PDFViewerActivity.getIntent(this, actionEvent.data)!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and returns its binding; this must happen before the ViewModel and
        // lifecycle owner are set on it.
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_incident)
        viewDataBinding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh.
        viewDataBinding.lifecycleOwner = this
        // The toolbar becomes the action bar; both the options menu and the title helpers depend
        // on supportActionBar.
        setSupportActionBar(viewDataBinding.toolbar.toolbar)
        // Values the ViewModel posts here still reach the observers below, because LiveData
        // delivers its latest value once an observer becomes active.
        viewModel.onStart()

        // Indices 0–4 give each of the five streams its own callback instance, all bound to this
        // activity.
        viewModel.doAction.observe(this, CreateIncidentFunctionCallback(this, 0)::invoke)
        viewModel.screenTitleRes.observe(this, CreateIncidentFunctionCallback(this, 1)::invoke)
        viewModel.screenTitle.observe(this, CreateIncidentFunctionCallback(this, 2)::invoke)
        viewModel.showErrorMessageRes.observe(this, CreateIncidentFunctionCallback(this, 3)::invoke)
        viewModel.showErrorMessage.observe(this, CreateIncidentFunctionCallback(this, 4)::invoke)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both the up arrow and the toolbar's back item go to onNewBackPressed, and the event
            // still falls through to super.
            android.R.id.home, R.id.backMenuItem ->
                onNewBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // menu_toolbar provides the backMenuItem handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_toolbar, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each choice dismisses the sheet first, so the sheet is closed before the image or file
     * picker opens.
     */
    private fun showAttachmentPickerDialog(allowedExtensions: String) {
        val dialog = BottomSheetDialog(this, R.style.ThemeOverlay_Delta_BottomSheetDialog)
        val view = AttachmentPickerView(this)
        view.setData(allowedExtensions)
        view.attachmentPickerListener = object : AttachmentPickerListener {
            override fun onCameraAndImagesClicked() {
                dialog.dismiss()
                openImagePicker()
            }

            override fun onFilesClicked(allowedMimeTypeList: Array<String>) {
                dialog.dismiss()
                openFilePicker(allowedMimeTypeList)
            }
        }
        dialog.setContentView(view)
        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener(AddOrderDialogShowListener(1))
        dialog.show()
    }

    private fun showFailAddOrderDialog() {
        // Closing the error alert dismisses it and returns to MainActivity.
        DialogUtils.showAlertView(this, AlertType.ALERT_ERROR, R.string.add_order_fail_hint, 0, object : OnCloseAlertListener {
            override fun onClose(alertDialog: AlertDialog) {
                alertDialog.dismiss()
                openActivity(MainActivity.getIntent(this@CreateIncidentActivity))
            }
        }, null)
    }


    /**
     * The popup lists viewModel.options with selectedIndex preselected; onSelectOptionListener
     * must be set before GO_TO_SHOW_SEARCH_DIALOG arrives, or the !! throws.
     */
    private fun showSearchDialog() {
        val onCloseAlertViewListener = object : OnCloseAlertListener {
            override fun onClose(alertDialog: AlertDialog) {
                alertDialog.dismiss()
            }
        }
        DialogUtils.showSearchPopUp(
            this, viewModel.options, viewModel.selectedIndex, onCloseAlertViewListener,
            viewModel.onSelectOptionListener!!
        )
    }

    private fun showSuccessAddOrderDialog() {
        // On close, MainActivity is opened first and then OrderDetailsActivity for
        // viewModel.createdIncident, in that order.
        DialogUtils.showAlertView(this, AlertType.ALERT_SUCCESS, R.string.have_done, R.string.order_add_successfully, object : OnCloseAlertListener {
            override fun onClose(alertDialog: AlertDialog) {
                alertDialog.dismiss()
                openActivity(MainActivity.getIntent(this@CreateIncidentActivity))
                startNewActivity(OrderDetailsActivity.getIntent(this@CreateIncidentActivity, viewModel.createdIncident))
            }
        }, null)
    }

    override fun shouldRegisterForActivityResult(): Boolean {
        return true
    }

    override fun onNewActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        super.onNewActivityResult(data, requestCode, resultCode)
        // Only request 1214 with RESULT_OK and a non-null intent takes this branch; a null
        // data.data drops the result without reaching the ViewModel.
        if (requestCode == 1214 && resultCode == RESULT_OK && data != null) {
            // Handle file URI
            data.data?.let { uri ->
                CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
                    // The ViewModel receives the temp file's URI, not the originally picked URI.
                    val tempFileUri = AppUtils.copyUriToTempFile(this@CreateIncidentActivity, data, uri)
                    viewModel.onActivityResult(requestCode, resultCode, tempFileUri)
                }
            }
        } else if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // Only the first picked image is used; if there is none, nothing is forwarded.
            val image = ImagePicker.getFirstImageOrNull(data)
            if (image != null && data != null) {
                CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
                    val tempFileUri = AppUtils.copyUriToTempFile(this@CreateIncidentActivity, data, image.uri)
                    viewModel.onActivityResult(requestCode, resultCode, tempFileUri)
                }
            }
        } else {
            // All other results, including cancellations, are passed through with the raw intent.
            viewModel.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop; registering a subscriber that is already
        // registered makes EventBus throw, so the two calls must stay symmetric.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // The ViewModel is told first, before the activity's own teardown runs.
        viewModel.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Plain explicit intent with no extras.
         */
        fun getIntent(mContext: Context): Intent {
            return Intent(mContext, CreateIncidentActivity::class.java)
        }

        /**
         * Finds Material's design_bottom_sheet container and forces it to STATE_EXPANDED; before
         * the dialog is shown the container is not found and nothing happens, so call this from a
         * show listener.
         */
        @JvmStatic fun expandAttachmentSheet(dialogInterface: DialogInterface) {
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        /**
         * Maps NavigationAction values to screen actions; any action not listed is ignored. The
         * result is Any because the branches return different types.
         */
        @JvmStatic fun handleAction(activity: CreateIncidentActivity, action: NavigationAction): Any = with(activity) {
            when (action) {
                GO_TO_MY_ORDERS -> openActivity(MainActivity.getIntent(this))
                GO_TO_ENQUIRY -> startNewActivity(EnquiryResultActivity.getIntent(this))
                // Requires viewModel.onDataPickerListener to be set, or the !! throws;
                // viewModel.selectedDate is passed along with it.
                GO_TO_SHOW_DATE_PICKER -> DialogUtils.showDatePickerWithMin(supportFragmentManager, viewModel.onDataPickerListener!!, viewModel.selectedDate)
                GO_TO_SHOW_FILE_PICKER -> showAttachmentPickerDialog(viewModel.allowedExtensions)
                GO_TO_SUCCESS_ADD_ORDER -> showSuccessAddOrderDialog()
                GO_TO_SHOW_SEARCH_DIALOG -> showSearchDialog()
                else -> {
                }
            }
        }
        @JvmStatic fun updateToolbarTitleRes(activity: CreateIncidentActivity, value: Int?): Any = with(activity) { setToolbarTitle(supportActionBar, value) }
        @JvmStatic fun updateToolbarTitle(activity: CreateIncidentActivity, value: String?): Any = with(activity) { setToolbarTitle(supportActionBar, value) }
        /**
         * A null resource id throws NullPointerException through the !!.
         */
        @JvmStatic fun showToastRes(activity: CreateIncidentActivity, value: Int?): Any = with(activity) { showToast(value!!) }
        @JvmStatic fun showToastMessage(activity: CreateIncidentActivity, value: String): Any = with(activity) { showToast(value) }
    }
}
