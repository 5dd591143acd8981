/*
 * Lays out a whole enquiry result as a vertical list. setData clears earlier content, then adds
 * one EnquiryResultItemView per record that has fields, separated by 8dp gaps. When there are no
 * records, it adds a "No Results" title instead. acContext must be assigned before setData, since
 * each item view receives it to launch the PDF screen.
 */
package ps.mtit.hokomati.features.enquiryResult.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.enquiryResult.EnquiryResult
import app.util.AppUtils

@SuppressLint("ViewConstructor")
class EnquiryResultView : LinearLayout {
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
     * While this is null, PDF cards built by the item views open nothing when tapped.
     */
    var acContext: Context? = null
    private val lp = LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * The dp height is converted to pixels, so the gaps keep the same physical size across screen
     * densities.
     */
    private fun addSpaceView(height: Float) {
        val space = Space(context)
        val dpPx = AppUtils.dpToPx(context, height)
        val mlp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpPx)
        addView(space, mlp)
    }

    /**
     * The title gets 16dp of side padding on top of the layout's own 16dp padding.
     */
    private fun addTitleTextView(titleText: String) {
        TextView(context).apply {
            text = titleText
            textSize = 18.0f
            typeface = ResourcesCompat.getFont(context, R.font.open_sans_semibold)
            setTextColor(ResourcesCompat.getColor(context.resources, R.color.colorDark2, null))
            val dpPx = AppUtils.dpToPx(context, 16.0f)
            setPadding(dpPx, 0, dpPx, 0)
        }.let { addView(it, lp) }
    }

    private fun init() {
        orientation = VERTICAL
        AppUtils.dpToPx(context, 16.0f).let { setPadding(it, 0, it, 0) }
    }

    fun setData(enquiryResult: EnquiryResult) {
        // Clearing first lets setData run again with a new result without duplicating views.
        // Example: two records, one with empty fields, give a 16dp gap, one item view, 8dp, then a
        // closing 8dp.
        removeAllViews()
        addSpaceView(16.0f)
        if (enquiryResult.eGovResponseRecords.isEmpty()) {
            addTitleTextView("No Results")
            return
        }
        enquiryResult.eGovResponseRecords.forEach {
            it.toString()
            // Records with no fields are skipped entirely, including their pay and request
            // buttons.
            if (it.eGovResponseFields.isNotEmpty()) EnquiryResultItemView(context).apply {
                setData(it, acContext)
                this@EnquiryResultView.addView(this)
            }.also { addSpaceView(8.0f) }
        }
        addSpaceView(8.0f)
    }

}
