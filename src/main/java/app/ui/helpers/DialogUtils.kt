/*
 * Builds and shows app dialogs: a confirm dialog, a custom AlertView dialog, a MaterialDatePicker
 * with optional bounds, and a SearchPopUpView chooser. Each custom-view method inflates its view,
 * wraps it in an AlertDialog with R.style.AlertDialogTheme, and hands the dialog to the view's
 * listener setters so the view can dismiss it. It then calls show() and sizes the window to a
 * share of the screen width from AppUtils.
 */
package app.ui.helpers

import app.mobile.AlertType
import app.mobile.AttachmentClickListener
import app.mobile.CancelOrderListener
import app.mobile.OnCloseAlertListener

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

import kotlin.math.roundToInt

import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.addOrder.Options
import ps.mtit.hokomati.features.addOrder.views.optionsPopUp.SearchPopUpView
import ps.mtit.hokomati.utils.custom.views.AlertView

import app.util.AppUtils

object DialogUtils {
    /**
     * The dialog is non-cancelable, so it only closes through OK, which runs onClickListener, or
     * through Cancel.
     */
    fun showConfirmDialog(
        activity: FragmentActivity, @StringRes titleResId: Int, messageResId: Int?,
        onClickListener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        builder.setTitle(titleResId)
        builder.setCancelable(false)
        builder.setPositiveButton(android.R.string.ok, onClickListener)
        builder.setNegativeButton(android.R.string.cancel, CancelListener())
        // A null messageResId gives a title-only dialog.
        if (messageResId != null) {
            builder.setMessage(messageResId)
        }
        builder.create().show()
    }

    fun showAlertView(
        activity: Activity,
        type: AlertType,
        titleRc: Int,
        messageID: Int,
        onCloseAlertViewListener: OnCloseAlertListener,
        onCancelOrderListener: CancelOrderListener?) {
        val alertView = AlertView(activity)
        val mAlertDialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            .setView(alertView)
            .setCancelable(false)
            .create()

        alertView.viewBinding.titleText.setText(titleRc)
        // A messageID of 0 means there is no message, and the message view is removed from the
        // layout.
        if (messageID == 0) {
            alertView.viewBinding.messageText.visibility = View.GONE
        } else {
            alertView.viewBinding.messageText.setText(messageID)
            alertView.viewBinding.messageText.visibility = View.VISIBLE
        }
        alertView.setAlertType(type)
        // The dialog is passed in so the confirm button can act on this dialog instance.
        alertView.setConfirmListener(mAlertDialog, onCloseAlertViewListener)

        // The cancel button gets a listener only when a CancelOrderListener is supplied.
        if (onCancelOrderListener != null)
            alertView.viewBinding.cancelButton.setOnClickListener(
                AttachmentClickListener(0, onCancelOrderListener, mAlertDialog))

        mAlertDialog.show()
        // The width is 80% of the screen, for example 1080 px becomes 864, and it is applied after
        // show() because window is dereferenced with !!.
        val w = (AppUtils.getScreenWidth(activity) * 0.80).roundToInt()
        mAlertDialog.window!!.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Passing -1 as maxDate means no upper bound is applied.
     */
    fun showDatePickerWithMin(
        fm: FragmentManager, onPositiveButtonClickListener: MaterialPickerOnPositiveButtonClickListener<in Long>,
        minDate: Long) = showDatePicker(fm, onPositiveButtonClickListener, minDate, -1)

    fun showDatePicker(
        fm: FragmentManager, onPositiveButtonClickListener: MaterialPickerOnPositiveButtonClickListener<in Long>,
        minDate: Long, maxDate: Long) {
        val mBuilder = MaterialDatePicker.Builder.datePicker()
        val calendarConstraintsBuilder = CalendarConstraints.Builder()
        mBuilder.setTitleText(R.string.select_date)
        mBuilder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        // minDate only picks the month the calendar opens at, and -1 opens at the current time.
        calendarConstraintsBuilder.setOpenAt(
            if (minDate == -1L) System.currentTimeMillis() else minDate)
        if (maxDate != -1L)
            // When set, the backward validator limits selection to dates up to maxDate.
            calendarConstraintsBuilder.setValidator(DateValidatorPointBackward.before(maxDate))
        mBuilder.setCalendarConstraints(calendarConstraintsBuilder.build())
        val picker = mBuilder.build()
        picker.addOnPositiveButtonClickListener(onPositiveButtonClickListener)
        // The picker's toString() is used as the fragment tag.
        picker.show(fm, picker.toString())
    }

    fun showSearchPopUp(
        activity: BaseActivity, options: ArrayList<Options>, selectedOption: Int,
        onCloseAlertViewListener: OnCloseAlertListener,
        onSelectOptionListener: SearchPopUpView.OnSelectOptionListener) {
        val searchPopUpView = SearchPopUpView(activity)
        // Unlike the alert dialog, this dialog can be dismissed by back or outside touch.
        val dialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            .setView(searchPopUpView)
            .setCancelable(true)
            .create()

        searchPopUpView.setData(options, selectedOption)
        searchPopUpView.setOnCloseViewListener(dialog, onCloseAlertViewListener)
        searchPopUpView.setOnSelectOptionListener(dialog, onSelectOptionListener)
        dialog.show()
        // The width is 90% of the screen, for example 1080 px becomes 972.
        val w = (AppUtils.getScreenWidth(activity) * 0.9).roundToInt()
        dialog.window!!.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
