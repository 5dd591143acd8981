/*
 * Shows an order's steps in a RecyclerView and lets a row open its attached file in a Custom Tab.
 * The isDeliveryRequestStatus and isIncidentView flags are read only when a row is bound, and they
 * are passed into that row's OrderStepItemViewModel to choose how its status is labelled. Set them
 * before binding data: changing them later affects only rows bound after the change.
 */
package ps.mtit.hokomati.features.orderDetails.steps

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderStepItemBaseBinding
import ps.mtit.hokomati.R

class OrderStepAdapter : RecyclerView.Adapter<OrderStepAdapter.ViewHolder>() {
    private val items: ArrayList<OrderStep> = arrayListOf()

    var isDeliveryRequestStatus = false
    var isIncidentView = false

    fun setData(data: ArrayList<OrderStep>, isDeliveryRequestStatus: Boolean = this.isDeliveryRequestStatus) {
        this.isDeliveryRequestStatus = isDeliveryRequestStatus
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun appendData(data: ArrayList<OrderStep>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * position must be in 0 until itemCount, or removeAt throws IndexOutOfBoundsException.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int = items.size
    fun isEmpty(): Boolean   = itemCount == 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = items[position]
        holder.bind(order)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            OrderStepItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class ViewHolder internal constructor(private val itemBinding: OrderStepItemBaseBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Opens the url in a Custom Tab whose toolbar uses the app's main colour.
         */
        private fun openCustomTab(context: Context, url: String) {
            val color: Int = ContextCompat.getColor(context, R.color.main)

            // Build and initialize custom tabs intent
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(color)

            val customTabsIntent = builder.build()

            // launch url
            customTabsIntent.launchUrl(context, Uri.parse(url))
        }

        fun bind(item: OrderStep) {
            val model = OrderStepItemViewModel(this@OrderStepAdapter.isDeliveryRequestStatus, item, layoutPosition)
            model.onStart(this@OrderStepAdapter.isDeliveryRequestStatus, this@OrderStepAdapter.isIncidentView)
            itemBinding.viewModel = model

            // A null or empty file path hides the button. The GONE branch is still needed because
            // a recycled holder can keep the visible button and click listener from an earlier row
            // that had a file.
            if ((model.filePath.value ?: "").isNotEmpty()) {
                itemBinding.buttonReceiptFile.visibility = View.VISIBLE
                itemBinding.buttonReceiptFile.setOnClickListener {
                    val context = itemBinding.root.context

                    // The listener reads the path from the view model captured during this bind,
                    // so each click opens the file of the step currently bound to the row.
                    openCustomTab(context, model.filePath.value ?: "")
                }
            } else {
                itemBinding.buttonReceiptFile.visibility = View.GONE
            }


            // Runs pending bindings at once, so a recycled row does not show stale values for a
            // frame.
            itemBinding.executePendingBindings()
        }
    }
}
