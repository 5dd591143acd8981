/*
 * Connects the layout attribute enquiryResult to EnquiryResultView.setData, and a null value
 * leaves the view untouched.
 */
package ps.mtit.hokomati.features.enquiryResult

import androidx.databinding.BindingAdapter
import ps.mtit.hokomati.features.enquiryResult.views.EnquiryResultView

@BindingAdapter("enquiryResult")
fun setEnquiryResult(view: EnquiryResultView, enquiryResult: EnquiryResult?) {
    if (enquiryResult == null) return
    view.setData(enquiryResult)
}
