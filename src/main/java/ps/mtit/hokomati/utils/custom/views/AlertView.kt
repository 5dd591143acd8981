/*
 * Builds an alert body by inflating alert_view into itself, checking that its five required
 * children exist and wrapping them in an AlertViewBinding. Every constructor calls initViews, so
 * viewBinding is set before setAlertType or setConfirmListener can run. setAlertType chooses the
 * icon and whether the cancel button shows. setConfirmListener sends confirm taps through a
 * DialogClickListener that receives the hosting dialog and the caller's listener.
 */
package ps.mtit.hokomati.utils.custom.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import databinding.AlertViewBinding
import app.mobile.AlertType
import app.mobile.DialogClickListener
import app.mobile.OnCloseAlertListener
import ps.mtit.hokomati.R

class AlertView : ConstraintLayout {

    /**
     * Set only inside initViews, once every child has been found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: AlertViewBinding

    companion object {
        /**
         * Passed as defStyleAttr by the first two constructors, so no default style attribute is
         * looked up.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Lets code create the view directly from an Activity, with no attribute set.
     */
    constructor(context: Activity) : super(context, null, DEFAULT_VALUE) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, DEFAULT_VALUE) {
        initViews()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * Each branch sets both the icon and the cancel button's visibility, so switching types on the
     * same view leaves nothing from the previous call; of the three handled types, only
     * ALERT_CANCEL_ORDER shows the cancel button.
     */
    fun setAlertType(alertType: AlertType) {
        when (alertType) {
            AlertType.ALERT_SUCCESS -> {
                (viewBinding.icon as ImageView).setImageResource(R.drawable.ic_success)
                (viewBinding.cancelButton as MaterialButton).visibility = GONE
            }

            AlertType.ALERT_ERROR -> {
                (viewBinding.icon as ImageView).setImageResource(R.drawable.ic_failed)
                (viewBinding.cancelButton as MaterialButton).visibility = GONE
            }

            AlertType.ALERT_CANCEL_ORDER -> {
                (viewBinding.icon as ImageView).setImageResource(R.drawable.ic_cancel_order)
                (viewBinding.cancelButton as MaterialButton).visibility = VISIBLE
            }
        }
    }

    /**
     * Inflates with attachToRoot false and then adds the result itself, so contentView is the
     * layout's own root and the child lookups below search inside it.
     */
    fun initViews() {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.alert_view, this, false)
        addView(contentView)

        // Every child is required; the id of the first missing one is reported
        var missingId = R.id.cancel_button
        // Lookups run in a fixed order: if the cancel and confirm buttons exist but the icon does
        // not, the nesting falls through with missingId equal to R.id.icon.
        val cancelButton = ViewBindings.findChildViewById<MaterialButton>(contentView, R.id.cancel_button)
        if (cancelButton != null) {
            missingId = R.id.confirm_button
            val confirmButton = ViewBindings.findChildViewById<MaterialButton>(contentView, R.id.confirm_button)
            if (confirmButton != null) {
                missingId = R.id.icon
                val icon = ViewBindings.findChildViewById<ImageView>(contentView, R.id.icon)
                if (icon != null) {
                    missingId = R.id.title_text
                    val titleText = ViewBindings.findChildViewById<TextView>(contentView, R.id.title_text)
                    if (titleText != null) {
                        missingId = R.id.message_text
                        val messageText = ViewBindings.findChildViewById<TextView>(contentView, R.id.message_text)
                        if (messageText != null) {
                            // The last argument marks which layout the holder was built from
                            viewBinding = AlertViewBinding(
                                contentView as ConstraintLayout,
                                cancelButton,
                                confirmButton,
                                icon,
                                titleText,
                                messageText,
                                4
                            )
                            return
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/name form for the message; the
        // exception escapes the constructor, so no instance is returned.
        val resourceName = contentView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Needs the dialog that hosts this view, because DialogClickListener receives it together with
     * the listener; calling again replaces the earlier confirm handler.
     */
    fun setConfirmListener(alertDialog: AlertDialog, listener: OnCloseAlertListener) {
        (viewBinding.confirmButton as MaterialButton).setOnClickListener(
            DialogClickListener(
                listener,
                alertDialog,
                0
            )
        )
    }


}
