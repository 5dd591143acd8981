/*
 * Shows camera and file buttons inflated from attachment_picker_view and reports taps to an
 * AttachmentPickerListener. Every constructor runs initViews, which checks for both buttons and a
 * divider and keeps the two buttons in a RetryRequest holder. setData must run after that: it
 * decides whether the camera button shows and attaches both click handlers, and the file handler
 * carries the allowed types computed at that moment. The listener may be set before or after
 * setData, because the handlers read it only when tapped.
 */
package ps.mtit.hokomati.utils.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import common.RetryRequest
import app.mobile.AttachmentPickerListener
import ps.mtit.hokomati.R
import ps.mtit.hokomati.base.BaseActivity

class AttachmentPickerView : ConstraintLayout {
  lateinit var viewBinding: RetryRequest
  /**
   * Nullable, so taps that arrive before a listener is set do nothing.
   */
  var attachmentPickerListener: AttachmentPickerListener? = null

  constructor(context: BaseActivity) : super(context) {
    initViews()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initViews()
  }

  constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
  ) : super(context, attrs, defStyleAttr) {
    initViews()
  }

  fun initViews() {
    val contentView = LayoutInflater.from(context)
      .inflate(R.layout.attachment_picker_view, this, false)
    addView(contentView)

    // Every child is required; the id of the first missing one is reported
    var missingId = R.id.camera_button
    // If only the divider is absent, both button lookups succeed and the message names
    // R.id.divider.
    val cameraButton = ViewBindings.findChildViewById<MaterialButton>(contentView, R.id.camera_button)
    if (cameraButton != null) {
      missingId = R.id.file_button
      val fileButton = ViewBindings.findChildViewById<MaterialButton>(contentView, R.id.file_button)
      if (fileButton != null) {
        missingId = R.id.divider
        // The divider is only checked for presence and is not kept in the holder.
        if (ViewBindings.findChildViewById<View>(contentView, R.id.divider) != null) {
          // The third argument marks which layout the holder was built from
          viewBinding = RetryRequest(contentView as ConstraintLayout, cameraButton, 16, fileButton)
          return
        }
      }
    }
    val resourceName = contentView.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  fun setData(
    allowedExtensions: String
  ) {
    // For example "pdf,png" gives ["pdf", "png"]; entries are not trimmed, so "pdf, png" keeps the
    // leading space in its second entry.
    val allowedFileTypes = allowedExtensions.split(",")
    // split never returns an empty list, so a blank input is checked as well
    val allowed = if(allowedFileTypes.isEmpty() || allowedExtensions.isBlank()) {
      // Default types for a blank input, given as MIME patterns.
      arrayOf("image/*", "application/pdf")
    }else{
      // Sorted in place before the file handler captures it, e.g. "png,jpg" becomes ["jpg",
      // "png"].
      allowedFileTypes.toTypedArray().apply {
        sort()
      }
    }

    // Case-insensitive substring test on the raw string: "PDF,JPEG" shows the camera button, "pdf"
    // hides it, and a blank input hides it even though its default list includes images.
    val isCameraInclude = allowedExtensions.lowercase().contains("image") ||
        allowedExtensions.lowercase().contains("png") ||
        allowedExtensions.lowercase().contains("jpeg") ||
        allowedExtensions.lowercase().contains("jpg")

    (viewBinding.cameraButton as MaterialButton).visibility =  if(isCameraInclude) VISIBLE else GONE

    (viewBinding.cameraButton as MaterialButton).setOnClickListener {
      attachmentPickerListener?.onCameraAndImagesClicked()
    }
    (viewBinding.fileButton as MaterialButton).setOnClickListener {
      // allowed is fixed when setData runs; a later setData call installs new handlers carrying
      // the new list.
      attachmentPickerListener?.onFilesClicked(allowed)
    }
  }

  fun setOnAttachmentPickerListener(
    onAttachmentPickerListener: AttachmentPickerListener,
  ) {
    attachmentPickerListener = onAttachmentPickerListener
  }
}
