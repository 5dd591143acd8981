/*
 * Data binding adapters that set recycler adapters and an e-form on views from layout attributes.
 * Each function runs when its bound attribute value is applied.
 */
package ps.mtit.hokomati.features.orderDetails

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import ps.mtit.hokomati.features.addOrder.EForm
import ps.mtit.hokomati.features.orderDetails.recommendations.OrderRecommendationsAdapter
import ps.mtit.hokomati.features.orderDetails.steps.OrderStepAdapter
import ps.mtit.hokomati.features.orderDetails.views.StaticEFormView

@BindingAdapter("orderRecommendationsAdapter")
fun setOrderRecommendationsAdapter(view: RecyclerView, adapter: OrderRecommendationsAdapter) {
    view.adapter = adapter
    // Vertical dividers are drawn between rows using the context's default divider drawable.
    view.addItemDecoration(
        DividerItemDecoration(
            view.context,
            DividerItemDecoration.VERTICAL
        )
    )
}

@BindingAdapter("orderStepAdapter")
fun setOrderStepAdapter(view: RecyclerView, adapter: OrderStepAdapter) {
    view.adapter = adapter
}

@BindingAdapter("eForm")
fun setStaticEFormView(view: StaticEFormView, eForm: EForm?) {
    // A null form is ignored, so the view keeps whatever form it already shows.
    eForm ?: return
    view.setEForm(eForm)
}
