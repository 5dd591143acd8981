/*
 * Declares the callbacks used by alert dialogs, attachment picking and the mobile number field.
 * OnCloseAlertListener is a fun interface, so a Kotlin lambda can stand in for it.
 */
package app.mobile

import androidx.appcompat.app.AlertDialog

interface AttachmentPickerListener {
    fun onCameraAndImagesClicked()
    /**
     * Receives the MIME types the file picker is allowed to offer.
     */
    fun onFilesClicked(allowedMimeTypes: Array<String>)
}

interface CancelOrderListener {
    fun onCancelOrder(alertDialog: AlertDialog)
}

interface CountryCodeClickListener {
    fun onCountryCodeClick()
}

interface MobileNumberChangeListener {
    fun onMobileNumberChanged(mobile: String)
}

fun interface OnCloseAlertListener {
    fun onClose(alertDialog: AlertDialog)
}

interface ReOpenComplaintListener {
    fun onReOpenComplaint(description: String, alertDialog: AlertDialog)
}
