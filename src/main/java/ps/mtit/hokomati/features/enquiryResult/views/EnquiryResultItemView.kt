/*
 * Renders one enquiry record as a stack of cards inside the inflated view_enquiry_result_item
 * layout, with pay and request buttons. setData runs handleData on the record, shows or hides the
 * buttons, then walks the visible fields. A field with sub-records becomes a table card of nested
 * EnquiryResultItemViews, a value starting with "data:" becomes a card that opens
 * EnquiryPdfActivity, and any other field becomes a label/value card. init must run before any add
 * method, because they all append to viewBinding.buttonsLayout, and button taps are reported
 * through EventBus.
 */
package ps.mtit.hokomati.features.enquiryResult.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.EventBus
import app.databinding.ButtonsBaseBinding
import app.databinding.CardBaseBinding
import app.databinding.CardItemBinding
import app.databinding.CardViewBaseBinding
import app.ui.helpers.NavigationAction
import app.ui.helpers.putObject
import app.ui.helpers.sharedPreferences
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.enquiryResult.EnquiryResultItem
import ps.mtit.hokomati.features.enquiryResult.EnquiryResultRecord
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent
import app.util.AppUtils

class EnquiryResultItemView : ConstraintLayout {
    constructor(context: Context) : super(context, null, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Set in init from every constructor; all cards, gaps and both buttons live in this binding.
     */
    private lateinit var viewBinding: ButtonsBaseBinding
    /**
     * Full-width, wrap-content parameters reused for every card added here and for the nested item
     * views.
     */
    private val lp = LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )


    /**
     * Each sub-record with at least one field is rendered by a new EnquiryResultItemView with
     * isSubItem true, so its cards turn white, and the recursion ends at records whose fields have
     * no sub-records. Example: three sub-records, one of them with no fields, give two nested
     * views, each followed by an 8dp gap inside contentLayout.
     */
    private fun addEnquiryResultDataTableItem(item: EnquiryResultItem) {
        DataBindingUtil.inflate<CardBaseBinding>(
            LayoutInflater.from(context),
            R.layout.view_enquiry_data_table_item,
            null,
            false
        ).apply {
            label.text = item.fieldLabel
            item.eGovSubResponseRecords.forEach {
                if (it.eGovResponseFields.isNotEmpty()) EnquiryResultItemView(context).apply {
                    // The nested view gets this view's own context as acContext, not the one
                    // passed to the outer setData.
                    setData(it, context, true)
                    contentLayout.addView(this, this@EnquiryResultItemView.lp)
                }.also { addSpaceViewInParent(contentLayout, 8.0f) }
            }
        }.let { viewBinding.buttonsLayout.addView(it.root, lp) }
    }

    private fun addEnquiryResultItem(
        item: EnquiryResultItem,
        acContext: Context?,
        isSubItem: Boolean = false
    ) {
        // Any value with the data: prefix is treated as a PDF card, although EnquiryPdfActivity
        // strips only the application/pdf base64 prefix.
        if (item.fieldValue.startsWith("data:")) {
            DataBindingUtil.inflate<CardItemBinding>(
                LayoutInflater.from(context),
                R.layout.view_clickable_enquiry_item,
                null,
                false
            ).apply {
                if (isSubItem) card.setCardBackgroundColor(Color.WHITE)
                titleText.text = item.fieldLabel
                // The field value holds the base64 PDF, handed to the viewer through shared preferences
                actionButton.setOnClickListener {
                    sharedPreferences.putObject(item.fieldValue, "BASE_64_CONTENT")
                    // If acContext is null, the value is still stored but no screen opens.
                    acContext?.startActivity(EnquiryPdfActivity.newIntent(acContext))
                }
            }.let { viewBinding.buttonsLayout.addView(it.root, lp) }
            // Returning here keeps the plain label/value card from also being added for the same
            // field.
            return
        }

        DataBindingUtil.inflate<CardViewBaseBinding>(
            LayoutInflater.from(context),
            R.layout.view_enquiry_item,
            null,
            false
        ).apply {
            if (isSubItem) cardView.setCardBackgroundColor(Color.WHITE)
            titleText.text = item.fieldLabel
            subtitleText.text = item.fieldValue
        }.let { viewBinding.buttonsLayout.addView(it.root, lp) }
    }

    /**
     * Converts the dp height to pixels and appends a full-width blank gap to buttonsLayout;
     * addSpaceViewInParent does the same inside a given layout.
     */
    private fun addSpaceView(height: Float) {
        val space = Space(context)
        val dpPx = AppUtils.dpToPx(context, height)
        val mlp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpPx)
        viewBinding.buttonsLayout.addView(space, mlp)
    }

    private fun addSpaceViewInParent(parent: LinearLayout, height: Float) {
        val space = Space(context)
        val dpPx = AppUtils.dpToPx(context, height)
        val mlp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpPx)
        parent.addView(space, mlp)
    }

    private fun init() {
        // attachToRoot true puts the inflated layout inside this view, so no separate addView is
        // needed.
        viewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_enquiry_result_item,
            this,
            true
        )
    }

    /**
     * The pay action sits on the view named backButton, whose tap handler is set in setData.
     */
    private fun showPayButton(isShow: Boolean) {
        viewBinding.backButton.visibility = if (isShow) VISIBLE else GONE
    }

    private fun showRequestButton(isShow: Boolean) {
        viewBinding.nextButton.visibility = if (isShow) VISIBLE else GONE
    }

    var enquiryResultItemViewAcContext: Context? = null
    /**
     * Call this once per view, since cards and gaps are appended and never removed here. Example:
     * four fields with one hidden give three cards and three 8dp gaps, then one closing 4dp gap.
     */
    fun setData(
        enquiryResultRecord: EnquiryResultRecord,
        acContext: Context?,
        isSubItem: Boolean = false
    ) {
        // handleData is applied to the record before any of its flags or fields are read.
        enquiryResultRecord.apply { handleData() }.let {
            showPayButton(it.isAbleToPay)
            showRequestButton(it.isHasRequest)
            it.eGovResponseFields.forEach { f ->
                if (f.isVisible) {
                    if (f.eGovSubResponseRecords.isNotEmpty()) {
                        addEnquiryResultDataTableItem(f)
                    } else {
                        addEnquiryResultItem(f, acContext, isSubItem)
                    }
                    addSpaceView(8.0f)
                }

            }
            addSpaceView(4.0f)

            // Posts the whole record with GO_TO_PAY_ENQUIRY, and whatever listens on the default
            // EventBus does the navigation.
            viewBinding.backButton.setOnClickListener { _ ->
                EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_PAY_ENQUIRY, it))
            }
            viewBinding.nextButton.setOnClickListener { _ ->
                val order = Order()
                order.request.id = it.requestId
                EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_ORDER_DETAILS, order))
            }
        }
    }

}
