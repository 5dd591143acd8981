/*
 * Inflates reopen_complaint_view, a form with confirm and close buttons, a reason field, an icon,
 * a title and a message, and wraps its children in an AlertViewBinding. Only the two constructors
 * whose attribute set is non-null call initViews, and that method throws unless all seven children
 * exist. setData writes a summary of an Incident into viewBinding.incidentText, so it depends on
 * initViews having run first.
 */
package ps.mtit.hokomati.utils.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.AlertViewBinding
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.incidents.Incident

class ReOpenComplaintView: ConstraintLayout {
  lateinit var viewBinding: AlertViewBinding

  companion object {
    /**
     * Passed as defStyleAttr by the two-argument constructor, so no default style attribute is
     * looked up.
     */
    const val DEFAULT_VALUE  = 0
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs, DEFAULT_VALUE) {
    initViews()
  }

  constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
  ) : super(context, attrs, defStyleAttr) {
    initViews()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr)

  /**
   * Follows the same fail-fast lookup as the other views: the first child that cannot be found is
   * named in the exception.
   */
  fun initViews() {
    val contentView = LayoutInflater.from(context)
      .inflate(R.layout.reopen_complaint_view, this, false)
    addView(contentView)

    // Every child is required; the id of the first missing one is reported
    var missingId = R.id.confirm_button
    // If the buttons exist but the reason field does not, the message names R.id.reason_edit_text.
    val confirmButton = ViewBindings.findChildViewById<MaterialButton>(contentView, R.id.confirm_button)
    if (confirmButton != null) {
      missingId = R.id.close_button
      val closeButton = ViewBindings.findChildViewById<MaterialButton>(contentView, R.id.close_button)
      if (closeButton != null) {
        missingId = R.id.reason_edit_text
        val reasonEditText = ViewBindings.findChildViewById<TextInputEditText>(contentView, R.id.reason_edit_text)
        if (reasonEditText != null) {
          missingId = R.id.icon
          // The icon and the message text are only checked for presence; neither one is passed to
          // the holder.
          if (ViewBindings.findChildViewById<ImageView>(contentView, R.id.icon) != null) {
            missingId = R.id.reason_layout
            val reasonLayout = ViewBindings.findChildViewById<TextInputLayout>(contentView, R.id.reason_layout)
            if (reasonLayout != null) {
              missingId = R.id.title_text
              val titleText = ViewBindings.findChildViewById<TextView>(contentView, R.id.title_text)
              if (titleText != null) {
                missingId = R.id.message_text
                if (ViewBindings.findChildViewById<TextView>(contentView, R.id.message_text) != null) {
                  // The last argument marks which layout the holder was built from
                  viewBinding = AlertViewBinding(
                    contentView as ConstraintLayout,
                    confirmButton,
                    closeButton,
                    reasonEditText,
                    reasonLayout,
                    titleText,
                    5
                  )
                  return
                }
              }
            }
          }
        }
      }
    }
    val resourceName = contentView.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  fun setData(
    mIncident: Incident,
  ) {
    // For example, service "Water", organisation "City" and code "A1" give "Water - City" on the
    // first line and "A1" on the second.
    mIncident.let {incident->
      val incidentInfo =
        "${incident.serviceName} - ${incident.requestOrganizationName}\n${incident.incident.code}"
      (viewBinding.incidentText as TextView).text = incidentInfo
    }
  }
}
